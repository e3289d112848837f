// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): a share to a WeChat chat (old API).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
