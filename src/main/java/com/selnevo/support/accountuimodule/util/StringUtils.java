/*
 * Small static helpers for validating input strings, measuring and truncating text by display
 * width, highlighting a match, formatting timestamps in seconds, copying to the clipboard, and
 * joining collections. The width helpers share one rule: an ASCII character counts as half a unit
 * and any other character as one unit. charCount, stringLength and limitedString all build on that
 * rule.
 */
package com.selnevo.support.accountuimodule.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.util.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNumber(String str) {
        if (str == null) {
            return false;
        }
        // "+" needs at least one digit, so an empty string returns false.
        Pattern pattern = Pattern.compile("^[0-9]+$");
        return pattern.matcher(str).matches();
    }

    /**
     * Accepts exactly 11 digits with a leading 1. The length and prefix checks run before the
     * pattern is even compiled.
     */
    public static boolean isPhoneNumber(String str) {
        if (str != null && str.length() == 11 && str.startsWith("1")) {
            Pattern pattern = Pattern.compile("^[0-9]{11}$");
            return pattern.matcher(str).matches();
        }
        return false;
    }

    /**
     * At least four characters, all of them digits; for example, "0123" passes and "12a4" fails.
     */
    public static boolean isVerifyCode(String str) {
        if (str != null && str.length() >= 4) {
            Pattern pattern = Pattern.compile("^[0-9]*$");
            return pattern.matcher(str).matches();
        }

        return false;
    }

    /**
     * Judges by length alone: null or fewer than six characters counts as simple, and anything
     * longer counts as not simple whatever its characters are.
     */
    public static boolean isPasswordSimple(String str) {
        if (str == null || str.length() < 6) {
            return true;
        }
        return false;
    }

    public static boolean isEmail(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        return pattern.matcher(str).matches();
    }

    public static int charCount(String str) {
        int count = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                // Counts characters from 1 to 127, that is ASCII without NUL. A NUL character
                // therefore counts as non-ASCII in the width helpers.
                if (ch > 0 && ch < 128) {
                    count++;
                }
            }
        }
        return count;
    }

    public static String limitedTrimedString(String str, int maxWidth) {
        String trimedStr = oneLineString(str);
        return limitedString(trimedStr, maxWidth);
    }

    /**
     * The loop counts ASCII as 1 and other characters as 2, so the limit is 2 * maxWidth. It stops
     * one character past the limit, and substring(0, i - 1) removes that character. For example,
     * "abcdef" with maxWidth 2 gives "abcd", and four Chinese characters with maxWidth 2 give the
     * first two. A string already within the limit, or a negative maxWidth, is returned unchanged.
     */
    public static String limitedString(String str, int maxWidth) {
        if (str != null && stringLength(str) > maxWidth && maxWidth >= 0) {
            int i = 0;
            int count = 0;
            while (count <= 2 * maxWidth && i < str.length()) {
                char ch = str.charAt(i);
                if (ch > 0 && ch < 128) {
                    count++;
                } else {
                    count += 2;
                }
                i++;
            }
            str = str.substring(0, i - 1);
        }

        return str;
    }

    /**
     * Equals (ASCII count + 2 × other count) / 2, rounded up. For example, "ab" plus one Chinese
     * character gives (2 + 2) / 2 = 2, and "abc" gives 3, which is odd, so it becomes 1 + 1 = 2.
     */
    public static int stringLength(String str) {
        if (str == null) {
            return 0;
        }

        int utf8Count = StringUtils.charCount(str);
        int utf16Count = str.length() * 2 - utf8Count;
        int count;
        if (utf16Count % 2 == 0) {
            count = utf16Count / 2;
        } else {
            count = utf16Count / 2 + 1;
        }

        return count;
    }

    public static String oneLineString(String s) {
        if (s == null) {
            return null;
        }
        // Trims first, then removes every CR and LF, including those inside the text, so the lines
        // are joined without a space.
        return s.trim().replace("\n", "").replace("\r", "");
    }

    public static boolean isStringInLimit(String s, int maxLen) {
        // A null string is never within the limit. The limit uses the half-width units of
        // stringLength.
        if (s == null || stringLength(s) > maxLen) {
            return false;
        }
        return true;
    }

    public static SpannableStringBuilder getTextWithHighlight(Context context, String str, String highlightStr) {
        if (str == null) {
            return null;
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(str);
        if (highlightStr != null) {
            // The search ignores case, and only the first match is colored.
            int idx = str.toLowerCase().indexOf(highlightStr.toLowerCase());
            if (idx >= 0) {
                int end = idx + highlightStr.length();
                int color = ResourceUtils.getColor(context, R.color.color_comment_text_link);
                spanBuilder.setSpan(new ForegroundColorSpan(color), idx, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanBuilder;
    }

    /**
     * The input is in seconds and is converted to milliseconds. The result uses the device's
     * default time zone and locale.
     */
    public static String timeFormat(long timeSeconds, String formatStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);

        return simpleDateFormat.format(new Date(timeSeconds * 1000));
    }


    public static String timeString(long timeSeconds) {
        String str = null;

        // A time in the future is shown as a full date. A past time in a different year or month
        // also gets a full date, in the final else branch.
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

            // Within the same month, the output depends on the day difference. For example, if it
            // is now the 10th, a time on the 9th gives yesterday, a time on the 8th gives "2" plus
            // days ago, and a time on the 5th gives MM-dd HH:mm.
            if (year1 == year2 && month1 == month2) {
                int day1 = cal1.get(Calendar.DATE);
                int day2 = cal2.get(Calendar.DATE);

                // The Chinese and English branches follow the same thresholds and differ only in
                // their text.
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
                        // Elapsed seconds on the same day: under 60 gives the just-now text, under
                        // 3600 gives whole minutes, and otherwise whole hours. For example, 5400
                        // seconds gives 1 hour.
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
                        // Same thresholds as the Chinese branch. The number is joined straight to
                        // the English word with no space, for example "90Minutes ago".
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

    public static void setClipboardText(Context context, String copyText) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with the fixed label "simple_text", and it replaces the current
        // primary clip.
        ClipData clipData = ClipData.newPlainText("simple_text", copyText);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Joins in the set's iteration order, with a separator only between items. An empty set gives
     * "".
     */
    public static String combineSet(Set<String> set, String seperator) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = set.iterator();
        boolean isFirst = true;
        while (it.hasNext()) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(seperator);
            }
            sb.append(it.next());
        }

        return sb.toString();
    }

    /**
     * Joins the list in index order, with the separator before every item except the first. An
     * empty list gives "".
     */
    public static String combineList(List<String> list, String seperator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(seperator);
            }
            sb.append(list.get(i));
        }

        return sb.toString();
    }
}
