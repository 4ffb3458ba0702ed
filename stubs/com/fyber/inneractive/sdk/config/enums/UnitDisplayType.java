package com.fyber.inneractive.sdk.config.enums;

/** Stand-in for the ad SDK's unit display types. */
public enum UnitDisplayType {
    BANNER,
    MRECT
}
