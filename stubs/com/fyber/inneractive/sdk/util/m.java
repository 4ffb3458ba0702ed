package com.fyber.inneractive.sdk.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Stand-in for the ad SDK's unit conversion. */
public final class m {
    /** The pixels of dp at the display's density. */
    public static int a(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }
}
