/*
 * Converts between date strings, millisecond or second timestamps, and display text. It uses the
 * device's default locale and time zone throughout. getTime and getTimes build relative labels
 * such as minutes or hours ago for today's items, and a month-day label for older ones.
 */
package com.dalrania.lightinquiry.frame.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间与日期相互转换的工具类
 */

public class TimeUtils {
    // 日期转时间戳
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // A string that does not match the pattern throws ParseException to the caller.
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

   // 时间戳转日期
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null or non-numeric string throws NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    // 时间戳转日期
    public static String stampToDate(String s , String format) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

   // 将时间戳 转时间
    public static String stampToDateMs(String s) {
        String res;
        // The hour is dropped. For example, 3,725,000 ms (1 h 2 min 5 s) shows as "02:05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    // 秒数转“xx:xx:xx”的时间格式
    public static String secToTime(int time) {
        String timeStr = null;
        int hour;
        int minute;
        int second;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;//获取分钟
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour < 24){
                minute = minute % 60;
                // The remaining seconds come from the total. For 3725: 3725 - 3600 - 2*60 = 5.
                second = time - hour*3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
                }else {
                    //时间为天
                    int  day=hour/24;
                    hour=hour%24;
                    minute=minute-(day*24)*60-hour*60;
                    timeStr = unitFormat(day) + "天"+unitFormat(hour)+"小时"+unitFormat(minute)+"分钟";

                }
            }
        }
        return timeStr;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Values from 0 to 9 are zero-padded to two digits. Other values, including negative ones,
        // are printed as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
    public static void main(String []  args){
        // 600000 s gives minute 10000, hour 166 and day 6, so this prints "06天22小时40分钟".
        System.out.println(secToTime(600000));
    }


    /**用于List界面年时间变为时间
     * @param time 日期时间字符串
     * @param format 日期格式
     * @return 时间变为指定格式
     */
    public static  String getTime(String time , String format){
        // An empty or null input gives "", and "今天" is returned unchanged.
        if (TextUtils.isEmpty(time)) {
            time = "";
        } else {
            if (!"今天".equals(time)){
            String[] timelist= time.split(" ");
            long ll=System.currentTimeMillis();

            // The date part before the space is compared with today formatted by format. This only
            // matches when format describes that date part, such as "yyyy-MM-dd".
            if (timelist[0].equals(TimeUtils.stampToDate(String.valueOf(ll),format))) {
                try {
                    // Within the hour it shows whole minutes ago. Otherwise it shows whole hours
                    // ago: 90 minutes earlier gives 5,400,000 / 3,600,000 = "1小时前".
                    if(((ll-Long.valueOf(TimeUtils.dateToStamp(time)))<3600*1000)){
                        long a=ll-Long.valueOf(TimeUtils.dateToStamp(time));
                        time = String.valueOf(a/(60*1000)+"分钟前");
                    }else{
                        long aa=ll-Long.valueOf(TimeUtils.dateToStamp(time));
                        time = String.valueOf(aa/(60*60*1000))+"小时前";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    time = "";
                }
            } else {
                try {
                    // This drops the first five characters. For a "yyyy-MM-dd" date that leaves
                    // "MM-dd". If the string is shorter, the exception is swallowed and the input
                    // is returned as it was.
                    time = timelist[0].substring(5, timelist[0].length());
                }catch (Exception e){

                }
            }}}
        return time;
    }

    /**将服务器传过来的时间戳转为想要得到的格式
     * @param times 秒级时间戳
     * @param format 日期格式
     * @return
     */
    public  static  String  getTimes(String times , String format){
        if (TextUtils.isEmpty(times)) {
            times = "";
        } else {
            if (!"今天".equals(times)){
                // Server values are in seconds, so they are scaled to milliseconds. A non-numeric
                // value throws NumberFormatException here, outside the try.
                times=String.valueOf(Long.valueOf(times)*1000);
                long ll=System.currentTimeMillis();
                // Same-day is decided by formatting both timestamps with format. A format without
                // a date part would treat every timestamp as today.
                if (TimeUtils.stampToDate(times,format).equals(TimeUtils.stampToDate(String.valueOf(ll),format))) {
                    try {
                        if(((ll-Long.valueOf(times))<3600*1000)){

                            long a=ll-Long.valueOf(times);
                            times = String.valueOf(a/(60*1000)+"分钟前");
                        }else{
                            long aa=ll-Long.valueOf(times);
                            times = String.valueOf(aa/(60*60*1000))+"小时前";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        times = "";

                    }
                } else {
                    try {
                            // Older timestamps become month-day text.
                            times = TimeUtils.stampToDate(times,"MM-dd");
                    }catch (Exception e){

                    }


                }}
        }
        return times;
    }
}
