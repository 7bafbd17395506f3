/*
 * Shows the content for one formula, given a grade key and a title through intent extras that
 * Launcher.start writes and initViews reads. initViews closes the screen unless both are
 * non-empty, otherwise it sets up the top bar and posts a ContentLoader. The loader shows a
 * loading indicator and starts a background thread whose ContentFetcher asks FormulaDatabase for
 * the content, then switches back to the UI thread to hide the indicator and render it, either as
 * a list of comma-separated entries or as plain text in a scroll view.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MathFormulaAdapter;
import tai.mengzhu.circle.guide.CalculatorGuides;
import tai.mengzhu.circle.guide.FormulaDatabase;

public final class MathFormulaActivity extends AdActivity {

    /**
     * Static entry point for launching this screen through Launcher.start.
     */
    public static final MathFormulaActivity.Launcher Companion = new MathFormulaActivity.Launcher(null);
    /**
     * Formula title, shown in the top bar and passed with the grade to FormulaDatabase; it starts
     * empty, so a missing title extra leaves it empty and the screen closes.
     */
    private String formula = "";
    private HashMap viewCache;

    public static final Context getHostContext(MathFormulaActivity activity) {
        return activity.context;
    }

    public static final String getFormula(MathFormulaActivity activity) {
        return activity.formula;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_formula;
    }

    @Override
    protected void initViews() {
        // extraKey holds the grade that Launcher.start puts under resultKey.
        String extraKey = this.getIntent().getStringExtra(CalculatorGuides.resultKey);
        String title = this.getIntent().getStringExtra(CalculatorGuides.modelKey);
        if (title == null) {
            title = this.formula;
        }

        this.formula = title;
        // Both the title and the grade must be non-empty; any other combination, including a null
        // grade, falls through to finish().
        boolean isEmpty;
        if (this.formula.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (!isEmpty) {
            if (extraKey != null) {
                if (extraKey.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }

                if (!isEmpty) {
                    View view = this.findCachedView(R.id.top_bar);
                    ((QMUITopBarLayout) view).setTitle(this.formula);
                    view = this.findCachedView(R.id.top_bar);
                    ((QMUITopBarLayout) view).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            MathFormulaActivity.this.finish();
                        }
                    });
                    view = this.findCachedView(R.id.top_bar);
                    ((QMUITopBarLayout) view).e(Color.parseColor("#BFBFBF"));
                    view = this.findCachedView(R.id.top_bar);
                    QMUITopBarLayout topBar = (QMUITopBarLayout) view;
                    // Posting to the top bar defers loading to a later turn of the UI thread,
                    // after initViews has returned.
                    MathFormulaActivity.ContentLoader loader = new MathFormulaActivity.ContentLoader(this, extraKey);
                    topBar.post(loader);
                    return;
                }
            }
        }

        this.finish();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Launcher {

        private Launcher() {
        }

        /**
         * Delegating constructor used by the static Companion field; the marker argument is
         * ignored.
         */
        public Launcher(DefaultConstructorMarker r) {
            this();
        }

        /**
         * Puts grade under resultKey and title under modelKey, the same keys initViews reads.
         */
        public final void start(Context context, String grade, String title) {
            AnkoInternals.internalStartActivity(context, MathFormulaActivity.class, new Pair[]{TuplesKt.to(CalculatorGuides.resultKey, grade), TuplesKt.to(CalculatorGuides.modelKey, title)});
        }
    }

    private static final class ContentLoader implements Runnable {
        final MathFormulaActivity activity;
        final String grade;


        ContentLoader(MathFormulaActivity activity, String grade) {
            this.activity = activity;
            this.grade = grade;
        }

        @Override
        public final void run() {
            // The indicator is shown here on the UI thread and is hidden only by the fetcher's
            // UI-thread callback.
            this.activity.showLoading("正在加载");
            ContentLoader.ContentFetcher fetcher = new ContentLoader.ContentFetcher(this);
            // Runs the fetcher on a new background thread, so getFormulaContent never blocks the UI
            // thread.
            ThreadsKt.thread(true, false, null, null, -1, fetcher);
        }

        /**
         * Zero-argument function block run by the thread; super(0) declares its arity.
         */
        private static final class ContentFetcher extends Lambda<Unit> implements Function0<Unit> {
            final ContentLoader loader;


            ContentFetcher(ContentLoader loader) {
                super(0);
                this.loader = loader;
            }

            public final void fetch() {
                ContentLoader loader = this.loader;
                // Runs on the background thread, so the database lookup stays off the UI thread;
                // the result is captured as final for the UI callback.
                final String content = FormulaDatabase.getFormulaContent(loader.grade, MathFormulaActivity.getFormula(loader.activity));
                final ContentFetcher fetcher = this;
                this.loader.activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        fetcher.loader.activity.hideLoading();
                        // 以 http 开头时按逗号拆分后用列表显示，否则直接显示文本
                        if (StringsKt.startsWith(content, "http", false)) {
                            BaseQuickAdapter<String, BaseViewHolder> adapter = new MathFormulaAdapter();
                            View view = fetcher.loader.activity.findCachedView(R.id.recycler_math_formula);
                            ((RecyclerView) view).setLayoutManager(new LinearLayoutManager(MathFormulaActivity.getHostContext(fetcher.loader.activity)));
                            view = fetcher.loader.activity.findCachedView(R.id.recycler_math_formula);
                            ((RecyclerView) view).setAdapter(adapter);
                            List list;
                            // Splits on every comma, for example content "httpA,httpB" yields two
                            // entries; without a comma the whole string is the single entry.
                            if (StringsKt.contains(content, ",", false)) {
                                list = CollectionsKt.toMutableList(StringsKt.split(content, new String[]{","}, false, 0));
                            } else {
                                list = CollectionsKt.mutableListOf(new String[]{content});
                            }

                            adapter.setNewInstance(list);
                        } else {
                            // Plain text path: hide the list, show the scroll view.
                            View view = fetcher.loader.activity.findCachedView(R.id.recycler_math_formula);
                            view.setVisibility(View.GONE);
                            view = fetcher.loader.activity.findCachedView(R.id.sv_math_formula);
                            view.setVisibility(View.VISIBLE);
                            view = fetcher.loader.activity.findCachedView(R.id.tv_math_formula);
                            ((TextView) view).setText(content);
                        }

                    }
                });
            }

            /**
             * Entry point the thread calls; it runs fetch and returns Unit as Function0 requires.
             */
            @Override
            public Unit invoke() {
                this.fetch();
                return Unit.INSTANCE;
            }

        }
    }
}
