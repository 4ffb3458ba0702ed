package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Appodeal ad service, which can't be had here: it takes the ad types it is set up
 * with as loaded, shows a placeholder banner and logs the interstitials it shows.
 */
public class Appodeal
{
	public static final int INTERSTITIAL = 3;
	public static final int BANNER = 4;
	public static final int BANNER_VIEW = 64;

	public interface InitializationCallback
	{
		void onInitializationFinished(List<String> errors);
	}

	private static int sAdTypes = 0;
	private static BannerView sBannerView = null;

	public static void setSmartBanners(boolean enabled) {}

	public static void set728x90Banners(boolean enabled) {}

	public static void initialize(Activity activity, String appKey, int adTypes, InitializationCallback callback)
	{
		sAdTypes = adTypes;
		callback.onInitializationFinished(Collections.emptyList());
	}

	public static BannerView getBannerView(Activity activity)
	{
		if (sBannerView == null || sBannerView.getContext() != activity)
			sBannerView = new BannerView(activity);
		return sBannerView;
	}

	public static boolean isLoaded(int adType)
	{
		// Set-up types count as loaded; real Appodeal waits for an ad to load.
		return (sAdTypes & adType) == adType;
	}

	public static void show(Activity activity, int adType)
	{
		if (adType == BANNER_VIEW)
			getBannerView(activity).setVisibility(BannerView.VISIBLE);
		else if (adType == INTERSTITIAL && isLoaded(INTERSTITIAL))
			Log.i("Appodeal", "interstitial shown");
	}
}
