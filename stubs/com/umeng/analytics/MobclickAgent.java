// Stand-in for the Umeng analytics SDK: nothing is collected or sent.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onProfileSignOff() {
    }
}
