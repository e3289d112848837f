/*
 * Converts Chinese text to pinyin through one shared ICU Transliterator that chains Han-Latin with
 * Latin-ASCII, so tone marks are stripped. Characters from 0x4E00 to 0x9FA5 are transliterated one
 * at a time and lower-cased. All other characters pass through unchanged, and a null input returns
 * an empty string.
 */
package com.dalrania.lightinquiry.ui.widget.indexView;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音（ICU 的 Han-Latin 转换，不带声调）：getSelling 得到整串拼音，getSellingForLetter 得到每个字拼音的首字母。
 * 非汉字原样保留
 */
public class CharacterParser {
    private static CharacterParser characterParser;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * Synchronized lazy singleton, so the Transliterator is built once and shared by every caller.
     */
    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /** 一个字的拼音（小写）；不是汉字时原样返回 */
    private String getCharSelling(char c) {
        String s = String.valueOf(c);
        // Characters outside the range keep their case, which is why getSellingForLetter
        // lower-cases its result again.
        if (c < 0x4e00 || c > 0x9fa5) {
            return s;
        }
        return transliterator.transliterate(s).toLowerCase(Locale.ENGLISH);
    }

    /** 整串拼音，例如 "宝马X5" 为 "baomaX5" */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        if (chs == null) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(getCharSelling(chs.charAt(i)));
        }
        return buffer.toString();
    }

    /** 每个字拼音的首字母（小写），例如 "宝马X5" 为 "bmx5" */
    public String getSellingForLetter(String chs) {
        StringBuilder buffer = new StringBuilder();
        if (chs == null) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            String selling = getCharSelling(chs.charAt(i));
            // Skips empty results, so a character that transliterates to nothing adds no letter.
            if (selling.length() > 0) {
                buffer.append(selling.charAt(0));
            }
        }
        return buffer.toString().toLowerCase(Locale.ENGLISH);
    }
}
