/*
 * Follows InAppUtility.purchase through the billing stub to what the game logs under the tag
 * "game": first unpaid, then paid, then after destroy.
 */
package com.veltatro.utils.inapppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.veltatro.butterfly.MainActivity;
import com.veltatro.utils.AdsUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppUtilityTest
{
	private static String gameHeard()
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("game");
		// The newest message, or null when the game logged nothing.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void purchaseReachesTheGameUnpaidThenPaid()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		InAppUtility.purchase("remove_ads");
		assertEquals("purchase failed: remove_ads", gameHeard());
		assertTrue(AdsUtility.showInterstitials());

		// The stub's paid flag is static, so finally turns it off again even if the purchase
		// throws.
		BillingProcessor.setPaidForTest(true);
		try
		{
			InAppUtility.purchase("remove_ads");
		}
		finally
		{
			BillingProcessor.setPaidForTest(false);
		}
		assertEquals("purchased: remove_ads", gameHeard());
		// A paid remove_ads must also stop interstitials.
		assertFalse(AdsUtility.showInterstitials());
	}

	@Test
	public void destroyReleasesBilling()
	{
		// destroy must release billing: the released stub returns false without calling any
		// handler, so nothing is logged.
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		InAppUtility.purchase("remove_ads");
		assertEquals(null, gameHeard());
	}
}
