/*
 * Runs GalleryUtility.saveImage against a live MainActivity on both storage paths: from Android Q
 * it saves through MediaStore, and at SDK 28 it saves to the public Pictures folder behind the
 * storage permission. Each outcome is read from the last toast, or from the permission request and
 * the resolver's recorded statements. Tests lower SDK_INT through reflection, and it is put back
 * after each test.
 */
package com.veltatro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.veltatro.butterfly.MainActivity;
import com.veltatro.butterfly.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GalleryUtilityTest
{
	/**
	 * The name is puzzle_1_, then groups of two, two and four digits joined by dots, an
	 * underscore, three two-digit groups joined by dots, then .jpg.
	 */
	private static final String NAME = "puzzle_1_\\d\\d\\.\\d\\d\\.\\d{4}_\\d\\d\\.\\d\\d\\.\\d\\d\\.jpg";

	private MainActivity activity;

	@Before
	public void start()
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void restoreSdk()
	{
		// Puts SDK_INT back to 35, at or above Q, which savesThroughMediaStoreFromQ relies on
		// because it sets no level of its own.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
	}

	/** Saves as the game does and waits, within a bound, for the toast that tells the outcome. */
	private String save() throws InterruptedException
	{
		GalleryUtility.saveImage();
		// Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s in all, let
		// work posted to the main thread or done elsewhere finish; with no toast by then the
		// result is null.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void savesThroughMediaStoreFromQ() throws Exception
	{
		assertEquals(activity.getString(R.string.savesd_saved, "Pictures"), save());

		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// The insert must hide the picture with IS_PENDING while it is written, and the following
		// update must clear the flag for the same name.
		ContentValues inserted = resolver.getInsertStatements().get(0).getContentValues();
		assertTrue(inserted.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(NAME));
		assertEquals("Pictures", inserted.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
		assertTrue(inserted.getAsBoolean(MediaStore.Images.Media.IS_PENDING));
		ContentValues updated = resolver.getUpdateStatements().get(0).getContentValues();
		assertEquals(inserted.getAsString(MediaStore.Images.Media.DISPLAY_NAME), updated.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
		assertEquals(false, updated.getAsBoolean(MediaStore.Images.Media.IS_PENDING));
	}

	@Test
	public void beforeQWithoutPermissionAsksAndSavesNothing()
	{
		// 28 is below Q (29), so the legacy path is taken; without the permission it must only
		// ask, using the shared request code.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		GalleryUtility.saveImage();
		shadowOf(Looper.getMainLooper()).idle();

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(GalleryUtility.REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION, request.requestCode);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void beforeQWithPermissionWritesTheJpegToPictures() throws Exception
	{
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertEquals(activity.getString(R.string.savesd_saved, "Pictures"), save());

		File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches(NAME));
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		// 0xFF 0xD8 is the start-of-image marker that begins every JPEG file.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
	}

	@Test
	public void failedSaveSaysNotSaved() throws Exception
	{
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Pictures is a plain file, so the picture can't be written into it.
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Both steps must succeed, or the test would not be forcing a failure.
		assertTrue(pictures.delete() && pictures.createNewFile());

		assertEquals(activity.getString(R.string.savesd_nosaved), save());
	}

	/** Hands the picture's first MediaStore entry (id 1) the given stream to write into. */
	private void pictureStream(OutputStream stream)
	{
		shadowOf(activity.getContentResolver()).registerOutputStream(
			Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), stream);
	}

	@Test
	public void failedWriteSaysNotSaved() throws Exception
	{
		// OutputStream's array writes fall back to write(int), so the first byte written throws.
		pictureStream(new OutputStream()
		{
			public void write(int b) throws IOException
			{
				throw new IOException("No space left on device");
			}
		});

		assertEquals(activity.getString(R.string.savesd_nosaved), save());
	}

	@Test
	public void failureWithoutMessageSaysNotSaved() throws Exception
	{
		// Writing succeeds and close throws an IOException with no message, so the not-saved toast
		// must not depend on a message.
		pictureStream(new OutputStream()
		{
			public void write(int b)
			{
			}

			public void close() throws IOException
			{
				throw new IOException();
			}
		});

		assertEquals(activity.getString(R.string.savesd_nosaved), save());
	}
}
