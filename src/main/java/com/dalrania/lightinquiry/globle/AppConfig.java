/*
 * Mutable static globals: a music id, a position, and the string "user_info".
 */
package com.dalrania.lightinquiry.globle;

public class AppConfig
{
	public static long MUSIC_ID = 0;
	public static int MUSIC_POSITION = 0;
	public static String USER_INFO = "user_info";
}
