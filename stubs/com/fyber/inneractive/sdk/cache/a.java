package com.fyber.inneractive.sdk.cache;

/** Stand-in for the ad SDK's cache entry: a key, the file that holds it and how a value is read. */
public interface a {
    void a(Object obj);

    Object a(String str);

    String a();

    String b();

    String c();

    boolean d();
}
