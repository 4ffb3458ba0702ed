/*
 * Holds the ad content in b, cast to a b holder whose field i is the AdView. a(ViewGroup) attaches
 * that view to a container kept in k, and runs u() on the first render that finds flag j set. s()
 * and destroy() both clear k and empty the container, but only destroy() also destroys the AdView
 * and drops the holder's references. d() and n() read the AdView's size and pass each dimension
 * through m.a.
 */
package com.fyber.inneractive.sdk.dv.banner;

import android.view.View;
import android.view.ViewGroup;

import com.fyber.inneractive.sdk.config.S;
import com.fyber.inneractive.sdk.config.T;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.dv.i;
import com.fyber.inneractive.sdk.flow.A;
import com.fyber.inneractive.sdk.flow.x;
import com.fyber.inneractive.sdk.interfaces.d;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.m;
import com.google.android.gms.ads.AdView;

// Renders a Google AdView banner into a host container.
public final class c extends A implements d {

    //region Members
    public ViewGroup k;
    //endregion

    @Override
    public final void a(int visibility) {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void q() {
    }

    /**
     * After C(), records an impression only when the holder and its ad are both present; the kind
     * is rectangle display for MRECT units and banner display otherwise.
     */
    public final void u() {
        C();
        if(this.b != null){
            b bannerAdHolder = (b) this.b;
            i ad = (i)bannerAdHolder.b;
            if(ad != null) {
                b(ad);
                T spotConfig = bannerAdHolder.d;
                if (spotConfig != null) {
                    // The spot config must be an S, because any other T implementation throws
                    // ClassCastException here.
                    S unitConfig = (S) spotConfig;
                    if (unitConfig.c != null) {
                         A.a(com.fyber.inneractive.sdk.cache.session.enums.a.IMPRESSION,
                                 unitConfig.c.b == UnitDisplayType.MRECT
                                 ? com.fyber.inneractive.sdk.cache.session.enums.c.RECTANGLE_DISPLAY
                                 : com.fyber.inneractive.sdk.cache.session.enums.c.BANNER_DISPLAY);
                    }
                }
            }
        }
    }

    @Override
    public final void a(ViewGroup viewGroup) {
        // Without a, rendering stops after logging, and a null container is silently ignored.
        if (a == null) {
            IAlog.f("%sYou must set the spot to render before calling renderAd", IAlog.a(this));
        } else if (viewGroup != null) {
            b bannerAdHolder = (b) this.b;
            // Nothing is attached until the holder has its view object i.
            if (bannerAdHolder != null && bannerAdHolder.i != null) {
                bannerAdHolder.h = this;
                // Clearing j right after u() means a later render of the same holder skips the
                // impression unless j is set again.
                if (bannerAdHolder.j) {
                    u();
                    bannerAdHolder.j = false;
                }
                // k is kept so s(), destroy(), x() and b(View) can reach the container.
                this.k = viewGroup;
                viewGroup.addView((View) bannerAdHolder.i);
            }
        }
    }

    @Override
    public final void destroy() {
        // The AdView is destroyed and the holder's references are dropped before the container is
        // emptied and A runs its own teardown.
        if (this.b != null) {
            b bannerAdHolder = (b) this.b;
            if (bannerAdHolder.i != null) {
                ((AdView) bannerAdHolder.i).destroy();
            }
            bannerAdHolder.g = null;
            bannerAdHolder.i = null;
        }
        if (this.k != null) {
            this.k.removeAllViews();
            this.k = null;
        }
        super.destroy();
    }

    @Override
    public final void s() {
        // Removes every child of k, not just the ad view, and leaves the AdView and holder intact
        // so the ad can be attached again.
        if (this.k != null) {
            this.k.removeAllViews();
            this.k = null;
        }
    }

    @Override
    public final View x() {
        return this.k;
    }

    @Override
    public final boolean a(x adContent) {
        // Only content of type dv.a can be handled.
        return adContent instanceof com.fyber.inneractive.sdk.dv.a;
    }

    @Override
    public final boolean b(View view) {
        // True only for the exact container object k, so a null view or no container gives false.
        return this.k != null && this.k.equals(view);
    }

    @Override
    public final int d() {
        b bannerAdHolder = (b) this.b;
        // Returns 0 when the holder, the view or its ad size is missing; otherwise the ad size
        // width goes through m.a.
        if (bannerAdHolder == null || (bannerAdHolder.i == null) || (((AdView)bannerAdHolder.i).getAdSize() == null)) {
            return 0;
        }
        int width = ((AdView) bannerAdHolder.i).getAdSize().getWidth();
        return m.a(width);
    }

    @Override
    public final int n() {
        b bannerAdHolder = (b) this.b;
        // Returns 0 in the same missing cases as d(), otherwise the ad size height goes through
        // m.a.
        if (bannerAdHolder == null || (bannerAdHolder.i == null) || (((AdView)bannerAdHolder.i).getAdSize() == null)) {
            return 0;
        }
        int height = ((AdView) bannerAdHolder.i).getAdSize().getHeight();
        return m.a(height);
    }

}
