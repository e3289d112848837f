package com.dalrania.lightinquiry.ui.frg.advisory;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.dalrania.lightinquiry.bean.Question;
import com.dalrania.lightinquiry.ui.widget.indexView.CharacterParser;

/**
 * Builds the searchable questions of CommonProblemFrg (name, header letter, initials, pinyin) from
 * its question names, off the main thread.
 */
public class QuestionLoader implements Runnable {
    private final CommonProblemFrg frg;

    public QuestionLoader(CommonProblemFrg frg) {
        this.frg = frg;
    }

    @Override
    public void run() {
        CharacterParser parser = CharacterParser.getInstance();
        List<Question> loaded = new ArrayList<>();
        for (String name : CommonProblemFrg.sampleQuestions) {
            String pinyin = parser.getSelling(name);
            String header = pinyin.length() > 0 ? pinyin.substring(0, 1) : "";
            loaded.add(new Question(name, header, parser.getSellingForLetter(name), pinyin));
        }
        // handed over on the main thread, where the search filters the list
        new Handler(Looper.getMainLooper()).post(() -> frg.questions.addAll(loaded));
    }
}
