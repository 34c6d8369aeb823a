/*
 * Holds release info that SplashActivity compares with the installed versionCode. It is parcelled
 * as JSON, so it can travel in Intent extras.
 */
package com.brilavel.downloader.model.entities;

public class AppUpdate extends JsonParcelable {

    private int versionCode;
    private String title;
    private String message;
    private String gifUrl;
    private String packageId;

    public static final Creator<AppUpdate> CREATOR = creator(AppUpdate.class);

    /**
     * SplashActivity passes this update on only when this value is strictly above the installed
     * versionCode.
     */
    public int getVersionCode() { return versionCode; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getGifUrl() { return gifUrl; }
    public String getPackageId() { return packageId; }
}
