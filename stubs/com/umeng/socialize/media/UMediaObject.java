// Stand-in for the Umeng social SDK (a share/sign-in service that can't be had): something that can be shared.
package com.umeng.socialize.media;

public abstract class UMediaObject {
}
