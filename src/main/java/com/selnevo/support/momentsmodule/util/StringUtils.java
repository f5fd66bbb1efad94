/*
 * Static helpers that validate input strings, measure and cut text by a width in which non-ASCII
 * characters count double, highlight a keyword, and turn a Unix time in seconds into a relative or
 * dated label. Others copy text to the clipboard and join collections. The class holds no state.
 */
package com.selnevo.support.momentsmodule.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.ui.util.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * A string of only whitespace is not empty here.
     */
    public static boolean isEmpty(String string) {
        if (string == null || string.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts ASCII digits only; an empty string fails because the pattern needs at least one
     * digit.
     */
    public static boolean isNumber(String str) {
        if (str == null) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("^[0-9]+$");
            Matcher match = pattern.matcher(str);
            if (match.matches() == false) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Exactly 11 ASCII digits, the first being 1.
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        } else {
            if (phone.length() != 11 || !phone.startsWith("1")) {
                return false;
            } else {
                Pattern pattern = Pattern.compile("^[0-9]{11}$");
                Matcher match = pattern.matcher(phone);
                if (match.matches() == false) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Four or more digits with no upper bound; the length check rejects "" before the pattern,
     * which would accept it.
     */
    public static boolean isVerifyCode(String code) {
        if (code == null || code.length() < 4) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher match = pattern.matcher(code);
            if (match.matches() == false) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns true for a weak password, meaning null or fewer than 6 characters; the content is
     * not examined.
     */
    public static boolean isPasswordSimple(String password) {
        if (password == null || password.length() < 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The local part must start and end with a letter or digit, with single separators between;
     * the domain needs one or more labels and a final part of at least two letters.
     */
    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        String check = "^[a-z0-9A-Z](?:[-|_.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        boolean isMatched = matcher.matches();
        return isMatched;
    }


    /**
     * 得到字符串中英文字符的个数
     */
    public static int charCount(String str)
    {
        int count = 0;
        if (str != null)
        {
            for (int i = 0; i < str.length(); ++i)
            {
                char c = str.charAt(i);
                // Counts characters with codes 1 to 127; NUL and every non-ASCII character are
                // skipped.
                if (c > 0 && c < 128)
                {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 去掉字符串中间的\n和\r，收尾的空格，并检查字数
     */
    public static String limitedTrimedString(String string, int limitedLength)
    {
        String trimedString = oneLineString(string);
        return limitedString(trimedString, limitedLength);
    }

    /**
     * Cuts the string so that its stringLength is at most limitedLength. The loop counts ASCII as
     * 1 and other characters as 2 until the count passes twice the limit, then drops the last
     * character read. With "abcdef" and limit 2 it stops at i = 5 and returns "abcd"; with four
     * Chinese characters it stops at i = 3 and keeps two. Null, a negative limit or a string
     * already within limit comes back unchanged.
     */
    public static String limitedString(String string, int limitedLength)
    {
        String limitedString = string;

        if (string != null && stringLength(string) > limitedLength && limitedLength >= 0)
        {
            int length = 0;
            int i = 0;
            for (; length <= 2 * limitedLength && i < string.length(); ++i)
            {
                char c = string.charAt(i);
                if (c > 0 && c < 128)
                {
                    length++;
                } else
                {
                    length += 2;
                }
            }
            limitedString = string.substring(0, i - 1);
        }
        return limitedString;
    }

    /**
     * 计算字符串的长度，1个汉字算两个英文字符
     */
    public static int stringLength(String string)
    {
        int length = 0;
        if (string == null)
        {
        } else
        {
            int charcount = charCount(string);
            // Counts each non-ASCII character as one unit and each ASCII character as half,
            // rounded up: "abc" gives otherCount 3 and length 2, and "ab" plus one Chinese
            // character gives 4 and 2.
            int otherCount = string.length() * 2 - charcount;
            length = otherCount % 2 == 0 ? otherCount / 2 : otherCount / 2 + 1;
        }
        return length;
    }

    /**
     * 去掉字符串中间的\n和\r，收尾的空格
     */
    public static String oneLineString(String string) {
        String trimedString = null;
        if (string != null)
        {
            // trim runs first, then every newline and carriage return is removed, so inner lines
            // are joined with no space between them.
            trimedString = string.trim().replace("\n", "").replace("\r", "");
        }
        return trimedString;
    }

    /**
     * 检查字符串在不在限定的长度范围内
     */
    public static boolean isStringInLimit(String string, int limitedLength)
    {
        // A null string is reported as out of limit.
        boolean isInLimit = false;
        if (string != null)
        {
            if (stringLength(string) <= limitedLength)
            {
                isInLimit = true;
            }
        }
        return isInLimit;
    }

    /**
     * 高亮显示字符串中第一次出现的关键字（不区分大小写）
     */
    public static SpannableStringBuilder getTextWithHighlight(Context context, String string, String hightlight)
    {
        SpannableStringBuilder spannableStringBuilder = null;
        if (string == null)
        {
        } else
        {
            spannableStringBuilder = new SpannableStringBuilder(string);
            if (hightlight != null)
            {
                // Both strings are lowercased so the match ignores case; the span covers the
                // keyword's length from the first hit. Null text gives null, and no hit gives the
                // text with no span.
                String temp = string.toLowerCase();
                int beginIndex = temp.indexOf(hightlight.toLowerCase());
                if (beginIndex < 0)
                {
                } else
                {
                    int endIndex = beginIndex + hightlight.length();
                    ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.color_comment_text_link));
                    spannableStringBuilder.setSpan(span, beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 根据时间字符串格式时间字符串
     */
    public static String timeFormat(long time, String format) {
        // time is in seconds and is converted to milliseconds; the formatter uses the default
        // locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String timeString = simpleDateFormat.format(new Date(time * 1000));
        return timeString;
    }

    public static String timeString(long time) {
        String result = null;
        long nowTime = System.currentTimeMillis();
        // Times in the future are shown as a plain date.
        if (time*1000 > nowTime) {
            result = timeFormat(time, "yyyy-MM-dd");
        } else {
            GregorianCalendar postDate = new GregorianCalendar();
            postDate.setTimeInMillis(time * 1000);
            GregorianCalendar now = new GregorianCalendar();
            int postYear = postDate.get(Calendar.YEAR);
            int nowYear = now.get(Calendar.YEAR);
            int postMonth = postDate.get(Calendar.MONTH); //0-11
            int nowMonth = now.get(Calendar.MONTH);
            // Any other month or year gives a date, so a post on the 31st viewed on the 1st of the
            // next month shows as yyyy-MM-dd, not as yesterday.
            if (postYear != nowYear || postMonth != nowMonth) {
                result = timeFormat(time, "yyyy-MM-dd");
            } else {
                int postDay = postDate.get(Calendar.DATE); //1-31
                int nowDay = now.get(Calendar.DATE);
                boolean isChinese = AppInfo.getInstance().isChinese();
                if (isChinese) {
                    if (postDay == nowDay) {
                        // Elapsed seconds; 3700 seconds is past the hour mark, so 3700/60/60 gives
                        // 1 hour.
                        int timeLong = (int)(System.currentTimeMillis()/1000) - (int)time;
                        if (timeLong < 60) {
                            result = "刚刚";
                        } else if (timeLong < 60 * 60) {
                            result = String.valueOf(timeLong/60) + "分钟前";
                        } else {
                            result = String.valueOf(timeLong/60/60) + "小时前";
                        }
                    } else if (nowDay - postDay == 1) {
                        result = "昨天";
                    } else if (nowDay - postDay <= 3) {
                        result = String.valueOf(nowDay - postDay) + "天前";
                    } else {
                        result = timeFormat(time, "MM-dd HH:mm");
                    }
                } else {
                    // Same rules as the Chinese branch, with English labels.
                    if (postDay == nowDay) {
                        int timeLong = (int)(System.currentTimeMillis()/1000) - (int)time;
                        if (timeLong < 60) {
                            result = "Right now";
                        } else if (timeLong < 60 * 60) {
                            result = String.valueOf(timeLong/60) + "Minutes ago";
                        } else {
                            result = String.valueOf(timeLong/60/60) + "Hours ago";
                        }
                    } else if (nowDay - postDay == 1) {
                        result = "Yesterday";
                    } else if (nowDay - postDay <= 3) {
                        result = String.valueOf(nowDay - postDay) + "Days ago";
                    } else {
                        result = StringUtils.timeFormat(time, "MM-dd HH:mm");
                    }
                }
            }
        }
        return result;
    }

    public static void setClipboardText(Context context, String string)
    {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Stores the text as a plain-text clip that replaces the current primary clip.
        ClipData clipData = ClipData.newPlainText("simple_text", string);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * The separator goes only between items, in the set's iteration order; an empty set yields "".
     */
    public static String combineSet(Set<String> set, String separator)
    {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String item : set)
        {
            if (first)
            {
                first = false;
            } else
            {
                builder.append(separator);
            }
            builder.append(item);

        }
        return builder.toString();
    }

    /**
     * Same joining for a list, by index: ["a", "b"] with "," gives "a,b".
     */
    public static String combineList(List<String> list, String separator)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++)
        {
            if (i > 0)
            {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
