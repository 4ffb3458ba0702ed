/*
 * Checks that URLUtility.moreGames opens the more-games link from the string resources with a view
 * intent.
 */
package com.veltatro.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltatro.butterfly.MainActivity;
import com.veltatro.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class URLUtilityTest
{
	@Test
	public void moreGamesViewsTheLink()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		URLUtility.moreGames();
		// This gives the next intent the activity started, or null, so a missing start fails on
		// getAction.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.link_more_games), intent.getDataString());
	}
}
