/*
 * Checks, through the Appodeal stub, how AdsUtility places and removes the banner, shows
 * interstitials and sizes ads.
 */
package com.veltatro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.appodeal.ads.Appodeal;
import com.veltatro.butterfly.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilityTest
{
	@Test
	public void bannerShowsAtTheBottomInterstitialShowsAndBannerIsRemoved()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The stub keeps one banner per activity, so this is the view the activity placed.
		View banner = Appodeal.getBannerView(activity);
		assertEquals(View.VISIBLE, banner.getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// The banner sits in a RelativeLayout, which sits directly in the content view.
		assertSame(activity.findViewById(android.R.id.content), banner.getParent().getParent());

		assertTrue(AdsUtility.showInterstitials());
		// The stub logs this only if interstitials were among the types Appodeal was initialised
		// with.
		assertEquals("interstitial shown", ShadowLog.getLogsForTag("Appodeal").get(0).msg);

		AdsUtility.removeAds();
		assertNull(banner.getParent());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void adSizeIsInPixelsAtTheDisplayDensity()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		// At hdpi, 1.5 times 320 x 50 dp gives 480 x 75.
		assertEquals(480f, AdsUtility.getAdsWidth(), 0f);
		assertEquals(75f, AdsUtility.getAdsHeight(), 0f);
	}
}
