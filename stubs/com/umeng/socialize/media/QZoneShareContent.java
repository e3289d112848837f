// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): a share to QZone (old API).
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
