/*
 * Stand-in for the AdColony SDK's JSON helper (not served here): b reads a boolean entry, false
 * when missing.
 */
package com.adcolony.sdk;

import org.json.JSONObject;

public final class c0_2 {
    private c0_2() {
    }

    public static boolean b(JSONObject data, String key) {
        return data.optBoolean(key);
    }
}
