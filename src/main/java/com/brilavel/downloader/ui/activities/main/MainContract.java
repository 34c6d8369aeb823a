/*
 * Pairs the main screen's view and presenter. The presenter pushes the config items to showItems
 * and keeps access behind a purchase; billing results come back through onPurchased and
 * onPurchasesLoaded.
 */
package com.brilavel.downloader.ui.activities.main;

import android.os.Bundle;

import com.brilavel.downloader.model.entities.Element;
import com.brilavel.downloader.model.entities.ShopItem;
import com.brilavel.downloader.ui.base.BasePresenter;
import com.brilavel.downloader.ui.base.BaseView;

import java.util.List;

public interface MainContract {

    interface View extends BaseView {
        void showItems(List<Element> elements);
        void showPurchaseFlow(ShopItem shopItem);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract boolean hasAccess();
        public abstract void requestPurchase();
        public abstract void onPurchased(String sku);
        public abstract void onPurchasesLoaded(Bundle purchases);
    }
}
