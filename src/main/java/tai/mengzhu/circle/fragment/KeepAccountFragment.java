/*
 * Builds one account record from on-screen state: the kind in income, the category shown in
 * tvShow, the keypad text in moneyShow, the date held in a Calendar and shown on btnDate, and the
 * pay mode on btnPayMode. initData sets the defaults: expense, today and the first pay mode.
 * onClick dispatches every button by view id. save reads those views back into a
 * class_KeepAccount, stores it, clears the keypad and opens its detail. Switching kind rebuilds
 * the paged category grid and resets the category to the kind's first.
 */
package tai.mengzhu.circle.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import tai.mengzhu.circle.activty.ActivityBill;
import tai.mengzhu.circle.activty.ActivityNote;
import tai.mengzhu.circle.activty.Activity_detail;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.KeepAccountGridAdapter;
import tai.mengzhu.circle.entity.class_KeepAccount;
import tai.mengzhu.circle.entity.class_KeepAccountAttribute;

/**
 * Keeps an account: expense or income, a category from the paged grid, the amount typed on the
 * keypad, the date and the pay mode; OK saves it and opens its detail.
 */
public class KeepAccountFragment extends AdFragment {
    /**
     * 21 expense categories in grid order; the first is the default shown when this kind is
     * picked.
     */
    private static final List<class_KeepAccountAttribute> EXPENSE = Arrays.asList(
            new class_KeepAccountAttribute("餐饮", R.drawable.food), new class_KeepAccountAttribute("零食", R.drawable.snacks),
            new class_KeepAccountAttribute("购物", R.drawable.shopping), new class_KeepAccountAttribute("数码", R.drawable.camera),
            new class_KeepAccountAttribute("公交", R.drawable.traffic), new class_KeepAccountAttribute("出租车", R.drawable.taxi),
            new class_KeepAccountAttribute("火车", R.drawable.train), new class_KeepAccountAttribute("飞机", R.drawable.aircraft),
            new class_KeepAccountAttribute("轮船", R.drawable.ship), new class_KeepAccountAttribute("停放", R.drawable.park),
            new class_KeepAccountAttribute("酒店", R.drawable.hotel), new class_KeepAccountAttribute("度假", R.drawable.vacation),
            new class_KeepAccountAttribute("旅游", R.drawable.travel), new class_KeepAccountAttribute("出差", R.drawable.businesstravel),
            new class_KeepAccountAttribute("娱乐", R.drawable.entertainment), new class_KeepAccountAttribute("剧院", R.drawable.show),
            new class_KeepAccountAttribute("彩票", R.drawable.lottery), new class_KeepAccountAttribute("户外", R.drawable.outdoors),
            new class_KeepAccountAttribute("健身", R.drawable.bodybuilding), new class_KeepAccountAttribute("学习", R.drawable.study),
            new class_KeepAccountAttribute("其他", R.drawable.other));
    /**
     * 10 income categories. Names may repeat across kinds, as 其他 does, and the bill groups by name
     * within each kind.
     */
    private static final List<class_KeepAccountAttribute> INCOME = Arrays.asList(
            new class_KeepAccountAttribute("工资", R.drawable.salary), new class_KeepAccountAttribute("兼职", R.drawable.parttime),
            new class_KeepAccountAttribute("福利", R.drawable.welfare), new class_KeepAccountAttribute("红包", R.drawable.redenvelopes),
            new class_KeepAccountAttribute("利息", R.drawable.interest), new class_KeepAccountAttribute("投资", R.drawable.investment),
            new class_KeepAccountAttribute("风投", R.drawable.windcast), new class_KeepAccountAttribute("变卖", R.drawable.selloff),
            new class_KeepAccountAttribute("贷款", R.drawable.loan), new class_KeepAccountAttribute("其他", R.drawable.other));
    /**
     * Index 0 is the default pay mode; the pay-mode dialog picks by index.
     */
    private static final String[] PAY_MODES = {"现金", "微信", "支付宝", "银行卡"};

    Button btnDate;
    ImageView ivShow;
    TextView moneyShow;
    Button btnPayMode;
    ViewPager mViewPagerGrid;
    QMUITopBarLayout topbar;
    TextView tvIn;
    TextView tvOut;
    TextView tvShow;
    FrameLayout fl;

    /**
     * The current kind, stored on each saved account.
     */
    private boolean income;
    /**
     * Starts as today and is changed only by the date picker.
     */
    private final Calendar date = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keep_account;
    }

    @Override
    protected void initData() {
        topbar.setTitle("记账");
        // The screen opens on expenses.
        showKind(false);
        showDate();
        btnPayMode.setText(PAY_MODES[0]);
    }

    /** Pages the kind's categories, two rows of HomePageHeaderColumn a page, and shows the first. */
    private void showKind(boolean income) {
        this.income = income;
        tvOut.setSelected(!income);
        tvIn.setSelected(income);
        List<class_KeepAccountAttribute> items = income ? INCOME : EXPENSE;
        int columns = getResources().getInteger(R.integer.HomePageHeaderColumn);
        List<View> pages = new ArrayList<>();
        // Two rows of columns per page. With 5 columns a page holds 10, so 21 expenses take pages
        // 0, 1 and 2, and 10 incomes take one page.
        for (int page = 0; page * 2 * columns < items.size(); page++) {
            GridView grid = new GridView(mContext);
            grid.setNumColumns(columns);
            // Each page's adapter gets the whole list and its page index, plus the two views that
            // show the chosen category.
            grid.setAdapter(new KeepAccountGridAdapter(mContext, items, page, tvShow, ivShow));
            pages.add(grid);
        }
        // A fresh adapter is built on each switch of kind, over the pages just made.
        mViewPagerGrid.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the key object, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Switching kind resets the shown category to the kind's first.
        tvShow.setText(items.get(0).name);
        ivShow.setImageResource(items.get(0).iconRes);
    }

    private void showDate() {
        // Zero-padded yyyy-MM-dd, which ActivityBill's month prefix matches; month index 0 prints
        // as 01.
        btnDate.setText(String.format(Locale.US, "%d-%02d-%02d", date.get(Calendar.YEAR),
                date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
    }

    private void save() {
        // The keypad keeps this text parseable; a trailing point such as "12." parses as 12.0.
        double money = Double.parseDouble(moneyShow.getText().toString());
        // Zero blocks the save with a prompt.
        if (money <= 0) {
            Toast.makeText(mContext, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        class_KeepAccount account = new class_KeepAccount();
        // The category is saved by its shown name, which the bill and the detail screen look up.
        account.setProperty(tvShow.getText().toString());
        account.setMoney(money);
        account.setIncome(income);
        account.setPayMode(btnPayMode.getText().toString());
        account.setDate(btnDate.getText().toString());
        // After save the record has its id, which the detail screen uses to load it.
        account.save();
        // Reset before leaving so the next entry starts at 0.
        moneyShow.setText("0");
        startActivity(new Intent(mContext, Activity_detail.class).putExtra("id", account.getId()));
    }

    /**
     * Dispatches by view id; any id not listed is taken as a digit key.
     */
    public void onClick(View v) {
        int id = v.getId();
        // The current keypad text, read once for the edits below.
        String money = moneyShow.getText().toString();
        if (id == R.id.tv_out || id == R.id.tv_in) {
            showKind(id == R.id.tv_in);
        } else if (id == R.id.btnDate) {
            new DatePickerDialog(mContext, (view, year, month, day) -> {
                // DatePickerDialog months are zero-based like Calendar's, so they pass straight
                // through.
                date.set(year, month, day);
                showDate();
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.btnPayMode) {
            // which is the tapped index into PAY_MODES.
            new AlertDialog.Builder(mContext).setItems(PAY_MODES, (dialog, which) -> btnPayMode.setText(PAY_MODES[which])).show();
        } else if (id == R.id.btnOK) {
            save();
        } else if (id == R.id.btnDel) {
            // Deletes the last character, falling back to 0: "12.5" becomes "12.", and "7" becomes
            // "0".
            moneyShow.setText(money.length() > 1 ? money.substring(0, money.length() - 1) : "0");
        } else if (id == R.id.btnPoint) {
            // At most one point: "3" becomes "3.", and "3.5" is left as is.
            if (!money.contains(".")) moneyShow.setText(money + ".");
        } else if (id == R.id.qib_bill) {
            startActivity(new Intent(mContext, ActivityBill.class));
        } else if (id == R.id.qib_memorandum) {
            startActivity(new Intent(mContext, ActivityNote.class));
        } else {
            // A digit key: its text is the digit; it replaces the starting 0.
            String digit = ((TextView) v).getText().toString();
            // No leading zeros: "0" with 7 gives "7"; "0." is not "0", so 5 makes it "0.5".
            moneyShow.setText(money.equals("0") ? digit : money + digit);
        }
    }
}
