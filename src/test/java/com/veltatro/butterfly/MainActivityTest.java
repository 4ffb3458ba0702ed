/*
 * Starts MainActivity under Robolectric and checks the window state and the toasts it produces.
 */
package com.veltatro.butterfly;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.veltatro.utils.GalleryUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * These are the six flags the activity must set together; getSystemUiVisibility is compared
	 * for equality, so one flag more or one flag less fails.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

	@Test
	public void startGoesFullScreenAndKeepsItWhenFocusComesBack()
	{
		// setup() runs create, start and resume and makes the activity visible, so all start-up
		// work is done before the checks.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View decor = activity.getWindow().getDecorView();
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
		// Short-edges mode lets the content draw into a display cutout on the screen's short
		// edges.
		assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
			activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

		// Clearing the flags stands for the system leaving immersive mode; regaining focus must
		// set all six again.
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		activity.onWindowFocusChanged(true);
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
	}

	@Test
	public void permissionAnswerIsToldInACentredToast()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] permissions = { android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
		int code = GalleryUtility.REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION;

		activity.onRequestPermissionsResult(code, permissions, new int[]{ PackageManager.PERMISSION_GRANTED });
		assertEquals(activity.getString(R.string.permission_save_granted), ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

		activity.onRequestPermissionsResult(code, permissions, new int[]{ PackageManager.PERMISSION_DENIED });
		assertEquals(activity.getString(R.string.permission_save_not_granted), ShadowToast.getTextOfLatestToast());

		// After the reset there is no latest toast, so the expected text proves that empty arrays
		// still produce a new not-granted toast.
		ShadowToast.reset();
		activity.onRequestPermissionsResult(code, new String[0], new int[0]);
		assertEquals(activity.getString(R.string.permission_save_not_granted), ShadowToast.getTextOfLatestToast());
	}
}
