// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): the platforms to share to or sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA }
