/*
 * String helpers for validating input, counting and truncating text, formatting for display, and
 * using the clipboard. The length helpers share one rule: a char from 1 to 127 counts as half
 * width, and every other char, including U+0000, counts as full width. charCount, stringLength,
 * limitedString and isStringInLimit all build on that rule. timeString turns a timestamp in
 * seconds into a relative label, in Chinese or English as chosen by AppInfo, and falls back to
 * formatted dates through timeFormat.
 */
package com.selnevo.moments_topic.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.selnevo.moments_topic.R;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.util.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 判断是否是空字符串
     *
     * @param src
     * @return
     */
    public static boolean isEmpty(String src) {
        // A string of only whitespace counts as not empty.
        return (src == null || src.length() == 0);
    }

    /**
     * 判断是否是数字字符串
     *
     * @param src
     * @return
     */
    public static boolean isNumber(String src) {
        if (null == src) {
            return false;
        }
        // The + needs at least one digit, so "" is not a number, and only ASCII 0-9 match.
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(src);
        return matcher.matches();
    }

    /**
     * 判断是否是手机号码
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 ASCII digits that start with 1, such as "13800000000". The length and
        // prefix checks run first, then the regex rejects any non-digit.
        return !(null == phoneNumber || phoneNumber.length() != 11 || !phoneNumber.startsWith("1"))
                && Pattern.compile("^[0-9]{11}$").matcher(phoneNumber).matches();
    }

    /**
     * 判断是否是验证码
     *
     * @param number
     * @return
     */
    public static boolean isVerifyCode(String number) {
        // Needs at least 4 chars, all ASCII digits, with no upper limit: "1234" and "1234567"
        // pass, "123" fails.
        return (!(null == number || number.length() < 4)) && Pattern.compile("^[0-9]*$").matcher(number).matches();
    }

    /**
     * 判断是否是过于简单的密码
     *
     * @param password
     * @return
     */
    public static boolean isPasswordSimple(String password) {
        // Only the length is checked. Null or fewer than 6 chars counts as simple, so "aaaaaa"
        // does not.
        return null == password || password.length() < 6;
    }

    /**
     * 判断是否是邮件地址
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        if (null == email) {
            return false;
        }
        String regex = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 取得字符串中半角字符的个数
     *
     * @param src
     * @return
     */
    public static int charCount(String src) {
        int count = 0; // 半角字符数
        if (null != src) {
            for (int i = 0; i < src.length(); i++) {
                char c = src.charAt(i);
                // Because the test is c > 0, U+0000 counts as full width.
                if (c > 0 && c < 128) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 去除不可用字符，并截取文字（一个中文记为两个字符）
     *
     * @param src
     * @param limitedNumber
     * @return
     */
    public static String limitedTrimedString(String src, int limitedNumber) {
        if (null == src) {
            return null;
        }
        // Trimming and removing line breaks come first, so the limit is measured on the
        // single-line text.
        String str = oneLineString(src);
        return limitedString(str, limitedNumber);
    }

    /**
     * 截取文字（一个中文记为两个字符）
     *
     * @param src
     * @param limitedNumber
     * @return
     */
    public static String limitedString(String src, int limitedNumber) {
        // The limit is in full-width units, where a Chinese char is 1 and an ASCII char is half. A
        // string already within the limit, or a negative limit, is returned as it is.
        if (null == src || stringLength(src) <= limitedNumber || limitedNumber < 0) {
            return src;
        }
        int count = 0;
        int length = 0;
        // count is in half-width units. The loop reads chars until count passes twice the limit.
        // For "abcdef" with limit 2, count reaches 5 after 'e', the loop exits, and the result is
        // "abcd". For "中文字" with limit 2, count reaches 6 after '字' and the result is "中文".
        while (count <= limitedNumber * 2) {
            // Keeps charAt inside the string by returning the whole string if it runs out before
            // count passes the limit.
            if (length >= src.length()) {
                return src;
            }
            char c = src.charAt(length);
            if (c > 0 && c < 128) {
                count++;
            } else {
                count += 2;
            }
            length++;
        }
        // length - 1 drops the last char read, the one that pushed count past the limit.
        return src.substring(0, length - 1);
    }

    /**
     * 取得字符串的长度（一个中文记为一个字符）
     *
     * @param src
     * @return
     */
    public static int stringLength(String src) {
        int res = 0;
        if (null == src) {
            return res;
        }
        int charCount = charCount(src);
        // Half-width chars add 1 and all others add 2, so l is the width in half units, which is
        // then halved and rounded up. "ab中" gives l = 2*3-2 = 4 and a result of 2. "abc" gives l =
        // 3 and a result of 2.
        int l = 2 * src.length() - charCount;
        res = (l % 2 == 0) ? (l / 2) : (l / 2 + 1);
        return res;
    }

    /**
     * 将字符串变为单行显示
     *
     * @param src
     * @return
     */
    public static String oneLineString(String src) {
        if (null == src) {
            return null;
        }
        String str = src.trim();
        // Trimming runs first, so only outer whitespace goes. Inner \n and \r are deleted with no
        // space put in their place, which joins the text on either side.
        str = str.replace("\n", "");
        str = str.replace("\r", "");
        return str;
    }

    /**
     * 判断字符串长度是否在限定范围内（一个中文记为一个字符）
     *
     * @param src
     * @param limitedNumber
     * @return
     */
    public static boolean isStringInLimit(String src, int limitedNumber) {
        // Null is never within the limit. An empty string is within any limit of zero or more.
        return !(null == src || stringLength(src) > limitedNumber);
    }

    public static SpannableStringBuilder getTextWithHighlight(Context context, String src, String keyword) {
        if (src == null) {
            return null;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(src);

        if (keyword != null) {
            // Only the first match, found without regard to case, is coloured. With no match, the
            // text comes back unstyled.
            int index = src.toLowerCase().indexOf(keyword.toLowerCase());
            if (index >= 0) {
                builder.setSpan(new ForegroundColorSpan(ResourceUtils
                                .getColor(context, R.color.color_comment_text_link)), index,
                        index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    // 格式化时间
    public static String timeFormat(long time, String format) {
        // time is in seconds and is multiplied by 1000 for Date. The pattern uses the default
        // locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(time * 1000));
    }

    /**
     * 将时间格式化为距今的描述
     *
     * @param time
     * @return
     */
    public static String timeString(long time) {
        String timeString;
        // A timestamp in the future is shown as a plain date.
        if (time * 1000 > System.currentTimeMillis()) {
            timeString = timeFormat(time, "yyyy-MM-dd");
        } else {
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTimeInMillis(time * 1000);
            GregorianCalendar currentGc = new GregorianCalendar();

            int postYear = gc.get(GregorianCalendar.YEAR);
            int currentYear = currentGc.get(GregorianCalendar.YEAR);
            int postMonth = gc.get(GregorianCalendar.MONTH);
            int currentMonth = currentGc.get(GregorianCalendar.MONTH);

            // Only times in the current calendar year and month get a relative label. Anything
            // else, even yesterday across a month boundary, is shown as yyyy-MM-dd.
            if (postYear != currentYear || postMonth != currentMonth) {
                timeString = timeFormat(time, "yyyy-MM-dd");
            } else {
                int postDay = gc.get(GregorianCalendar.DAY_OF_MONTH);
                int currentDay = currentGc.get(GregorianCalendar.DAY_OF_MONTH);
                if (AppInfo.getInstance().isChinese()) {
                    // The difference is between calendar days, not 24-hour spans, so at 00:10 a
                    // post from 23:50 is yesterday. A gap of 2 or 3 days gives "N天前", and a larger
                    // gap gives MM-dd HH:mm.
                    if (postDay != currentDay) {
                        if (currentDay - postDay == 1) {
                            timeString = "昨天";
                        } else if (currentDay - postDay <= 3) {
                            timeString = String.valueOf(currentDay - postDay) + "天前";
                        } else {
                            timeString = timeFormat(time, "MM-dd HH:mm");
                        }
                    } else {
                        // On the same day, the gap is taken in seconds: under 60 is "just now",
                        // under 3600 is whole minutes, otherwise whole hours. For example, 150 s
                        // gives "2分钟前" and 5400 s gives "1小时前".
                        int currentTime = (int)(System.currentTimeMillis() / 1000);
                        int dis = currentTime - (int)time;

                        int min = 60;
                        int hour = 60 * 60;

                        if (dis < min) {
                            timeString = "刚刚";
                        } else if (dis < hour) {
                            timeString = String.valueOf(dis / 60) + "分钟前";
                        } else {
                            hour = dis / 60 / 60;
                            timeString = String.valueOf(hour) + "小时前";
                        }
                    }
                } else {
                    // The English labels follow the same rules, with the number joined straight
                    // onto the word, as in "2Days ago".
                    if (postDay != currentDay) {
                        if (currentDay - postDay == 1) {
                            timeString = "Yesterday";
                        } else if (currentDay - postDay <= 3) {
                            timeString = String.valueOf(currentDay - postDay) + "Days ago";
                        } else {
                            timeString = timeFormat(time, "MM-dd HH:mm");
                        }
                    } else {
                        int currentTime = (int)(System.currentTimeMillis() / 1000);
                        int dis = currentTime - (int)time;

                        int min = 60;
                        int hour = 60 * 60;

                        if (dis < min) {
                            timeString = "Right now";
                        } else if (dis < hour) {
                            timeString = String.valueOf(dis / 60) + "Minutes ago";
                        } else {
                            hour = dis / 60 / 60;
                            timeString = String.valueOf(hour) + "Hours ago";
                        }
                    }
                }
            }
        }

        return timeString;
    }

    public static void setClipboardText(Context context, String src) {
        // "simple_text" is the clip's label. src becomes the plain-text content and replaces the
        // current primary clip.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("simple_text", src);
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
    }

    /**
     * combine strings of the set to single string
     *
     * @param src
     * @param separation
     * @return
     */
    public static String combineSet(Set<String> src, String separation) {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        // The flag places the separator only between items. An empty set gives "", a single item
        // gives just that item, and the order follows the set's iteration order.
        for (String string : src) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(separation);
            }

            builder.append(string);
        }

        return builder.toString();
    }

    /**
     * combine string of the list to single string
     *
     * @param src
     * @param separation
     * @return
     */
    public static String combineList(List<String> src, String separation) {
        StringBuilder builder = new StringBuilder();
        // Joins the same way as combineSet but checks the index instead of a flag. ["a","b"] with
        // "," gives "a,b", and a null element is appended as "null".
        for (int i = 0; i < src.size(); i++) {
            if (i > 0) {
                builder.append(separation);
            }
            builder.append(src.get(i));
        }

        return builder.toString();
    }
}
