package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the billing library, whose store can't be had here. It checks no licence key and
 * answers every purchase unpaid, unless a test's own call to setPaidForTest says otherwise; once
 * released it answers nothing.
 */
public class BillingProcessor
{
	public interface IBillingHandler
	{
		void onProductPurchased(String productId, PurchaseInfo purchaseInfo);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized();
	}

	private static boolean sPaid = false;

	private IBillingHandler mHandler;

	public BillingProcessor(Context context, String licenseKey, IBillingHandler handler)
	{
		mHandler = handler;
	}

	/**
	 * For tests only: whether the store takes the next purchases as paid.
	 */
	public static void setPaidForTest(boolean paid)
	{
		sPaid = paid;
	}

	public boolean purchase(Activity activity, String productId)
	{
		if (mHandler == null)
			return false;
		// Answers within the call; the real library answers after its purchase flow.
		if (sPaid)
			mHandler.onProductPurchased(productId, new PurchaseInfo());
		else
			// 6: the store's general error code.
			mHandler.onBillingError(6, new IllegalStateException("Not paid"));
		return true;
	}

	public void release()
	{
		mHandler = null;
	}
}
