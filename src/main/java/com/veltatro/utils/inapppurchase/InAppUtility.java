/*
 * init must run first to create the shared handler and BillingProcessor for an activity. purchase
 * then hands its id to the handler before starting the flow, and onDestroy releases the processor.
 */
package com.veltatro.utils.inapppurchase;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;

public class InAppUtility {

    private static BillingProcessor billingProcessor;
    private static InAppHandler mInAppHandler;
    private static Activity mActivity;

    public static void init(Activity activity, String auth64) {
        mActivity = activity;
        mInAppHandler = new InAppHandler();
        billingProcessor = new BillingProcessor(mActivity, auth64, mInAppHandler);
    }

    public static void purchase(String productId) {
        if (billingProcessor != null) {
            // Set before starting the purchase so that a billing error from it reports this id.
            mInAppHandler.setProductId(productId);
            billingProcessor.purchase(mActivity, productId);
        }
    }

    public static void onDestroy() {
        if (billingProcessor != null)
            billingProcessor.release();
    }
}
