/*
 * Binds the thirty views of a free-ask detail body entry onto a FreeAsk_Detail_Body holder, and
 * clears them in reset. inject works through the fields in a fixed order: for each id it asks the
 * finder for a required view under source, casts it to the field's type and assigns it. Any holder
 * subtype can reuse this injector because T is bounded by FreeAsk_Detail_Body. The description
 * string passed with each lookup names the field, so a failure message points at the field rather
 * than only the numeric id. reset must null every field that inject sets, or the holder keeps a
 * reference to a view after release.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_Body$$ViewInjector<T extends FreeAsk_Detail_Body> implements ButterKnife.Injector<T> {
    /**
     * The lookups run in field order and stop at the first failure, so a missing id or a wrong
     * view type leaves earlier fields bound and later ones null. A single shared local view is
     * reused for each lookup and has no meaning after the call returns.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both middle line ids must resolve to TextView instances, because castView checks each
        // view against the field's declared type.
        view = finder.findRequiredView(source, R.id.middle_line, "field 'middleLine'");
        target.middleLine = finder.castView(view, R.id.middle_line, "field 'middleLine'");
        view = finder.findRequiredView(source, R.id.middle_line1, "field 'middleLine1'");
        target.middleLine1 = finder.castView(view, R.id.middle_line1, "field 'middleLine1'");
        view = finder.findRequiredView(source, R.id.replyCount, "field 'replyCount'");
        target.replyCount = finder.castView(view, R.id.replyCount, "field 'replyCount'");
        // The head, nickName, time, appendContent and imgContainRv ids are also used by the list
        // row and head holders, so each layout must supply its own copy of those ids.
        view = finder.findRequiredView(source, R.id.head, "field 'head'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
        target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
        view = finder.findRequiredView(source, R.id.rating, "field 'rating'");
        target.rating = finder.castView(view, R.id.rating, "field 'rating'");
        view = finder.findRequiredView(source, R.id.textContain, "field 'textContain'");
        target.textContain = finder.castView(view, R.id.textContain, "field 'textContain'");
        view = finder.findRequiredView(source, R.id.isAuth, "field 'isAuth'");
        target.isAuth = finder.castView(view, R.id.isAuth, "field 'isAuth'");
        // adoptflag is an ImageView while adopt, bound further down, is a LinearLayout; each must
        // match its own declared type.
        view = finder.findRequiredView(source, R.id.adoptflag, "field 'adoptflag'");
        target.adoptflag = finder.castView(view, R.id.adoptflag, "field 'adoptflag'");
        // appendContent, appendAskText and appendReplyText are three separate ids, each cast to
        // TextView.
        view = finder.findRequiredView(source, R.id.appendContent, "field 'appendContent'");
        target.appendContent = finder.castView(view, R.id.appendContent, "field 'appendContent'");
        view = finder.findRequiredView(source, R.id.appendAskText, "field 'appendAskText'");
        target.appendAskText = finder.castView(view, R.id.appendAskText, "field 'appendAskText'");
        view = finder.findRequiredView(source, R.id.appendReplyText, "field 'appendReplyText'");
        target.appendReplyText = finder.castView(view, R.id.appendReplyText, "field 'appendReplyText'");
        // conservationCount is a TextView field, and its description string matches the field name
        // exactly.
        view = finder.findRequiredView(source, R.id.conservationCount, "field 'conservationCount'");
        target.conservationCount = finder.castView(view, R.id.conservationCount, "field 'conservationCount'");
        // messageTotalLayout, appendAsk, adopt, countLayout and conversationContain are all cast
        // to LinearLayout, so a layout that uses another container type for these ids fails here.
        view = finder.findRequiredView(source, R.id.messageTotalLayout, "field 'messageTotalLayout'");
        target.messageTotalLayout = finder.castView(view, R.id.messageTotalLayout, "field 'messageTotalLayout'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.appendAsk, "field 'appendAsk'");
        target.appendAsk = finder.castView(view, R.id.appendAsk, "field 'appendAsk'");
        view = finder.findRequiredView(source, R.id.adopt, "field 'adopt'");
        target.adopt = finder.castView(view, R.id.adopt, "field 'adopt'");
        view = finder.findRequiredView(source, R.id.countLayout, "field 'countLayout'");
        target.countLayout = finder.castView(view, R.id.countLayout, "field 'countLayout'");
        view = finder.findRequiredView(source, R.id.conversationContain, "field 'conversationContain'");
        target.conversationContain = finder.castView(view, R.id.conversationContain, "field 'conversationContain'");
        // imgContainRv must be a RecyclerView in the layout, matching the field type.
        view = finder.findRequiredView(source, R.id.imgContainRv, "field 'imgContainRv'");
        target.imgContainRv = finder.castView(view, R.id.imgContainRv, "field 'imgContainRv'");
        view = finder.findRequiredView(source, R.id.canOperateLayout, "field 'canOperateLayout'");
        target.canOperateLayout = finder.castView(view, R.id.canOperateLayout, "field 'canOperateLayout'");
        // totalLayoutLine is declared as a plain View, so the found view is assigned without
        // castView; any view type under that id is accepted.
        view = finder.findRequiredView(source, R.id.totalLayoutLine, "field 'totalLayoutLine'");
        target.totalLayoutLine = view;
        view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
        target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
        // line_top is also a plain View and skips the cast for the same reason.
        view = finder.findRequiredView(source, R.id.line_top, "field 'line_top'");
        target.line_top = view;
        // The click_like, clickCount and click_like_Layout ids bind an ImageView, a TextView and a
        // LinearLayout in that order.
        view = finder.findRequiredView(source, R.id.click_like, "field 'clickLike'");
        target.clickLike = finder.castView(view, R.id.click_like, "field 'clickLike'");
        view = finder.findRequiredView(source, R.id.clickCount, "field 'clickCount'");
        target.clickCount = finder.castView(view, R.id.clickCount, "field 'clickCount'");
        view = finder.findRequiredView(source, R.id.click_like_Layout, "field 'click_like_Layout'");
        target.click_like_Layout = finder.castView(view, R.id.click_like_Layout, "field 'click_like_Layout'");
        // icon_ans_join, user_type_tip and userType are the last three lookups, so a layout
        // lacking any of them still binds every field above it.
        view = finder.findRequiredView(source, R.id.icon_ans_join, "field 'icon_ans_join'");
        target.icon_ans_join = finder.castView(view, R.id.icon_ans_join, "field 'icon_ans_join'");
        view = finder.findRequiredView(source, R.id.user_type_tip, "field 'user_type_tip'");
        target.user_type_tip = finder.castView(view, R.id.user_type_tip, "field 'user_type_tip'");
        view = finder.findRequiredView(source, R.id.userType, "field 'userType'");
        target.userType = finder.castView(view, R.id.userType, "field 'userType'");
    }

    /**
     * Clears all thirty fields set by inject, in the same order; a field added to inject without a
     * matching null here would keep its view after release.
     */
    @Override public void reset(T target) {
        target.middleLine = null;
        target.middleLine1 = null;
        target.replyCount = null;
        target.head = null;
        target.nickName = null;
        target.rating = null;
        target.textContain = null;
        target.isAuth = null;
        target.adoptflag = null;
        target.appendContent = null;
        target.appendAskText = null;
        target.appendReplyText = null;
        target.conservationCount = null;
        target.messageTotalLayout = null;
        target.time = null;
        target.appendAsk = null;
        target.adopt = null;
        target.countLayout = null;
        target.conversationContain = null;
        target.imgContainRv = null;
        target.canOperateLayout = null;
        target.totalLayoutLine = null;
        target.itemLayout = null;
        target.line_top = null;
        target.clickLike = null;
        target.clickCount = null;
        target.click_like_Layout = null;
        target.icon_ans_join = null;
        target.user_type_tip = null;
        target.userType = null;
    }
}
