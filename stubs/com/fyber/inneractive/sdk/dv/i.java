package com.fyber.inneractive.sdk.dv;

/** Stand-in for the ad SDK's loaded DV ad. */
public class i {
}
