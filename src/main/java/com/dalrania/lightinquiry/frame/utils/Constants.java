/*
 * Holds fixed string keys and numeric codes shared across the app: storage and extra keys,
 * integral page codes, list view-type codes and audio playback states.
 */
package com.dalrania.lightinquiry.frame.utils;

/**用户一些状态的表示，固定不变信息
 */

public class Constants {
    public static final String   AUDIODOWN="audiodown";
    public static final String AUDIOLIST ="audiolist";
    public static final String PERSIONICON ="persionicon";

    public static final byte WILLDOWN =50;

    public static final int GETINTEGRAL =3;
    public static final int INTEGRALPARTICULAR =2;
    public static final int EXCHANGEHISTORY =1;

    /**
     * These are view-type codes for header and footer rows. They are chosen far from small values
     * so they do not clash with ordinary item types.
     */
    public static final int FOOTER_VIEWTYPE=2222;
    public static final int HEADER_VIEWTYPE=1111;

    public static final int  FOOTER_NORMAL =3333;

    public static final String code="code";
    public static final String phonenum="phonenum";
    public  final static String SKIPTYPE="skiptype";

    public  final static String PLAY_TIME ="play_time";
    public  final static String PLAYER_URL ="player_url";
    public  final static String PLAY_SINGER ="play_singer";
    public  final static String Play_title ="play_title";

    public  final static String Vedio_Progress ="Vedio_Progress";
    public  final static String vedio_play_position="vedio_play_position";
    /**
     * Audio播放状态，播放，暂停，空闲（结束）
     */
    public static final int IDEL=3;
    public static final int PLAY=1;
    public static final int PAUSE=2;
    /**
     * 是否展示完成状态，完成还是未完成
     */
    public static final int ISOK=4;

}
