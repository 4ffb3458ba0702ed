package com.fyber.inneractive.sdk.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.fyber.inneractive.sdk.flow.x;

/** Stand-in for the ad SDK's ad renderer. */
public interface d {
    void a(int visibility);

    void l();

    void p();

    void q();

    void a(ViewGroup viewGroup);

    void destroy();

    void s();

    View x();

    boolean a(x adContent);

    boolean b(View view);

    int d();

    int n();
}
