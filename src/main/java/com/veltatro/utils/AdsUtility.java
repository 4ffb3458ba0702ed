/*
 * Shows Appodeal ads when the native side allows them. init converts the 320x50 dp banner size to
 * pixels, starts the SDK and, once it reports back, docks a banner at the bottom of the activity.
 * Later calls show a loaded interstitial or remove the banner on the UI thread of the activity
 * stored by init, which must run first.
 */
package com.veltatro.utils;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.veltatro.butterfly.R;

public class AdsUtility
{
	public static final int ADS_WIDTH = 320;
	public static final int ADS_HEIGHT = 50;

	private static final int AD_TYPES = Appodeal.BANNER | Appodeal.INTERSTITIAL;
	private static final String TAG = "AdsUtility";
	private static final boolean TEST = false;

	private static Activity mActivityContext = null;
	private static BannerView mAdView = null;
	private static float mAdsWidth = 0;
	private static float mAdsHeight = 0;

	public static float getAdsWidth() { return mAdsWidth; }
	public static float getAdsHeight() { return mAdsHeight; }

	public static void initInterstitials()
	{
	}

	public static void init(Activity activityContext)
	{
		mActivityContext = activityContext;

		// Device pixels come from the display metrics, e.g. a density of 2.0 gives 640 by 100
		// pixels.
		mAdsWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ADS_WIDTH, mActivityContext.getResources().getDisplayMetrics());
		mAdsHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ADS_HEIGHT, mActivityContext.getResources().getDisplayMetrics());

		if (adsAvailable())
		{
			Appodeal.setSmartBanners(false);
			Appodeal.set728x90Banners(false);
			Appodeal.initialize(mActivityContext, mActivityContext.getString(R.string.appodeal_id), AD_TYPES, list -> {
				// The banner is built and shown only when the list passed to the callback is null
				// or empty.
				if (list == null || list.isEmpty())
				{
					mAdView = Appodeal.getBannerView(mActivityContext);
					makeAd(mAdView, mActivityContext);
					Appodeal.show(mActivityContext, Appodeal.BANNER_VIEW);
				}
			});
		}
	}

	private static native boolean adsAvailable();

	public static void makeAd(View adView, Activity curActivity)
	{
		RelativeLayout layout = new RelativeLayout(curActivity);
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.setHorizontalGravity(Gravity.RIGHT);
		layout.addView(adView, lParams);
		// The same params object was handed to addView, so the bottom rule also reaches the banner
		// inside the wrapper.
		lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		curActivity.addContentView(layout, lParams);
	}

	public static boolean showInterstitials()
	{
		if (adsAvailable())
		{
			mActivityContext.runOnUiThread(() -> {
				if (Appodeal.isLoaded(Appodeal.INTERSTITIAL))
					Appodeal.show(mActivityContext, Appodeal.INTERSTITIAL);
			});
			// True means ads are enabled, not that an interstitial was shown; an unloaded one is
			// skipped silently.
			return true;
		}
		else
		{
			return false;
		}
	}

	public static void removeAds()
	{
		removeFromParent(mAdView);
	}

	private static void removeFromParent(final View adView)
	{
		mActivityContext.runOnUiThread(() -> {
			// mAdView stays null until the init callback builds the banner, so a removal before
			// that does nothing.
			if (adView != null)
			{
				ViewGroup adParent = (ViewGroup) adView.getParent();
				if (adParent != null)
				{
					adParent.removeView(adView);
				}
			}
		});
	}
}
