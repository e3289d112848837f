/*
 * Builds once and keeps in a static list the emoticon tokens read by reflection from SmileUtils'
 * static fields whose names getExpressionRes returns; getChehuBuilder hands that list to the
 * keyboard bar builder.
 */
package com.dalrania.lightinquiry.ui.utils.emoji;

import android.content.Context;

import com.dalrania.lightinquiry.ui.emchat.utils.SmileUtils;
import com.lantavel.XhsEmoticonsKeyBoardBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's emoticon set for the keyboard bar: the chat tokens of SmileUtils.
 */
public class EmoticonsUtils {

    private static List<String> tokens;

    /** Builds the emoticon list once. */
    public static void initEmoticonsDB(Context context) {
        // Later calls return at once with the cached list.
        if (tokens != null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (String name : SmileUtils.getExpressionRes(35)) {
            // A name with no matching static field, or a field whose value is not a String, is
            // skipped.
            try {
                list.add((String) SmileUtils.class.getField(name).get(null));
            } catch (Exception ignored) {
            }
        }
        tokens = list;
    }

    public static XhsEmoticonsKeyBoardBar.Builder getChehuBuilder(Context context) {
        initEmoticonsDB(context);
        return new XhsEmoticonsKeyBoardBar.Builder(tokens);
    }
}
