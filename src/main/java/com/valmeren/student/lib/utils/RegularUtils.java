/*
 * Checks strings against fixed regexes; null or empty input gives false before any matching.
 */
package com.valmeren.student.lib.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtils {

    /**
     * The whole string must be 11 digits: 1, then a digit from 3 to 9, then nine more.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    public static boolean isMobile(String input) {
        return isMatch(REGEX_MOBILE, input);
    }

    public static boolean isEmail(String input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isMatch(String regex, String input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
