/*
 * Exposes one method to page JavaScript, under the name held in JS_INTERFACE, that opens
 * BrandDetailsActivity for a brand id.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebJavaScriptMethods {

	public static String JS_INTERFACE = "JsInterface";
	
	private WebView mWebView;
	
	private Context mContext;
	
	public WebJavaScriptMethods(Context context, WebView webview) {
		this.mContext = context;
		this.mWebView = webview;
	}

	@JavascriptInterface
	public void startBrandDetailsActivity(String id){
		Intent intent=new Intent();
		intent.setClass(mContext, BrandDetailsActivity.class);
		// Integer.valueOf throws on a null or non-numeric id, so a bad id from the page never
		// reaches the activity; the extra is stored as an Integer.
		intent.putExtra("id", Integer.valueOf(id));
		mContext.startActivity(intent);
		
	}
}
