package com.fyber.inneractive.sdk.flow;

import android.util.Log;

import com.fyber.inneractive.sdk.dv.i;

/** Stand-in for the ad SDK's base renderer: the spot to render and its ad content. */
public abstract class A {
    public Object a;
    public x b;

    protected void C() {
    }

    protected void b(i ad) {
    }

    /** Logs a session event with its display type. */
    public static void a(com.fyber.inneractive.sdk.cache.session.enums.a event,
            com.fyber.inneractive.sdk.cache.session.enums.c displayType) {
        Log.i("IASession", event + " " + displayType);
    }

    public void destroy() {
        a = null;
        b = null;
    }
}
