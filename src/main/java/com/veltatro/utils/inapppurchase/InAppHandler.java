/*
 * Forwards billing library callbacks to native code. A purchase reports its own product id. A
 * billing error carries no id, so it reports the id last set through setProductId. The
 * initialization and history-restore callbacks do nothing.
 */
package com.veltatro.utils.inapppurchase;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

public class InAppHandler implements BillingProcessor.IBillingHandler {

    private String mProductId;
    private native static void nativeResultPurchase(String productId);
    private native static void nativeResultError(String productId);

    @Override
    public void onProductPurchased(String productId, PurchaseInfo purchaseInfo) {
        // A purchase that lacks either the id or the purchase info is not reported.
        if (productId != null && purchaseInfo != null) {
            nativeResultPurchase(productId);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable throwable) {
        // No error is reported before any product id has been set.
        if (mProductId != null)
            nativeResultError(mProductId);
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }
}
