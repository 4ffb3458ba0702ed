package com.fyber.inneractive.sdk.flow;

/** Stand-in for the ad SDK's ad content. */
public interface x {
}
