package com.fyber.inneractive.sdk.util;

import android.util.Log;

/** Stand-in for the ad SDK's log. */
public final class IAlog {
    public static final String TAG = "IAlog";

    public static void f(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    /** The prefix that names the object logging. */
    public static String a(Object obj) {
        return obj.getClass().getSimpleName() + ": ";
    }
}
