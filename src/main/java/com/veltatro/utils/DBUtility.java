package com.veltatro.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBUtility
{
	public static final String TAG = "DBUtility";
	/**
	 * Asset name and file name under the app files directory are the same.
	 */
	public static final String DB_FILE = "puzzles.sqlite";

	private static String mDBFile = null;

	public static String getDBFile()
	{
		return mDBFile;
	}

	// Copies the bundled database from assets on first run
	public static void init(Context contextActivity)
	{
		mDBFile = contextActivity.getFilesDir().getAbsolutePath() + File.separator + DB_FILE;
		File file = new File(mDBFile);
		// An existing copy is never overwritten, so an updated bundled database is not picked up.
		if (!file.exists())
		{
			try (InputStream in = contextActivity.getAssets().open(DB_FILE);
				OutputStream out = new FileOutputStream(mDBFile))
			{
				copyFile(in, out);
				out.flush();
			}
			catch (Exception e)
			{
				// A failed copy is logged and its partial file removed, so the next start copies
				// again; getDBFile still returns the path.
				Log.e(TAG, e.getMessage());
				file.delete();
			}
		}
	}

	/**
	 * Copies until end of stream; neither stream is closed here.
	 */
	public static void copyFile(InputStream in, OutputStream out) throws IOException
	{

		byte[] buffer = new byte[1024];

		int read;

		while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);

	}
}
