/*
 * Holds what the purchase dialog shows and the sku that a purchase must match to grant access.
 */
package com.brilavel.downloader.model.entities;

public class ShopItem {

    private String sku;
    private String title;
    private String gifUrl;

    public String getSku() { return sku; }
    public String getTitle() { return title; }
    public String getGifUrl() { return gifUrl; }
}
