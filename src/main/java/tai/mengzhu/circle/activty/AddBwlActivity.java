/*
 * Edits one memo: opened with an "id" extra it loads that record into the title and content boxes,
 * otherwise it starts from a fresh Bwlmodel. Saving checks both texts, writes them into that same
 * model object and calls save, so a loaded record is updated and a new one inserted, then the
 * screen closes and the list screen reloads on resume. Views are fetched through a small per-id
 * cache.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.triangle.calculator.R;

import java.util.HashMap;

import org.litepal.LitePal;

import tai.mengzhu.circle.guide.InputValidator;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.Bwlmodel;

public final class AddBwlActivity extends AdActivity {
    /**
     * Raw map from view id to the view found for it, created lazily by getView.
     */
    private HashMap viewCache;


    /**
     * Starts as a new unsaved record and is replaced by the stored one when an id is passed in.
     */
    private Bwlmodel bwlmodel = new Bwlmodel();

    private long bwlId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bwl;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getView(R.id.topbar)).setTitle("备忘录");
        ((QMUITopBarLayout) getView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AddBwlActivity.this.finish();
            }
        });

        if (getIntent().hasExtra("id")) {
            bwlId = getIntent().getLongExtra("id", 0);

            // The loaded object replaces the fresh one, so the later save writes to the existing
            // row instead of adding a copy.
            bwlmodel = LitePal.find(Bwlmodel.class, bwlId);

            ((EditText) getView(R.id.ed_to_text)).setText(bwlmodel.getTitle());
            ((EditText) getView(R.id.ed_content)).setText(bwlmodel.getContent());
        }

        ((QMUIAlphaTextView) getView(R.id.tv_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText ed_to_text = (EditText) AddBwlActivity.this.getView(R.id.ed_to_text);
                if (ed_to_text.getText() == null) {
                    Toast.makeText(AddBwlActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditText ed_to_text2 = (EditText) AddBwlActivity.this.getView(R.id.ed_to_text);
                // Checks run title first, then content; the first failure shows its message and
                // returns without saving anything.
                if (InputValidator.isInvalid(ed_to_text2.getText().toString())) {
                    showTip((QMUITopBarLayout) AddBwlActivity.this.getView(R.id.topbar), "输入有误");
                    return;
                }
                EditText edit_tag = (EditText) AddBwlActivity.this.getView(R.id.ed_content);
                if (edit_tag.getText() == null) {
                    Toast.makeText(AddBwlActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                EditText edit_tag2 = (EditText) AddBwlActivity.this.getView(R.id.ed_content);
                if (InputValidator.isInvalid(edit_tag2.getText().toString())) {
                    showTip((QMUITopBarLayout) AddBwlActivity.this.getView(R.id.topbar), "输入有误");
                    return;
                }

                bwlmodel.setTitle(((EditText) getView(R.id.ed_to_text)).getText().toString());
                bwlmodel.setContent(((EditText) getView(R.id.ed_content)).getText().toString());

                bwlmodel.save();

                finish();
            }
        });

        showBanner((FrameLayout) getView(R.id.bannerView), (FrameLayout) getView(R.id.bannerView2));
    }

    public View getView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null from findViewById is stored, but since get returns null again it is looked up
        // anew on the next call; found views are served from the map from then on.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final Bwlmodel getBwlmodel() {
        return bwlmodel;
    }
}
