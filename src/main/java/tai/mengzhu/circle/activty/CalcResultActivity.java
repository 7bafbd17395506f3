/*
 * Shows a read-only list of labelled calculation results. The list comes in the intent extra
 * "Result" and the title in the extra "title", which Companion.start supplies. initViews builds
 * the top bar and binds the list to a GeometryCalcResultAdapter in a vertical RecyclerView.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.GeometryCalcResultAdapter;
import tai.mengzhu.circle.entity.GeometryCalcResultModel;

public final class CalcResultActivity extends AdActivity {
    /**
     * Static entry point other screens use to open this one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created in initViews and given the whole result list there.
     */
    private GeometryCalcResultAdapter adapter;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geometry_calc_result;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedView(R.id.topbar);
        // The title is the "title" extra followed by "计算". A missing extra is passed through
        // Intrinsics.stringPlus together with the suffix.
        topbar.setTitle(Intrinsics.stringPlus(getIntent().getStringExtra("title"), "计算"));
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalcResultActivity.this.finish();
            }
        });
        topbar.e(Color.parseColor("#BFBFBF"));
        adapter = new GeometryCalcResultAdapter();

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_geometry_calc_result);
        // context is inherited from the base class.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A missing extra becomes an empty list, so the adapter always receives a list.
        ArrayList results = getIntent().getParcelableArrayListExtra("Result");
        if (results == null) {
            results = new ArrayList();
        }
        adapter.setNewInstance(results);
    }

    /**
     * Caches views by id, and repeats findViewById for an id whose earlier lookup gave null.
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

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context does nothing. The keys "Result" and "title" must match the ones initViews
         * reads.
         */
        public final void start(Context context, ArrayList<GeometryCalcResultModel> result, String title) {
            if (context != null) {
                // Anko builds the intent from the key/value pairs and starts the activity.
                AnkoInternals.internalStartActivity(context, CalcResultActivity.class, new Pair[]{TuplesKt.to("Result", result), TuplesKt.to("title", title)});
            }
        }
    }
}
