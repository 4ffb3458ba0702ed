/*
 * Opens the more-games link from string resources in a viewing activity; init must run first,
 * since moreGames uses the stored activity.
 */
package com.veltatro.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltatro.butterfly.R;

public class URLUtility
{
	private static Activity mActivityContext = null;

	public static void moreGames()
	{
		mActivityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mActivityContext.getString(R.string.link_more_games))));
	}

	public static void init(Activity activityContext)
	{
		mActivityContext = activityContext;
	}
}
