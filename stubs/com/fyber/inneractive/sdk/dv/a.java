package com.fyber.inneractive.sdk.dv;

import com.fyber.inneractive.sdk.flow.x;

/** Stand-in for the ad SDK's DV ad content. */
public class a implements x {
}
