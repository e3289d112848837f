/*
 * Turns emoticon tokens in chat text into inline pictures. A static block reads the token fields
 * by reflection into an ordered map from token to drawable name. getSmiledText looks up each name
 * as a drawable resource and spans every match. containsKey tests a whole token, and
 * getExpressionRes lists the names.
 */
package com.dalrania.lightinquiry.ui.emchat.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat emoticons: a text token such as "[):]" stands for the drawable ee_1..ee_35. The public
 * static fields are read by name (reflection) from the emoticon grid, so their names are the
 * drawable names.
 */
public class SmileUtils {
    public static final String ee_1 = "[):]";
    public static final String ee_2 = "[:D]";
    public static final String ee_3 = "[;)]";
    public static final String ee_4 = "[:-o]";
    public static final String ee_5 = "[:p]";
    public static final String ee_6 = "[(H)]";
    public static final String ee_7 = "[:@]";
    public static final String ee_8 = "[:s]";
    public static final String ee_9 = "[:$]";
    public static final String ee_10 = "[:(]";
    public static final String ee_11 = "[:'(]";
    public static final String ee_12 = "[:|]";
    public static final String ee_13 = "[(a)]";
    public static final String ee_14 = "[8o|]";
    public static final String ee_15 = "[8-|]";
    public static final String ee_16 = "[+o(]";
    public static final String ee_17 = "[<o)]";
    public static final String ee_18 = "[|-)]";
    public static final String ee_19 = "[*-)]";
    public static final String ee_20 = "[:-#]";
    public static final String ee_21 = "[:-*]";
    public static final String ee_22 = "[^o)]";
    public static final String ee_23 = "[8-)]";
    public static final String ee_24 = "[(|)]";
    public static final String ee_25 = "[(u)]";
    public static final String ee_26 = "[(S)]";
    public static final String ee_27 = "[(*)]";
    public static final String ee_28 = "[(#)]";
    public static final String ee_29 = "[(R)]";
    public static final String ee_30 = "[({)]";
    public static final String ee_31 = "[(})]";
    public static final String ee_32 = "[(k)]";
    public static final String ee_33 = "[(F)]";
    public static final String ee_34 = "[(W)]";
    public static final String ee_35 = "[(D)]";

    /**
     * Must equal the number of ee_ fields, since the static block reads ee_1 up to ee_COUNT.
     */
    private static final int COUNT = 35;
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    // token -> drawable name
    private static final Map<String, String> emoticons = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so tokens are tried from ee_1 to ee_35.
        for (int i = 1; i <= COUNT; i++) {
            try {
                // get(null) reads the static value. A missing field is swallowed, and that
                // emoticon is simply left out of the map.
                emoticons.put((String) SmileUtils.class.getField("ee_" + i).get(null), "ee_" + i);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Replaces every known token in the text with its picture.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A null text becomes an empty spannable, so the result is never null.
        Spannable spannable = spannableFactory.newSpannable(text == null ? "" : text);
        for (Map.Entry<String, String> entry : emoticons.entrySet()) {
            // Looks up the resource by name. A result of 0 means no drawable has that name, and
            // the token then stays plain text.
            int res = context.getResources().getIdentifier(entry.getValue(), "drawable", context.getPackageName());
            if (res == 0) {
                continue;
            }
            // Pattern.quote is needed because tokens hold regex characters such as [, ( and |.
            // Unquoted, "[:D]" would be a character class matching a single ':' or 'D'.
            Matcher matcher = Pattern.compile(Pattern.quote(entry.getKey())).matcher(spannable);
            while (matcher.find()) {
                // For "ok[:D]" the match runs from 2 to 6, and those four characters are drawn as
                // one picture.
                spannable.setSpan(new ImageSpan(context, res), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static boolean containsKey(String key) {
        // Matches only whole tokens, brackets included: "[:D]" is found, ":D" is not.
        return emoticons.containsKey(key);
    }

    /**
     * The drawable names ee_1..ee_count.
     */
    public static ArrayList<String> getExpressionRes(int count) {
        ArrayList<String> names = new ArrayList<>();
        // count is not limited to COUNT; names are built from 1 to count inclusive.
        for (int i = 1; i <= count; i++) {
            names.add("ee_" + i);
        }
        return names;
    }
}
