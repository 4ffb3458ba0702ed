package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for Google's ad view, whose ad service can't be had here: a solid placeholder of its size.
 */
public class AdView extends FrameLayout
{
	private AdSize mAdSize;

	/**
	 * Takes its size here; Google's AdView uses setAdSize instead.
	 */
	public AdView(Context context, AdSize adSize)
	{
		super(context);
		mAdSize = adSize;
		setBackgroundColor(Color.rgb(0xFB, 0xC0, 0x2D));
	}

	public AdSize getAdSize() { return mAdSize; }

	public void destroy()
	{
		mAdSize = null;
		removeAllViews();
	}
}
