/*
 * Drives a banner renderer over a holder built by hand, and reads what it did from the views it
 * adds and from the session events and errors that the stubs log through ShadowLog. The hdpi
 * qualifier fixes the density at 1.5, and the expected pixel sizes depend on it.
 */
package com.fyber.inneractive.sdk.dv.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.config.S;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.dv.i;
import com.fyber.inneractive.sdk.flow.x;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class BannerRendererTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	private final FrameLayout container = new FrameLayout(context);

	/** A renderer for a spot whose holder has a loaded ad with a pending impression, as the ad SDK sets it up. */
	private c renderer(UnitDisplayType displayType)
	{
		b holder = new b();
		holder.b = new i();
		holder.i = new AdView(context, new AdSize(300, 250));
		// A true j is the pending impression; the first render is expected to report it and clear
		// the flag.
		holder.j = true;
		S config = new S();
		config.c = new S.Display();
		config.c.b = displayType;
		holder.d = config;
		c renderer = new c();
		renderer.a = "spot";
		renderer.b = holder;
		return renderer;
	}

	/**
	 * Joins every IASession message with a trailing ';', so one impression on an MRECT gives
	 * "IMPRESSION RECTANGLE_DISPLAY;".
	 */
	private static String sessionEvents()
	{
		StringBuilder events = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IASession"))
			events.append(item.msg).append(';');
		return events.toString();
	}

	@Test
	public void rendersAnMrectAdReportingTheImpressionOnceThenDestroysIt()
	{
		c renderer = renderer(UnitDisplayType.MRECT);
		b holder = (b) renderer.b;
		AdView adView = (AdView) holder.i;
		renderer.a(container);
		// s() between two renders is expected to empty the container and clear x(); the second
		// render must then add the view back without a second impression.
		renderer.s();
		assertEquals(0, container.getChildCount());
		assertNull(renderer.x());
		renderer.a(container);

		assertSame(renderer, holder.h);
		assertFalse(holder.j);
		assertEquals("IMPRESSION RECTANGLE_DISPLAY;", sessionEvents());
		assertSame(adView, container.getChildAt(0));
		// At density 1.5 the 300 x 250 dp size gives 450 x 375 pixels.
		assertEquals(450, renderer.d());
		assertEquals(375, renderer.n());
		assertTrue(renderer.a(holder));
		assertFalse(renderer.a(new x() {}));

		// destroy is expected to destroy the AdView, which in the stub nulls its size, drop it
		// from the holder and the container, and zero the width.
		renderer.destroy();
		assertNull(adView.getAdSize());
		assertNull(holder.i);
		assertEquals(0, container.getChildCount());
		assertNull(renderer.x());
		assertEquals(0, renderer.d());
	}

	@Test
	public void bannerUnitReportsABannerDisplay()
	{
		c renderer = renderer(UnitDisplayType.BANNER);
		renderer.a(container);
		assertEquals("IMPRESSION BANNER_DISPLAY;", sessionEvents());
		assertTrue(renderer.b(container));
		assertFalse(renderer.b(new FrameLayout(context)));
	}

	@Test
	public void withoutASpotAnErrorIsLoggedAndNothingAdded()
	{
		c renderer = renderer(UnitDisplayType.BANNER);
		// A null spot must stop the render before any view or impression; the error text starts
		// with the class prefix that IAlog.a builds.
		renderer.a = null;
		renderer.a(container);
		assertEquals("c: You must set the spot to render before calling renderAd", ShadowLog.getLogsForTag("IAlog").get(0).msg);
		assertEquals(0, container.getChildCount());
		assertEquals(0, ShadowLog.getLogsForTag("IASession").size());
	}
}
