package com.fyber.inneractive.sdk.cache.session.enums;

/** Stand-in for the ad SDK's session display types. */
public enum c {
    BANNER_DISPLAY,
    RECTANGLE_DISPLAY
}
