/*
 * Binds the conversation screen's views and releases them again. inject first lets the parent
 * injector bind the shared base-screen views. It then looks up ten required views by resource ID
 * and casts each one into the matching field of the screen. reset calls the parent reset and then
 * nulls those same ten fields. Each lookup passes a field description that the finder reports when
 * a view is missing or has the wrong type.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class FreeAskConversationAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.message.FreeAskConversationAty> extends BaseActivity$$ViewInjector<T>

{
    @Override
    public void inject(butterknife.ButterKnife.Finder finder, T _instance, Object _caller)
    {
        // The parent runs first, so the base screen's fields are bound before this screen's own
        // views.
        super.inject(finder, _instance, _caller);

        View view;
        // findRequiredView fails at this point if the layout lacks the ID, so the layout and these
        // fields must stay in step.
        view = finder.findRequiredView(_caller, R.id.recycleView, "field 'recycleView'");
        _instance.recycleView = (com.malinskiy.superrecyclerview.SuperRecyclerView)finder.castView(view, R.id.recycleView, "field 'recycleView'");

        view = finder.findRequiredView(_caller, R.id.replyText, "field 'replyText'");
        _instance.replyText = (com.rengwuxian.materialedittext.MaterialEditText)finder.castView(view, R.id.replyText, "field 'replyText'");

        view = finder.findRequiredView(_caller, R.id.replyBtn, "field 'replyBtn'");
        _instance.replyBtn = (android.widget.Button)finder.castView(view, R.id.replyBtn, "field 'replyBtn'");

        view = finder.findRequiredView(_caller, R.id.replyContain, "field 'replyContain'");
        _instance.replyContain = (android.widget.LinearLayout)finder.castView(view, R.id.replyContain, "field 'replyContain'");

        view = finder.findRequiredView(_caller, R.id.guideImage, "field 'guideImage'");
        _instance.guideImage = (android.widget.ImageView)finder.castView(view, R.id.guideImage, "field 'guideImage'");

        // The field is mMainContain while the view ID is mainContain, so renaming either side
        // means updating this pairing.
        view = finder.findRequiredView(_caller, R.id.mainContain, "field 'mMainContain'");
        _instance.mMainContain = (android.widget.LinearLayout)finder.castView(view, R.id.mainContain, "field 'mMainContain'");

        view = finder.findRequiredView(_caller, R.id.sound_record_view, "field 'soundRecordView'");
        _instance.soundRecordView = (com.dalrania.lightinquiry.ui.widget.souderecord.SoundRecordView)finder.castView(view, R.id.sound_record_view, "field 'soundRecordView'");

        view = finder.findRequiredView(_caller, R.id.sound_record_btn, "field 'soundRecordBtn'");
        _instance.soundRecordBtn = (android.widget.TextView)finder.castView(view, R.id.sound_record_btn, "field 'soundRecordBtn'");

        view = finder.findRequiredView(_caller, R.id.input_text_iv, "field 'inputTextIv'");
        _instance.inputTextIv = (android.widget.ImageView)finder.castView(view, R.id.input_text_iv, "field 'inputTextIv'");

        view = finder.findRequiredView(_caller, R.id.input_voice_iv, "field 'inputVoiceIv'");
        _instance.inputVoiceIv = (android.widget.ImageView)finder.castView(view, R.id.input_voice_iv, "field 'inputVoiceIv'");
    }

    @Override
    public void reset(T _instance)
    {
        // The base fields are reset before this screen's own fields.
        super.reset(_instance);

        // reset clears every field that inject binds, so each newly bound field needs a matching
        // null line here.
        _instance.recycleView = null;
        _instance.replyText = null;
        _instance.replyBtn = null;
        _instance.replyContain = null;
        _instance.guideImage = null;
        _instance.mMainContain = null;
        _instance.soundRecordView = null;
        _instance.soundRecordBtn = null;
        _instance.inputTextIv = null;
        _instance.inputVoiceIv = null;
    }
}
