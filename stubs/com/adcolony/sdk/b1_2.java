/*
 * Stand-in for the AdColony SDK's ad web view (not served here): a view whose background a
 * message can make transparent.
 */
package com.adcolony.sdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class b1_2 extends FrameLayout {
    public b1_2(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Makes the view's background transparent, or opaque black again. */
    public static void a(b1_2 view, boolean transparent) {
        view.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.BLACK);
    }
}
