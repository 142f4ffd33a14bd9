/*
 * Formats a count of seconds as colon-separated, zero-padded hours, minutes and seconds.
 */
package com.brabevio.zmt.thirdparty.videoeditor.crop.utils;

public class TimeUtils {
    /**
     * 3725 seconds gives "01:02:05". Hours above 99 print more than two digits.
     */
    public static String calHourMinSecond(long seconds) {
        // Keeps only the part under an hour, so 3725 gives 125 here and the hours are taken
        // separately.
        long second = seconds % (60 * 60);//不足一小时的剩余秒数
        long hour = 0, min;
        if (seconds >= 60 * 60) {//不少于一个小时
            hour = seconds / (60 * 60);
            if (second != 0) {//有剩余的秒
                // With 125 left over, this yields 2 minutes and 5 seconds.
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

            // Under an hour the hour stays 0, so 125 seconds formats as "00:02:05".
            min = seconds / 60;
            second = seconds % 60;
            if (second == 0) {
                second = 0;
            }
        }
        return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", second);
    }
}
