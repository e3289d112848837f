// Stand-in for the old WeChat SDK (payment, can't be had): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
