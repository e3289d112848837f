package com.lantavel;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.lantavel.view.EmoticonsEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat input bar with an emoticon panel: a voice/keyboard switch, the text field (or the
 * press-to-talk button), the emoticon and "more" buttons and the send button; below them the
 * emoticon grid or the views added with add(). Sending hands the text to the listener.
 */
public class XhsEmoticonsKeyBoardBar extends LinearLayout {

    /** Called when the send button is tapped. */
    public interface KeyBoardBarViewListener {
        void OnSendBtnClick(EmoticonsEditText editText, String msg);
    }

    /** The emoticon set shown in the panel: the text tokens, in order. */
    public static class Builder {
        final List<String> tokens;

        public Builder(List<String> tokens) {
            this.tokens = tokens;
        }
    }

    private final LinearLayout inputRoot;
    private final EmoticonsEditText editText;
    private final Button voiceSwitch;
    private final Button voiceButton;
    private final Button faceButton;
    private final Button moreButton;
    private final Button sendButton;
    private final FrameLayout panelRoot;
    private final GridView faceGrid;
    private final LinearLayout appsRoot;
    private KeyBoardBarViewListener listener;

    public XhsEmoticonsKeyBoardBar(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoardBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputRoot = new LinearLayout(context);
        inputRoot.setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        voiceSwitch = button(context, "语音");
        editText = new EmoticonsEditText(context);
        voiceButton = button(context, "按住 说话");
        voiceButton.setVisibility(GONE);
        faceButton = button(context, "表情");
        moreButton = button(context, "+");
        sendButton = button(context, "发送");
        sendButton.setVisibility(GONE);
        row.addView(voiceSwitch);
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(voiceButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(faceButton);
        row.addView(moreButton);
        row.addView(sendButton);
        panelRoot = new FrameLayout(context);
        panelRoot.setVisibility(GONE);
        faceGrid = new GridView(context);
        faceGrid.setNumColumns(7);
        appsRoot = new LinearLayout(context);
        panelRoot.addView(faceGrid);
        panelRoot.addView(appsRoot);
        inputRoot.addView(row);
        inputRoot.addView(panelRoot);
        addView(inputRoot);

        voiceSwitch.setOnClickListener(v -> {
            boolean toVoice = voiceButton.getVisibility() != VISIBLE;
            normalStatus();
            voiceButton.setVisibility(toVoice ? VISIBLE : GONE);
            editText.setVisibility(toVoice ? GONE : VISIBLE);
            voiceSwitch.setText(toVoice ? "键盘" : "语音");
        });
        faceButton.setOnClickListener(v -> showPanel(faceGrid));
        moreButton.setOnClickListener(v -> showPanel(appsRoot));
        sendButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnSendBtnClick(editText, editText.getText().toString());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean empty = TextUtils.isEmpty(s);
                sendButton.setVisibility(empty ? GONE : VISIBLE);
                moreButton.setVisibility(empty ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private static Button button(Context context, String text) {
        Button b = new Button(context);
        b.setText(text);
        return b;
    }

    private void showPanel(View panel) {
        boolean open = panelRoot.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE;
        hideKeyboard();
        faceGrid.setVisibility(panel == faceGrid ? VISIBLE : GONE);
        appsRoot.setVisibility(panel == appsRoot ? VISIBLE : GONE);
        panelRoot.setVisibility(open ? GONE : VISIBLE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** The emoticons offered; tapping one types its token, the last item deletes. */
    public void setBuilder(Builder builder) {
        final List<String> items = new ArrayList<>(builder.tokens);
        items.add("⌫");
        editText.setTokens(builder.tokens);
        faceGrid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        faceGrid.setOnItemClickListener((parent, view, position, id) -> {
            if (position == items.size() - 1) {
                editText.deleteBeforeCursor();
            } else {
                editText.getText().insert(Math.max(editText.getSelectionStart(), 0), items.get(position));
            }
        });
    }

    /** Adds a view to the "more" panel (e.g. the photo / album grid). */
    public void add(View view) {
        appsRoot.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The input area (buttons, field and panels). */
    public View getBottomRoot() {
        return inputRoot;
    }

    /** Closes the panels and the soft keyboard. */
    public void normalStatus() {
        panelRoot.setVisibility(GONE);
        hideKeyboard();
    }

    /** Puts a text back into the field for editing, cursor at its end. */
    public void setReUse(String text) {
        voiceButton.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        voiceSwitch.setText("语音");
        editText.setText(text);
        editText.requestFocus();
        editText.setSelection(editText.length());
    }

    public void setVoiceTouchListener(OnTouchListener listener) {
        voiceButton.setOnTouchListener(listener);
    }

    public void setOnKeyBoardBarViewListener(KeyBoardBarViewListener listener) {
        this.listener = listener;
    }
}
