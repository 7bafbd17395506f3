/*
 * A template for screens: onCreate sets the three self-references, the layout, the ButterKnife
 * binding and then initViews, in that order. onDestroy closes any loading dialog before unbinding.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the screen's layout, binds its views and calls initViews(); shows tips and a loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected BaseActivity baseActivity;
    protected Context context;
    private Unbinder unbinder;
    private AlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        baseActivity = this;
        context = this;
        // The layout must be set before bind and initViews, which read its views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog first keeps it from outliving the window it belongs to.
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void showTip(View view, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String message) {
        // At most one loading dialog is held: a new one replaces the old.
        hideLoading();
        // Not cancelable, so it stays until hideLoading closes it.
        loading = new AlertDialog.Builder(this).setMessage(message).setCancelable(false).show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
