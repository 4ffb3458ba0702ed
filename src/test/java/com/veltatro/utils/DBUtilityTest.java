/*
 * Checks that starting MainActivity copies the bundled database asset into the files folder and
 * keeps a copy that is already there, and that DBUtility.copyFile copies a stream byte for byte.
 */
package com.veltatro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.veltatro.butterfly.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DBUtilityTest
{
	@Test
	public void startCopiesTheDatabaseToTheFilesFolder() throws Exception
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		File copy = new File(activity.getFilesDir(), DBUtility.DB_FILE);
		// getDBFile must give the copy's absolute path as a string.
		assertEquals(copy.getAbsolutePath(), DBUtility.getDBFile());
		try (InputStream asset = activity.getAssets().open(DBUtility.DB_FILE))
		{
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
		}
	}

	@Test
	public void existingCopyIsKept() throws Exception
	{
		File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), DBUtility.DB_FILE);
		// Written before the activity exists, so start-up finds a copy and must leave its three
		// bytes alone.
		Files.write(copy.toPath(), new byte[]{ 1, 2, 3 });
		Robolectric.buildActivity(MainActivity.class).setup();
		assertArrayEquals(new byte[]{ 1, 2, 3 }, Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void copyFileCopiesToTheEndOverSeveralBuffers() throws Exception
	{
		byte[] data = new byte[2500];
		// The byte cast wraps, so data[256] is 0 and data[300] is 44; a skipped or repeated chunk
		// shows up as a mismatch.
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DBUtility.copyFile(new ByteArrayInputStream(data), out);
		assertArrayEquals(data, out.toByteArray());
	}
}
