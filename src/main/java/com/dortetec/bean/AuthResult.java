/*
 * Parses the map once, in the constructor, into three strings; the getters only return them. A
 * null map, a missing "result" or an absent key leaves the matching fields null.
 */
package com.dortetec.bean;

import java.util.Map;

/**
 * The result map of an Alipay authorisation. Its "result" is a query string holding result_code
 * and auth_code; removeBrackets strips the quotes around each value.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each &-separated pair is split at its first '=', so a value may contain more '='. For
        // example, result_code="200"&auth_code="x1" with removeBrackets gives 200 and x1.
        for (String pair : result.split("&")) {
            int i = pair.indexOf('=');
            // Pairs with no '=' are skipped.
            if (i < 0) {
                continue;
            }
            String value = pair.substring(i + 1);
            // A value that is just one quote both starts and ends with it; length > 1 skips it,
            // since substring(1, 0) would throw.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys are matched as prefixes of the whole pair; if a key occurs twice, the last
            // value wins.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
