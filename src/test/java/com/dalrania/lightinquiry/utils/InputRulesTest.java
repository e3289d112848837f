package com.dalrania.lightinquiry.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules the feedback, question, address and register screens check before sending. */
public class InputRulesTest {

    @Test
    public void contentPhoneAndNameRules() {
        // Feedback: a purely numeric text is refused first, special characters next.
        assertTrue(RegularUtils.isNumeric("123456"));
        assertFalse(RegularUtils.isNumeric(""));
        assertTrue(RegularUtils.isAccordContent("刹车时方向盘抖动，怎么办？"));
        assertFalse(RegularUtils.isAccordContent("<script>"));
        assertFalse(RegularUtils.isAccordContent("价格$100"));
        // Prize address: 11-digit mobile number, name in Chinese or English letters only.
        assertTrue(StringUtils.isPhone("13800138000"));
        assertFalse(StringUtils.isPhone("1380013800"));
        assertFalse(StringUtils.isPhone("23800138000"));
        assertTrue(StringUtils.isEnglishOrChinese("张三Tom"));
        assertFalse(StringUtils.isEnglishOrChinese("张三1"));
        assertTrue(StringUtils.isNickName("车主_01"));
        assertFalse(StringUtils.isNickName("a"));
        // Indicator light text arrives as markup.
        assertEquals("灯亮 & 检查", StringUtils.tagfilter("<p>灯亮 &amp; 检查</p>"));
    }

    @Test
    public void timesShownInLists() {
        long now = 1_700_000_000_000L;
        assertEquals("刚刚", DateUtils.dateDiffs(String.valueOf(now / 1000 - 30), now));
        assertEquals("5分钟前", DateUtils.dateDiffs(String.valueOf(now / 1000 - 300), now));
        assertEquals("3小时前", DateUtils.dateDiffs(String.valueOf(now / 1000 - 3 * 3600), now));
        assertEquals("2天前", DateUtils.dateDiffs(String.valueOf(now / 1000 - 2 * 86400), now));
        assertEquals("02:05", DateUtils.getMin(125));
        assertEquals("01:01", DateUtils.stampToDateMs("61000"));
        assertEquals(DateUtils.getDateByLongWithFormat(now, "yyyy/MM/dd"),
                new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date(now)));
        assertEquals("1.50KB", FileUtils.byte2FitMemorySize(1536));
        assertEquals("01:02:03", FileUtils.getTime(3723));
    }
}
