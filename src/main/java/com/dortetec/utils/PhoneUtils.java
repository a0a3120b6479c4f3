package com.dortetec.utils;

/**
 * Mainland mobile number check: 11 digits starting with 13-19.
 */
public class PhoneUtils {

    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
