package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for Appodeal's banner view: a solid placeholder, 50 dp high, hidden until shown.
 */
public class BannerView extends View
{
	public BannerView(Context context)
	{
		super(context);
		setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
		setVisibility(INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = Math.round(50 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
