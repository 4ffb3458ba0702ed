package com.fyber.inneractive.sdk.config;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;

/** Stand-in for the ad SDK's unit config: c.b is the unit's display type. */
public class S implements T {
    public Display c;

    public static class Display {
        public UnitDisplayType b;
    }
}
