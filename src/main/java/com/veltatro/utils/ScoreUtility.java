/*
 * Leaderboard hooks that do nothing: no leaderboard is reported available, and score calls return
 * at once.
 */
package com.veltatro.utils;

public class ScoreUtility
{
	public static boolean isLeaderboardAvailable()
	{
		return false;
	}

	public static void submitScore()
	{
	}

	private static native int getScore();

	public static void showLeaderboard()
	{
	}
}
