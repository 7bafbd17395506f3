/*
 * Connects a KeepAccountFragment to the views of its inflated layout. The constructor looks up ten
 * views by id into the fragment's fields and attaches a click listener to nineteen views, each
 * forwarding to the fragment's single onClick(View). Views that serve both as a field and as a
 * click source are looked up once and then cast. Keypad and shortcut buttons are looked up only to
 * receive a listener. unbind clears the ten fields and then the target reference.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

/**
 * Holds the fragment from construction until unbind. The listeners capture the constructor's final
 * target parameter, not this field, so nulling the field does not detach them from the fragment.
 */
public class KeepAccountFragment_ViewBinding implements Unbinder {
    private KeepAccountFragment target;

    /**
     * Runs on the UI thread with source as the root of the fragment's layout. Every id looked up
     * below must exist in that layout, or findRequiredView throws while the fragment is being set
     * up.
     */
    @UiThread
    public KeepAccountFragment_ViewBinding(final KeepAccountFragment target, View source) {
        this.target = target;
        // Reused for each view that is both stored and clicked, so a single lookup serves both the
        // cast and setOnClickListener.
        View view;
        // The description string appears only in the exception message raised when the id is
        // absent.
        view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onClick'");
        // castView throws if the view found under btnDate is not a Button, so changing that
        // widget's type in the layout requires changing the field type too.
        target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", Button.class);
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, which prevents double taps from running onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to this same method with the clicked
                // view. onClick therefore has to tell all nineteen views apart from that argument
                // alone.
                target.onClick(v);
            }
        });
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.ivShow, "field 'ivShow'", ImageView.class);
        target.moneyShow = Utils.findRequiredViewAsType(source, R.id.moneyShow, "field 'moneyShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnPayMode, "field 'btnPayMode' and method 'onClick'");
        target.btnPayMode = Utils.castView(view, R.id.btnPayMode, "field 'btnPayMode'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name does not follow the id: the view with id keepAccountViewpage fills
        // mViewPagerGrid.
        target.mViewPagerGrid = Utils.findRequiredViewAsType(source, R.id.keepAccountViewpage, "field 'mViewPagerGrid'", ViewPager.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The ids tv_in and tv_out map to the camel-case fields tvIn and tvOut.
        view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onClick'");
        target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
        target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // From here on, views are looked up only to attach a listener. No field keeps them, so
        // unbind has nothing to clear for them.
        Utils.findRequiredView(source, R.id.btnNum0, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum5, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum6, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum7, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum8, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnNum9, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The point, OK and delete keys share the same onClick as the digit keys 0 to 9.
        Utils.findRequiredView(source, R.id.btnPoint, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnOK, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.btnDel, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The bill and memorandum views also send their clicks to onClick.
        Utils.findRequiredView(source, R.id.qib_bill, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib_memorandum, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears only the fields. The listeners set in the constructor stay on their views.
     */
    @Override
    public void unbind() {
        target.btnDate = null;
        target.ivShow = null;
        target.moneyShow = null;
        target.btnPayMode = null;
        target.mViewPagerGrid = null;
        target.topbar = null;
        target.tvIn = null;
        target.tvOut = null;
        target.tvShow = null;
        target.fl = null;
        // Cleared last because each line above reaches the fragment through this field.
        target = null;
    }
}
