/*
 * Runs a one-operator calculator whose only state is the text in the display view. calcBtnClick
 * routes every key press. Digits and the point append to the text, and each operator key first
 * calls evaluate so the display holds at most one pending operator before the new one is appended.
 * evaluate splits the text at that operator, computes with doubles and writes the result back as
 * text, which later keys extend. Views are looked up through findCachedView, so each id needs only
 * one findViewById call while it resolves to a view.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;

/**
 * Extends AdActivity, which supplies getLayoutId/initViews hooks and the showTip and showBanner
 * helpers used here.
 */
public final class CalcActivity extends AdActivity {
    /**
     * Map from view id to view, created on first lookup by findCachedView.
     */
    private HashMap viewCache;

    @SuppressLint("SetTextI18n")
    private final void evaluate() {
        TextView tv_calc = (TextView) findCachedView(R.id.tv_calc);
        // An empty display has nothing to compute, so "=" on an empty screen does nothing.
        if (tv_calc.length() == 0) {
            return;
        }

        try {
            String str = tv_calc.getText().toString();
            // Operators are checked in the order ÷, ×, -, +, and only the first one found is
            // applied. A leading minus from an earlier negative result is the number's sign, not
            // the operator, so "-3+2" splits on "+".
            if (StringsKt.contains(str, "÷", false)) {
                // a trailing operator is simply dropped
                if (StringsKt.endsWith(str, "÷", false)) {
                    tv_calc.setText(StringsKt.replace(str, "÷", "", false));
                    return;
                }
                // The split yields the text before and after the operator; with "8÷2" the pieces
                // are "8" and "2", giving "4.0". The result is a Double string, so later input
                // appends to that text.
                List<String> operands = StringsKt.split(str, new String[]{"÷"}, false, 0);
                // Division by zero does not throw for double: "5÷0" shows "Infinity", and "0÷0"
                // shows "NaN".
                tv_calc.setText(String.valueOf(Double.parseDouble(operands.get(0)) / Double.parseDouble(operands.get(1))));
            } else if (StringsKt.contains(str, "×", false)) {
                if (StringsKt.endsWith(str, "×", false)) {
                    tv_calc.setText(StringsKt.replace(str, "×", "", false));
                    return;
                }
                List<String> operands = StringsKt.split(str, new String[]{"×"}, false, 0);
                tv_calc.setText(String.valueOf(Double.parseDouble(operands.get(0)) * Double.parseDouble(operands.get(1))));
            } else if (StringsKt.contains(str.substring(1), "-", false)) {
                // Only the last character is removed, so a leading sign survives: "-3-" becomes
                // "-3".
                if (StringsKt.endsWith(str, "-", false)) {
                    tv_calc.setText(str.substring(0, str.length() - 1));
                    return;
                }
                // The last minus is the operator, so a leading sign stays with the first operand:
                // "-3-2" splits into "-3" and "2" and shows "-5.0".
                int i = str.lastIndexOf("-");
                tv_calc.setText(String.valueOf(Double.parseDouble(str.substring(0, i)) - Double.parseDouble(str.substring(i + 1))));
            } else if (StringsKt.contains(str, "+", false)) {
                if (StringsKt.endsWith(str, "+", false)) {
                    tv_calc.setText(StringsKt.replace(str, "+", "", false));
                    return;
                }
                List<String> operands = StringsKt.split(str, new String[]{"+"}, false, 0);
                tv_calc.setText(String.valueOf(Double.parseDouble(operands.get(0)) + Double.parseDouble(operands.get(1))));
            }
        } catch (Exception unused) {
            showTip((QMUITopBarLayout) findCachedView(R.id.topbar), "操作异常");
        }

    }

    /**
     * 小数点
     * 规则：
     * 一个数字中只允许有一个小数点；
     * 小数点不能放最前边。
     */
    private final void appendDecimalPoint() {
        TextView tv_calc = (TextView) findCachedView(R.id.tv_calc);
        // The point is never placed first: an empty display becomes "0.".
        if (tv_calc.length() == 0) {
            tv_calc.setText("0.");
            return;
        }

        try {
            String str = tv_calc.getText().toString();
            if (StringsKt.contains(str, "÷", false)) {
                // Only the operand after the operator is checked, so "1.5÷2" may still get a
                // point. Right after the operator ("1÷") nothing is added, which keeps the point
                // from leading the second number.
                if (StringsKt.endsWith(str, "÷", false) || StringsKt.contains(StringsKt.split(str, new String[]{"÷"}, false, 0).get(1), ".", false)) {
                    return;
                }
                tv_calc.append(".");
            } else if (StringsKt.contains(str, "×", false)) {
                if (StringsKt.endsWith(str, "×", false) || StringsKt.contains(StringsKt.split(str, new String[]{"×"}, false, 0).get(1), ".", false)) {
                    return;
                }
                tv_calc.append(".");
            } else if (StringsKt.contains(str.substring(1), "-", false)) {
                // The second operand starts after the last minus, as in evaluate, so a leading
                // sign is not mistaken for the operator.
                if (StringsKt.endsWith(str, "-", false) || StringsKt.contains(str.substring(str.lastIndexOf("-") + 1), ".", false)) {
                    return;
                }
                tv_calc.append(".");
            } else if (StringsKt.contains(str, "+", false)) {
                if (StringsKt.endsWith(str, "+", false) || StringsKt.contains(StringsKt.split(str, new String[]{"+"}, false, 0).get(1), ".", false)) {
                    return;
                }
                tv_calc.append(".");
            } else {
                // With no operator the whole text is one number, and it may hold only one point.
                if (StringsKt.contains(str, ".", false)) {
                    return;
                }
                tv_calc.append(".");

            }
        } catch (Exception unused) {
            showTip((QMUITopBarLayout) findCachedView(R.id.topbar), "操作异常");
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedView(R.id.topbar);
        topbar.setTitle("计算器");
        // The back button only closes this screen.
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalcActivity.this.finish();
            }
        });

        // Hands the native and banner containers from the layout to the inherited showBanner.
        showBanner((FrameLayout) findCachedView(R.id.fl_native), (FrameLayout) findCachedView(R.id.fl_banner));
    }

    /**
     * Caches per id. An id whose lookup returns null is stored as null and looked up again on the
     * next call, because a null value reads the same as a miss.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void calcBtnClick(View v) {
        TextView tv_calc = (TextView) findCachedView(R.id.tv_calc);
        // Buttons are matched against the cached view for each id. Views compare by identity, so
        // only the laid-out buttons match.
        if (Intrinsics.areEqual(v, findCachedView(R.id.btnC))) {
            tv_calc.setText("");
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnDel))) {
            // Delete drops the last character. A one-character display becomes empty.
            if (tv_calc.length() > 1) {
                tv_calc.setText(tv_calc.getText().subSequence(0, tv_calc.length() - 1));
            } else {
                tv_calc.setText("");
            }
            ((ScrollView) findCachedView(R.id.sv_tv_calc)).post(new Runnable() {
                @Override
                public final void run() {
                    // scroll to the bottom
                    ((ScrollView) CalcActivity.this.findCachedView(R.id.sv_tv_calc)).fullScroll(View.FOCUS_DOWN);
                }
            });
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btn0)) || Intrinsics.areEqual(v, findCachedView(R.id.btn1))
                || Intrinsics.areEqual(v, findCachedView(R.id.btn2)) || Intrinsics.areEqual(v, findCachedView(R.id.btn3))
                || Intrinsics.areEqual(v, findCachedView(R.id.btn4)) || Intrinsics.areEqual(v, findCachedView(R.id.btn5))
                || Intrinsics.areEqual(v, findCachedView(R.id.btn6)) || Intrinsics.areEqual(v, findCachedView(R.id.btn7))
                || Intrinsics.areEqual(v, findCachedView(R.id.btn8)) || Intrinsics.areEqual(v, findCachedView(R.id.btn9))
                || Intrinsics.areEqual(v, findCachedView(R.id.btn0))) {
            // A digit key's label is the digit itself, so its text is appended as is.
            tv_calc.append(((QMUIAlphaTextView) v).getText().toString());
            ((ScrollView) findCachedView(R.id.sv_tv_calc)).post(new Runnable() {
                @Override
                public final void run() {
                    // scroll to the bottom
                    ((ScrollView) CalcActivity.this.findCachedView(R.id.sv_tv_calc)).fullScroll(View.FOCUS_DOWN);
                }
            });
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnPoint))) {
            appendDecimalPoint();
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnBFB))) {
            // Percent first reduces any pending expression to a number and then divides it by 100;
            // for example, "50+50" becomes "100.0" and then "1.0". A display that is still not a
            // number is left as it was, with the tip.
            if (tv_calc.length() > 0) {
                evaluate();
                String text = tv_calc.getText().toString();
                try {
                    tv_calc.setText(String.valueOf(Double.parseDouble(text) / 100));
                } catch (NumberFormatException unused) {
                    showTip((QMUITopBarLayout) findCachedView(R.id.topbar), "操作异常");
                }
            }
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnDiv))) {
            // Operators are ignored on an empty display, so an expression never starts with one,
            // and "-" cannot begin a negative number.
            if (tv_calc.length() <= 0) {
                return;
            }
            // Evaluating first keeps the display at one operator. "8÷2" then "+" gives "4.0+", and
            // "8÷" then "×" drops the trailing "÷" and gives "8×", so pressing another operator
            // replaces the pending one.
            evaluate();
            tv_calc.append("÷");
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnMulti))) {
            if (tv_calc.length() <= 0) {
                return;
            }
            evaluate();
            tv_calc.append("×");
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnSubtract))) {
            if (tv_calc.length() <= 0) {
                return;
            }
            evaluate();
            tv_calc.append("-");
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnPlus))) {
            if (tv_calc.length() <= 0) {
                return;
            }
            evaluate();
            tv_calc.append("+");
        } else if (Intrinsics.areEqual(v, findCachedView(R.id.btnEq))) {
            // With no operator in the text, evaluate matches no branch and the display is kept.
            evaluate();
        }
    }
}
