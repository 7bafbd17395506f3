/*
 * Loads every kept account and keeps those whose date string starts with the held month's prefix.
 * It then groups them by category in two passes, expenses first and then incomes. Each pass sums
 * money and counts records per category, turns each sum into a fraction of the pass total, and
 * appends the rows to the list the adapter shows. The held Calendar is the only state; the date
 * picker changes it and reloads.
 */
package tai.mengzhu.circle.activty;

import android.app.DatePickerDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.adapter_tablelist;
import tai.mengzhu.circle.entity.class_KeepAccount;
import tai.mengzhu.circle.entity.class_tablelist;

/**
 * A month's bill (this month at first, another through choose_date): its expense and income
 * totals and a row per category with its total, count and share of its kind's total.
 */
public class ActivityBill extends AdActivity {
    QMUITopBarLayout topbar;
    TextView label_year;
    TextView label_month;
    TextView labelout;
    TextView labelin;
    LinearLayout choose_date;
    RecyclerView rec_day;

    /**
     * Only the year and month are read; the day is pinned to 1 when a month is picked.
     */
    private final Calendar month = Calendar.getInstance();
    private final List<class_tablelist> rows = new ArrayList<>();
    private adapter_tablelist adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("账单");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        rec_day.setLayoutManager(new LinearLayoutManager(context));
        adapter = new adapter_tablelist(rows);
        rec_day.setAdapter(adapter);
        // The picker opens on day 1 of the held month, and whatever day is chosen is discarded.
        choose_date.setOnClickListener(v -> new DatePickerDialog(context, (view, year, monthOfYear, day) -> {
            month.set(year, monthOfYear, 1);
            loadData();
        }, month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1).show());
        loadData();
    }

    private void loadData() {
        label_year.setText(month.get(Calendar.YEAR) + "年");
        // Calendar.MONTH is zero-based, so index 2 displays as 3月.
        label_month.setText(month.get(Calendar.MONTH) + 1 + "月");
        // Zero-padded to match the dates KeepAccountFragment saves: month index 2 gives a prefix
        // ending in "-03-".
        String prefix = String.format(Locale.US, "%d-%02d-", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        List<class_KeepAccount> accounts = LitePal.order("id").find(class_KeepAccount.class);
        DecimalFormat df = new DecimalFormat("#.##");
        rows.clear();
        // Expenses run first, so expense rows come before income rows in the list.
        for (boolean income : new boolean[]{false, true}) {
            // Insertion order keeps categories in the order in which their first record appears by
            // id.
            Map<String, class_tablelist> byProperty = new LinkedHashMap<>();
            double total = 0;
            for (class_KeepAccount account : accounts) {
                if (account.isIncome() != income || !account.getDate().startsWith(prefix)) continue;
                class_tablelist row = byProperty.get(account.getProperty());
                if (row == null) {
                    row = new class_tablelist(account.getProperty());
                    byProperty.put(account.getProperty(), row);
                }
                row.setMoney(row.getMoney() + account.getMoney());
                row.setCount(row.getCount() + 1);
                total += account.getMoney();
            }
            for (class_tablelist row : byProperty.values()) {
                // A fraction of the pass total: categories summing to 60 and 20 give 0.75 and
                // 0.25. A pass with no matching records adds no rows, so no division happens.
                row.setPercent(row.getMoney() / total);
                rows.add(row);
            }
            (income ? labelin : labelout).setText((income ? "收入：" : "支出：") + df.format(total));
        }
        adapter.notifyDataSetChanged();
    }
}
