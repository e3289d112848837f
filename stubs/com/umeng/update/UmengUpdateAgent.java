// Stand-in for the Umeng update SDK: there is no update service, so a check finds nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void forceUpdate(Context context) {
    }
}
