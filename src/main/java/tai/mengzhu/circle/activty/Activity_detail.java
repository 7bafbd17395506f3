/*
 * Reads the account whose id came in the "id" extra, as KeepAccountFragment sends after saving,
 * and fills the detail views from its fields.
 */
package tai.mengzhu.circle.activty;

import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.text.DecimalFormat;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.adapter_tablelist;
import tai.mengzhu.circle.entity.class_KeepAccount;

/**
 * One kept account, by its "id" extra: the category's icon and name, the money, the pay mode as
 * the remark, and the date.
 */
public class Activity_detail extends AdActivity {
    ImageView imageProperty;
    TextView propertyText;
    TextView moneytext;
    TextView remarktext;
    TextView datetext;
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("详情");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The extra defaults to 0 when absent.
        class_KeepAccount account = LitePal.find(class_KeepAccount.class, getIntent().getLongExtra("id", 0));
        // The icon is looked up by category name through the bill adapter's static helper.
        adapter_tablelist.setCategoryIcon(account.getProperty(), imageProperty);
        propertyText.setText(account.getProperty());
        // At most two decimals and no trailing zeros: 12.50 shows as 12.5, and 3.0 shows as 3.
        moneytext.setText(new DecimalFormat("#.##").format(account.getMoney()));
        remarktext.setText(account.getPayMode());
        datetext.setText(account.getDate());
    }
}
