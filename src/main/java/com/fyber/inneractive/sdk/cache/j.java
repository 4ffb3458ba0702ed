/*
 * Keeps a string and a file name derived from its hash code, and passes string values through its
 * conversion methods unchanged.
 */
package com.fyber.inneractive.sdk.cache;

public final class j implements a {
    public final String a;
    public final String b;

    public j(String str) {
        this.a = str;
        // Equal strings always give the same name, and a negative hash keeps its sign: a hash of
        // -42 gives template_-42.html.
        this.b = String.format("template_%d.html", str.hashCode());
    }

    @Override
    public final void a(Object obj) {
        // Only checks that the value is a String
        String str = (String) obj;
    }

    @Override
    public final Object a(String str) {
        return str;
    }

    @Override
    public final String a() {
        return this.a;
    }

    @Override
    public final String b() {
        return this.b;
    }

    @Override
    public final String c() {
        return this.b;
    }

    @Override
    public final boolean d() {
        return true;
    }
}
