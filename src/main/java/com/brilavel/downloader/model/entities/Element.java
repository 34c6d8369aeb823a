package com.brilavel.downloader.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class Element implements Parcelable {

    private String title;
    private String imageUrl;
    private ElementType type;
    private String[] previews;
    private String downloadUrl;
    private String description;
    private String packageId;

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Creator<Element> CREATOR = new Creator<Element>() {
        @Override public Element createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Element.class);
        }

        @Override public Element[] newArray(int size) {
            return new Element[size];
        }
    };

    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public ElementType getType() { return type; }
    public String[] getPreviews() { return previews; }
    public String getDownloadUrl() { return downloadUrl; }
    public String getDescription() { return description; }
    public String getPackageId() { return packageId; }
}
