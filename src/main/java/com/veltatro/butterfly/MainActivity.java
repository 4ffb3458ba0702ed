/*
 * Hosts the cocos2d-x game. It loads the native library and hands itself to each helper utility at
 * creation. It keeps the window immersive and laid out into the cutout area, and reports the
 * gallery storage permission result with a centered toast.
 */
package com.veltatro.butterfly;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.veltatro.utils.AdsUtility;
import com.veltatro.utils.DBUtility;
import com.veltatro.utils.GalleryUtility;
import com.veltatro.utils.URLUtility;
import com.veltatro.utils.inapppurchase.InAppUtility;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity
{
	static {System.loadLibrary("game");}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		InAppUtility.init(this, this.getString(R.string.inapp_license));
		URLUtility.init(this);
		AdsUtility.init(this);
		DBUtility.init(this);
		GalleryUtility.init(this);
	}

	private void fullScreenON()
	{
		getWindow().getDecorView().setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
			View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
			View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		);

		// Cutout mode exists only from API 28, so the helper's field write stays behind this
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp,
				WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
		}
	}

	/**
	 * Immersive flags can be cleared when the system bars appear, so they are reapplied on every
	 * focus change as well as on resume.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		fullScreenON();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		fullScreenON();
	}

	@Override
	public void onDestroy()
	{
		// Releases the in-app purchase helper before the activity itself is torn down.
		InAppUtility.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			case GalleryUtility.REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION:
			{
				Toast ts;
				// An empty result array, as when the request is cancelled, counts as not granted.
				// Only the first entry is checked, since one permission is requested.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					ts = Toast.makeText(getApplicationContext(), getString(R.string.permission_save_granted), Toast.LENGTH_LONG);
				}
				else
				{
					ts = Toast.makeText(getApplicationContext(), getString(R.string.permission_save_not_granted), Toast.LENGTH_LONG);
				}
				ts.setGravity(Gravity.CENTER, 0, 0);
				ts.show();
			}
			break;
		}
	}
}
