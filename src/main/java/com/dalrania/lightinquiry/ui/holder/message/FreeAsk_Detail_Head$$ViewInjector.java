/*
 * Binds the eighteen views of the free-ask detail head onto a FreeAsk_Detail_Head holder and nulls
 * them in reset. For each id, inject asks the finder for a required view under source, casts it to
 * the field's declared type, including the custom PollOptionLayout, and assigns it. The order of
 * lookups matches the field order, so a failure partway leaves only the earlier fields set. reset
 * clears exactly the fields that inject sets.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_Head$$ViewInjector<T extends FreeAsk_Detail_Head> implements ButterKnife.Injector<T> {
    /**
     * A missing id or a mismatched view type makes the finder throw with the field name taken from
     * the description string.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.awardScore, "field 'awardScore'");
        target.awardScore = finder.castView(view, R.id.awardScore, "field 'awardScore'");
        view = finder.findRequiredView(source, R.id.imgContainRv, "field 'imgContainRv'");
        target.imgContainRv = finder.castView(view, R.id.imgContainRv, "field 'imgContainRv'");
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.carName, "field 'carName'");
        target.carName = finder.castView(view, R.id.carName, "field 'carName'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // appendAskBtn and updateAskBtn are LinearLayout fields, while appendAskContain is a
        // FrameLayout; each id's view must match.
        view = finder.findRequiredView(source, R.id.appendAskBtn, "field 'appendAskBtn'");
        target.appendAskBtn = finder.castView(view, R.id.appendAskBtn, "field 'appendAskBtn'");
        view = finder.findRequiredView(source, R.id.appendAskContain, "field 'appendAskContain'");
        target.appendAskContain = finder.castView(view, R.id.appendAskContain, "field 'appendAskContain'");
        view = finder.findRequiredView(source, R.id.updateAskBtn, "field 'updateAskBtn'");
        target.updateAskBtn = finder.castView(view, R.id.updateAskBtn, "field 'updateAskBtn'");
        // appendContent is the same id that the list row and body holders bind, here as a
        // TextView.
        view = finder.findRequiredView(source, R.id.appendContent, "field 'appendContent'");
        target.appendContent = finder.castView(view, R.id.appendContent, "field 'appendContent'");
        // virLine is cast to TextView, so the layout must define it as a text view.
        view = finder.findRequiredView(source, R.id.virLine, "field 'virLine'");
        target.virLine = finder.castView(view, R.id.virLine, "field 'virLine'");
        view = finder.findRequiredView(source, R.id.updateAskContain, "field 'updateAskContain'");
        target.updateAskContain = finder.castView(view, R.id.updateAskContain, "field 'updateAskContain'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.moneyIcon, "field 'moneyIcon'");
        target.moneyIcon = finder.castView(view, R.id.moneyIcon, "field 'moneyIcon'");
        // The item_poll_options_layout id is bound to the pollOptions field, and castView requires
        // that view to be a PollOptionLayout.
        view = finder.findRequiredView(source, R.id.item_poll_options_layout, "field 'pollOptions'");
        target.pollOptions = finder.castView(view, R.id.item_poll_options_layout, "field 'pollOptions'");
        view = finder.findRequiredView(source, R.id.askType, "field 'askType'");
        target.askType = finder.castView(view, R.id.askType, "field 'askType'");
        // head_car_name_ll and vote_line_ll are LinearLayout fields; vote_count_line is a
        // TextView.
        view = finder.findRequiredView(source, R.id.head_car_name_ll, "field 'head_car_name_ll'");
        target.head_car_name_ll = finder.castView(view, R.id.head_car_name_ll, "field 'head_car_name_ll'");
        view = finder.findRequiredView(source, R.id.vote_line_ll, "field 'vote_line_ll'");
        target.vote_line_ll = finder.castView(view, R.id.vote_line_ll, "field 'vote_line_ll'");
        view = finder.findRequiredView(source, R.id.vote_count_line, "field 'vote_count_line'");
        target.vote_count_line = finder.castView(view, R.id.vote_count_line, "field 'vote_count_line'");
    }

    /**
     * Sets every field from inject back to null, in the same order.
     */
    @Override public void reset(T target) {
        target.awardScore = null;
        target.imgContainRv = null;
        target.tag = null;
        target.carName = null;
        target.time = null;
        target.appendAskBtn = null;
        target.appendAskContain = null;
        target.updateAskBtn = null;
        target.appendContent = null;
        target.virLine = null;
        target.updateAskContain = null;
        target.title = null;
        target.moneyIcon = null;
        target.pollOptions = null;
        target.askType = null;
        target.head_car_name_ll = null;
        target.vote_line_ll = null;
        target.vote_count_line = null;
    }
}
