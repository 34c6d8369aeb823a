/*
 * One tappable entry of the main or more-apps lists, parcelled as JSON so a screen can hand it on
 * in an Intent extra.
 */
package com.brilavel.downloader.model.entities;

public class Element extends JsonParcelable {

    private String title;
    private String imageUrl;
    private ElementType type;
    /**
     * Image URLs that GalleryAdapter pages through, one per page.
     */
    private String[] previews;
    /**
     * When this is null, MapPresenter shows no download button.
     */
    private String downloadUrl;
    private String description;
    private String packageId;

    public static final Creator<Element> CREATOR = creator(Element.class);

    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public ElementType getType() { return type; }
    public String[] getPreviews() { return previews; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getDescription() { return description; }
    public String getPackageId() { return packageId; }
}
