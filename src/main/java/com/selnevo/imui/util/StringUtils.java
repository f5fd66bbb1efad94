package com.selnevo.imui.util;

import com.selnevo.support.framework.appinfo.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * String checks and time formatting for the IM screens (same rules as the other modules' copies).
 */
public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * timeSeconds is Unix seconds, converted to milliseconds. Formatting uses the default locale
     * and time zone.
     */
    public static String timeFormat(long timeSeconds, String formatStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);

        return simpleDateFormat.format(new Date(timeSeconds * 1000));
    }


    /**
     * Future times get a full date, and so does any time outside the current calendar month.
     * Within the month, day differences give yesterday, 2 to 3 days ago, or MM-dd HH:mm. The same
     * day gives just now, minutes, or hours, in Chinese or English according to AppInfo.
     */
    public static String timeString(long timeSeconds) {
        String str = null;

        if (timeSeconds * 1000 > System.currentTimeMillis()) {
            str = timeFormat(timeSeconds, "yyyy-MM-dd");
        } else {
            GregorianCalendar cal1 = new GregorianCalendar();
            cal1.setTimeInMillis(timeSeconds * 1000);

            GregorianCalendar cal2 = new GregorianCalendar();

            int year1 = cal1.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            int month1 = cal1.get(Calendar.MONTH);
            int month2 = cal2.get(Calendar.MONTH);

            if (year1 == year2 && month1 == month2) {
                int day1 = cal1.get(Calendar.DATE);
                int day2 = cal2.get(Calendar.DATE);

                if (AppInfo.getInstance().isChinese()) {
                    if (day1 != day2) {
                        int different_day = day2 - day1;
                        if (different_day == 1) {
                            str = "昨天";
                        } else if (different_day <= 3) {
                            str = different_day + "天前";
                        } else {
                            str = timeFormat(timeSeconds, "MM-dd HH:mm");
                        }
                    } else {
                        // Elapsed seconds, divided with rounding down. For example, 150 gives 2
                        // minutes and 7300 gives 2 hours.
                        int different_time = (int) (System.currentTimeMillis() / 1000) - (int) timeSeconds;
                        if (different_time < 60) {
                            str = "刚刚";
                        } else if (different_time < 3600) {
                            str = different_time / 60 + "分钟前";
                        } else {
                            str = different_time / 60 / 60 + "小时前";
                        }
                    }
                } else {
                    if (day1 != day2) {
                        int different_day = day2 - day1;
                        if (different_day == 1) {
                            str = "Yesterday";
                        } else if (different_day <= 3) {
                            str = different_day + "Days ago";
                        } else {
                            str = timeFormat(timeSeconds, "MM-dd HH:mm");
                        }
                    } else {
                        int different_time = (int) (System.currentTimeMillis() / 1000) - (int) timeSeconds;
                        if (different_time < 60) {
                            str = "Right now";
                        } else if (different_time < 3600) {
                            str = different_time / 60 + "Minutes ago";
                        } else {
                            str = different_time / 60 / 60 + "Hours ago";
                        }
                    }
                }
            } else {
                str = timeFormat(timeSeconds, "yyyy-MM-dd");
            }
        }

        return str;
    }
}
