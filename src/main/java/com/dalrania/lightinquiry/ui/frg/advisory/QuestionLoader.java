package com.dalrania.lightinquiry.ui.frg.advisory;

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
        for (String name : CommonProblemFrg.sampleQuestions) {
            String pinyin = parser.getSelling(name);
            String header = pinyin.length() > 0 ? pinyin.substring(0, 1) : "";
            frg.questions.add(new Question(name, header, parser.getSellingForLetter(name), pinyin));
        }
    }
}
