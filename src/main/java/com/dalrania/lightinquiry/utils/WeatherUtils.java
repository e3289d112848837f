/*
 * Translates a weather name key into a small integer code with a single switch.
 */
package com.dalrania.lightinquiry.utils;

public class WeatherUtils {

  /**
   * Returns codes 1 through 32 in the order the 32 keys are listed; for example, "qing" gives 16
   * and "yin" gives 25. Matching is exact and case-sensitive, so any other string, including an
   * empty one, gives 0. A null name throws NullPointerException, as any switch on a String does.
   */
  public static int getResId(String name){
        switch (name) {
            case "baoxue":
                return 1;
            case "baoyu":
                return 2;
            case "baoyuzhuandabaoyu":
                return 3;
            case "dabaoyu":
                return 4;
            case "daxue":
                return 5;
            case "daxuezhuanbaoxue":
                return 6;
            case "dayu":
                return 7;
            case "dayuzhuanbaoyu":
                return 8;

            case "dongyu":
                return 9;
            case "duoyun":
                return 10;
            case "fuchen":
                return 11;
            case "leizhenyu":
                return 12;
            case "leizhenyubanyoubingbao":
                return 13;
            case "mai":
                return 14;
            case "qiangshachenbao":
                return 15;
            case "qing":
                return 16;

            case "shachenbao":
                return 17;
            case "tedabaoyu":
                return 18;
            case "wu":
                return 19;
            case "xiaoxue":
                return 20;
            case "xiaoxuezhuanzhongxue":
                return 21;
            case "xiaoyu":
                return 22;
            case "xiaoyuzhuanzhongyu":
                return 23;
            case "yangsha":
                return 24;

            case "yin":
                return 25;
            case "yujiaxue":
                return 26;
            case "zhenxue":
                return 27;
            case "zhenyu":
                return 28;
            case "zhongxue":
                return 29;
            case "zhongxuezhuandaxue":
                return 30;
            case "zhongyu":
                return 31;
            case "zhongyuzhuandayu":
                return 32;
            // 0 is never used by a listed key, so callers can test for it to detect an
            // unrecognised name.
            default:
                return 0;
        }
    }
}
