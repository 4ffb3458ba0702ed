package com.fyber.inneractive.sdk.dv.banner;

import com.fyber.inneractive.sdk.config.T;
import com.fyber.inneractive.sdk.dv.a;
import com.fyber.inneractive.sdk.interfaces.d;

/** Stand-in for the ad SDK's DV banner holder: the ad, its unit config, listener, renderer and AdView, and
 * whether an impression is pending. */
public class b extends a {
    public Object b;
    public T d;
    public Object g;
    public d h;
    public Object i;
    public boolean j;
}
