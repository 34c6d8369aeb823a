/* Stand-in for the Play Store's billing service: it answers unpaid. */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PlayStoreBilling extends IInAppBillingService.Stub {

    private final Context context;

    public PlayStoreBilling(Context context) {
        this.context = context;
    }

    @Override public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                         String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
                new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = new Bundle();
        // Sends only an empty item list; the Play service also sends RESPONSE_CODE plus purchase
        // data and signatures.
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        return bundle;
    }
}
