package com.fyber.inneractive.sdk.cache.session.enums;

/** Stand-in for the ad SDK's session events. */
public enum a {
    IMPRESSION
}
