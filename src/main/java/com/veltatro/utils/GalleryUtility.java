/*
 * Saves the current level's picture from the app assets into the shared Pictures collection as a
 * JPEG and tells the user how it went. saveImage shows a progress dialog on the UI thread. A
 * worker thread then writes the image through MediaStore on Android 10 and later, or straight to
 * the public folder before that. It records the outcome in a shared lock object, dismisses the
 * dialog and notifies. The dialog's dismiss listener starts a second thread that takes the outcome
 * from that object and posts a toast to the main thread. init must store the activity first.
 */
package com.veltatro.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veltatro.butterfly.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GalleryUtility
{
	public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;
	public static final String TAG = "GalleryUtility";
	public static final String STORAGE = Environment.DIRECTORY_PICTURES;

	private static Activity mActivityContext = null;

	private static class SyncObj
	{
		/**
		 * The save outcome is null while a save is running, then true or false; it is guarded by
		 * synchronizing on this object.
		 */
		public Boolean isSaved = null;
	}
	private final static SyncObj sync = new SyncObj();

	public static void init(Activity activityContext)
	{
		mActivityContext = activityContext;
	}

	public static void saveImage()
	{
		// Below Android 10 without storage permission, this asks for it and returns without
		// saving; the user has to start the save again after granting.
		if (checkPermissions())
			mActivityContext.runOnUiThread(new Thread()
			{
				// Runs on the UI thread as a Runnable, so the progress dialog is created there.
				public void run()
				{
					// Clears the previous result so the waiting thread blocks for this save's
					// outcome.
					sync.isSaved = null;

					final ProgressDialog progressDialog = ProgressDialog.show(GalleryUtility.mActivityContext, "",
						GalleryUtility.mActivityContext.getString(R.string.savesd_loading), true);
					// Reports the save result once the progress dialog is gone
					progressDialog.setOnDismissListener(dialog ->
					new Thread()
					{
						public void run()
						{
							synchronized (GalleryUtility.sync)
							{
								// The saver holds the lock while it dismisses the dialog, so this
								// thread usually gets the lock after the result is set and skips
								// the wait; otherwise notify wakes it.
								if (sync.isSaved == null)
									try
									{
										sync.wait();
									}
									catch (InterruptedException ex)
									{
										Log.e(TAG, ex.getMessage());
									}
							}

							Handler mainThread = new Handler(GalleryUtility.mActivityContext.getMainLooper());
							if (sync.isSaved)
							{
								mainThread.post(new Runnable()
								{
									public void run()
									{
										Toast ts = Toast.makeText(GalleryUtility.mActivityContext,
											mActivityContext.getString(R.string.savesd_saved, STORAGE), Toast.LENGTH_LONG);
										ts.setGravity(Gravity.CENTER, 0, 0);
										ts.show();
									}
								});
							}
							else
							{
								mainThread.post(new Runnable()
								{
									public void run()
									{
										Toast ts = Toast.makeText(GalleryUtility.mActivityContext,
											R.string.savesd_nosaved, Toast.LENGTH_LONG);
										ts.setGravity(Gravity.CENTER, 0, 0);
										ts.show();
									}
								});
							}
						}
					}.start());

					new Thread()
					{
						public void run()
						{
							synchronized (sync)
							{
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy_HH.mm.ss", Locale.getDefault());
								Date date = new Date();
								String dateNow = simpleDateFormat.format(date);
								// The name comes from the savesd_image resource with a 1-based
								// level number (levelId 0 gives 1) and the time in the
								// day.month.year_hour.minute.second pattern.
								String nameImage = GalleryUtility.mActivityContext.getString(R.string.savesd_image,
									levelId()+1, dateNow);

								try
								{
									if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
									{
										saveBitmapQ(nameImage);
									}
									else
									{
										saveBitmapP(nameImage);
									}
									sync.isSaved = true;
								}
								catch (Exception ex)
								{
									sync.isSaved = false;
									Log.e(TAG, String.valueOf(ex.getMessage()));
								}
								// Dismissing before notify, still under the lock, starts the
								// listener thread that reports the result.
								progressDialog.dismiss();
								sync.notify();
							}
						}
					}.start();
				}
			});
	}

	private static void saveBitmapQ(String nameImage) throws Exception
	{
		ContentValues cv = new ContentValues();
		cv.put(MediaStore.Images.Media.DISPLAY_NAME, nameImage);
		cv.put(MediaStore.Images.Media.RELATIVE_PATH, STORAGE);
		// IS_PENDING keeps the new entry hidden from other apps until the JPEG is written and the
		// flag is cleared below.
		cv.put(MediaStore.Images.Media.IS_PENDING, true);

		Uri uri = mActivityContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
		if (uri != null)
		{
			OutputStream outputStream = mActivityContext.getContentResolver().openOutputStream(uri);
			String assetFile = fileAssetPath();
			InputStream inputStream = mActivityContext.getAssets().open(assetFile);
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			if (outputStream != null)
			{
				// Quality 100 is the highest JPEG setting; a false return becomes an exception, so
				// the caller records a failure.
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream))
					throw new IOException("Picture not written");
				outputStream.close();
			}
			cv.put(MediaStore.Images.Media.IS_PENDING, false);
			mActivityContext.getContentResolver().update(uri, cv, null, null);
			inputStream.close();
		}
	}

	private static void saveBitmapP(String nameImage) throws Exception
	{
		// Writes the file directly into the public Pictures folder, which needs the storage
		// permission checked for these versions.
		File imagesDir = Environment.getExternalStoragePublicDirectory(STORAGE);

		File image = new File(imagesDir, nameImage);
		String assetFile = fileAssetPath();
		try (InputStream inputStream = mActivityContext.getAssets().open(assetFile))
		{
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

			try (OutputStream fOut = new FileOutputStream(image))
			{
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut))
					throw new IOException("Picture not written");
			}
		}
	}

	public static native String fileAssetPath();
	public static native int levelId();

	private static boolean checkPermissions()
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(mActivityContext,
			Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(mActivityContext,
				new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION);
			return false;
		}
		else
		{
			return true;
		}
	}
}
