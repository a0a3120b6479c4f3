package com.dortetec.utils;

import java.util.regex.Pattern;

/**
 * Format checks for an Alipay account: an e-mail address or a mobile number.
 */
public class ValidateUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isMobile(String s) {
        return PhoneUtils.isMobileNumber(s);
    }
}
