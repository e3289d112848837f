// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): a share to QQ (old API).
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
