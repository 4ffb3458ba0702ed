/*
 * Sets a window's display cutout layout mode; it is kept apart under a Pie target so callers check
 * SDK_INT first.
 */
package com.veltatro.butterfly;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.WindowManager;

final class DisplayCutoutHelper
{
	private DisplayCutoutHelper() {}

	@TargetApi(Build.VERSION_CODES.P)
	static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode)
	{
		lp.layoutInDisplayCutoutMode = mode;
	}
}
