/*
 * Holds constants: a version number, two names made by appending text to this class's qualified
 * name, a wifi-only key and a preference file name.
 */
package com.dalrania.lightinquiry.utils;

/**
 * 配置
 */
public final class KJConfig {

	public final static double VERSION = 2.135;
	public final static String RECEIVER_ERROR = KJConfig.class.getName()
			+ "org.kymjs.android.frame.error";
	public final static String RECEIVER_NOT_NET_WARN = KJConfig.class
			.getName() + "org.kymjs.android.frame.notnet";
	public final static String ONLY_WIFI = "only_wifi";

	public final static String SETTING_FILE = "kjframe_preference";
}
