package com.brabevio.zmt.thirdparty.videoeditor.crop.utils;

public class TimeUtils {
    /**
     * Divides by 60 and 3600, so the input is read as seconds: 3725 gives "01:02:05". Hours above
     * 99 print more than two digits.
     */
    public static String calHourMinSecond(long ms) {
        long second = ms % (60 * 60);//不足一小时的剩余秒数
        long hour = 0, min;
        if (ms >= 60 * 60) {//不少于一个小时
            hour = ms / (60 * 60);
            if (second != 0) {//有剩余的秒
                if (second >= 60) {
                    min = second / 60;
                    second = second % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    min = 0;
                }
            } else {
                min = 0;
                second = 0;
            }
        } else {//小于一个小时

            min = ms / 60;
            second = ms % 60;
            if (second == 0) {
                second = 0;
            }
        }
        return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", second);
    }
}
