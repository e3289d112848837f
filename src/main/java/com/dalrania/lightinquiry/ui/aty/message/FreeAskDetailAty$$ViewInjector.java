/*
 * Binds views from the activity layout into FreeAskDetailAty fields and clears them again,
 * extending the base activity injector so that inherited fields are handled first. inject looks up
 * each id in the source through the ButterKnife finder and casts the view to the field's type.
 * reset first runs the base reset, then sets each of those fields back to null.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FreeAskDetailAty$$ViewInjector<T extends FreeAskDetailAty> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Runs first so that fields declared in the base activity are bound before this class's
        // own views.
        super.inject(finder, target, source);
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not of the field's type; the quoted text names the field in that error.
        target.fl_content = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'"), R.id.fl_content, "field 'fl_content'");
        target.bottom_ll = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'"), R.id.bottom_ll, "field 'bottom_ll'");
        // Kept as a plain View, so no cast is applied.
        target.content_bank_view = finder.findRequiredView(source, R.id.content_bank_view, "field 'content_bank_view'");
        target.recycleView = (SuperRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.replyText = (MaterialEditText) finder.castView(finder.findRequiredView(source, R.id.replyText, "field 'replyText'"), R.id.replyText, "field 'replyText'");
        target.replyBtn = (Button) finder.castView(finder.findRequiredView(source, R.id.replyBtn, "field 'replyBtn'"), R.id.replyBtn, "field 'replyBtn'");
        target.replyContain = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.replyContain, "field 'replyContain'"), R.id.replyContain, "field 'replyContain'");
        target.button = (Button) finder.castView(finder.findRequiredView(source, R.id.button, "field 'button'"), R.id.button, "field 'button'");
        target.guideImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.guideImage, "field 'guideImage'"), R.id.guideImage, "field 'guideImage'");
        // The layout id popbg differs from the field name, so the message text names the field
        // mPopBg.
        target.mPopBg = (TextView) finder.castView(finder.findRequiredView(source, R.id.popbg, "field 'mPopBg'"), R.id.popbg, "field 'mPopBg'");
        target.mainContain = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.mainContain, "field 'mainContain'"), R.id.mainContain, "field 'mainContain'");
    }

    @Override
    public void reset(T target) {
        // Base fields are cleared first, in the same order that inject bound them.
        super.reset(target);
        target.fl_content = null;
        target.bottom_ll = null;
        target.content_bank_view = null;
        target.recycleView = null;
        target.replyText = null;
        target.replyBtn = null;
        target.replyContain = null;
        target.button = null;
        target.guideImage = null;
        target.mPopBg = null;
        target.mainContain = null;
    }
}
