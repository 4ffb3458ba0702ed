package com.fyber.inneractive.sdk.config;

/** Stand-in for the ad SDK's unit config. */
public interface T {
}
