package com.selnevo.amaze.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.selnevo.support.accountuimodule.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The app's text checks and formatting, by the rules of the account module's StringUtils: lengths
 * count an ASCII character as half a unit and any other as one, phone numbers have 11 digits
 * starting with 1, codes at least 4 digits, passwords at least 6 characters.
 */
public class StringUtils2 {

    /** Length in units, e.g. "ab中" is 2. */
    public static int getLength(String text) {
        return StringUtils.stringLength(text);
    }

    public static int countLength(String text) {
        return getLength(text);
    }

    public static int getCharLength(String text) {
        return getLength(text);
    }

    public static int getTextLength(String text) {
        return getLength(text);
    }

    public static int measureWidth(String text) {
        return getLength(text);
    }

    /** The longest start of text that is at most max units long. */
    public static String truncate(String text, int max) {
        return StringUtils.limitedString(text, max);
    }

    public static String clip(String text, int max) {
        return truncate(text, max);
    }

    /** Number of ASCII characters. */
    public static int countLatin(String text) {
        return StringUtils.charCount(text);
    }

    /** Number of the other (CJK and further) characters. */
    public static int countCjk(String text) {
        return text == null ? 0 : text.length() - countLatin(text);
    }

    public static boolean isValidPhone(String text) {
        return StringUtils.isPhoneNumber(text);
    }

    /** Whether the account typed is a number (so taken for a phone), not a mail address. */
    public static boolean isPhone(String text) {
        return StringUtils.isNumber(text);
    }

    public static boolean looksLikePhone(String text) {
        return isPhone(text);
    }

    public static boolean isValidEmail(String text) {
        return StringUtils.isEmail(text);
    }

    public static boolean isValidMail(String text) {
        return isValidEmail(text);
    }

    public static boolean isValidCode(String text) {
        return StringUtils.isVerifyCode(text);
    }

    public static boolean isValidVerifyCode(String text) {
        return isValidCode(text);
    }

    public static boolean isInvalidPassword(String text) {
        return StringUtils.isPasswordSimple(text);
    }

    public static boolean isPasswordInvalid(String text) {
        return isInvalidPassword(text);
    }

    /** "Just now", "5 minutes ago" ... or a date, for a time in Unix seconds. */
    public static String formatTime(long seconds) {
        return StringUtils.timeString(seconds);
    }

    /** text with the first match of keyword (ignoring case) in the link colour. */
    public static SpannableStringBuilder highlightKeyword(Context context, String text, String keyword) {
        return StringUtils.getTextWithHighlight(context, text, keyword);
    }

    public static SpannableStringBuilder highlightPrefix(Context context, String text, String prefix) {
        return highlightKeyword(context, text, prefix);
    }

    public static SpannableStringBuilder stylePrefix(Context context, String text, String prefix) {
        return highlightKeyword(context, text, prefix);
    }

    /** Trimmed, on one line. */
    public static String normalizeQuery(String query) {
        return StringUtils.oneLineString(query);
    }

    public static String formatTag(String tag) {
        return StringUtils.oneLineString(tag);
    }

    public static String join(Iterable<String> items, String separator) {
        return TextUtils.join(separator, items);
    }

    public static void copyToClipboard(Context context, String text) {
        StringUtils.setClipboardText(context, text);
    }

    /** key encoded for a URL (UTF-8). */
    public static String encodeKey(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return key;
        }
    }
}
