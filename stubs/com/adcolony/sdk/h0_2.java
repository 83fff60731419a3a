/*
 * Stand-in for a message of the AdColony SDK (not served here): a() is the message's data.
 */
package com.adcolony.sdk;

import org.json.JSONObject;

public final class h0_2 {
    private final JSONObject data;

    public h0_2(JSONObject data) {
        this.data = data;
    }

    public JSONObject a() {
        return data;
    }
}
