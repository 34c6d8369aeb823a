/*
 * Holds the main-screen items, the item offered for sale and the more-apps list. The fields have
 * no setters, so only reflection such as Gson can fill them.
 */
package com.brilavel.downloader.model.entities;

import java.util.List;

public class AppConfig {

    private List<Element> elements;
    private ShopItem shopItem;
    private List<Element> moreApps;

    public List<Element> getElements() { return elements; }
    public ShopItem getShopItem() { return shopItem; }
    public List<Element> getMoreApps() { return moreApps; }
}
