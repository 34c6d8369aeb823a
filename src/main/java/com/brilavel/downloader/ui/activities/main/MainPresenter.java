/*
 * Loads the config once the view exists, shows its elements and tracks whether any owned sku
 * matches the shop item. requestPurchase and onPurchased read config, so they need that load to
 * have delivered first.
 */
package com.brilavel.downloader.ui.activities.main;

import android.os.Bundle;

import com.brilavel.downloader.model.data.DataSource;
import com.brilavel.downloader.model.entities.AppConfig;

public class MainPresenter extends MainContract.Presenter {

    private final DataSource dataSource;
    private AppConfig config;
    private boolean access;

    public MainPresenter(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override public void onViewCreated() {
        dataSource.loadMain().subscribe(appConfig -> {
            config = appConfig;
            view.showItems(appConfig.getElements());
        });
    }

    @Override public boolean hasAccess() {
        return access;
    }

    @Override public void requestPurchase() {
        view.showPurchaseFlow(config.getShopItem());
    }

    @Override public void onPurchased(String sku) {
        // Access is ORed in, so a later mismatch never revokes it: loading skus x and s with shop
        // sku s leaves access true.
        access |= config.getShopItem().getSku().equals(sku);
    }

    @Override public void onPurchasesLoaded(Bundle purchases) {
        // A missing RESPONSE_CODE reads as 0 through Bundle.getInt, so it is treated as success.
        if (purchases.getInt("RESPONSE_CODE") == 0) {
            for (String sku : purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")) {
                onPurchased(sku);
            }
        }
    }
}
