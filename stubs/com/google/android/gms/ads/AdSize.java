package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad size: width and height in dp.
 */
public class AdSize
{
	private final int mWidth;
	private final int mHeight;

	public AdSize(int width, int height)
	{
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
}
