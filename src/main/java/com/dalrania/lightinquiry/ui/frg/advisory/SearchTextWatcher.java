package com.dalrania.lightinquiry.ui.frg.advisory;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search box of CommonProblemFrg: while text is typed the matching question names show in the
 * search list; an empty box hides the list again.
 */
public class SearchTextWatcher implements TextWatcher {
    private final CommonProblemFrg frg;

    public SearchTextWatcher(CommonProblemFrg frg) {
        this.frg = frg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        frg.searchList.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        if (text.length() > 0) {
            frg.filterQuestions(text);
        }
    }
}
