package com.brilavel.downloader.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class AppUpdate implements Parcelable {

    private int versionCode;
    private String title;
    private String message;
    private String gifUrl;
    private String packageId;

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Creator<AppUpdate> CREATOR = new Creator<AppUpdate>() {
        @Override public AppUpdate createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AppUpdate.class);
        }

        @Override public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };

    public int getVersionCode() { return versionCode; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getGifUrl() { return gifUrl; }
    public String getPackageId() { return packageId; }
}
