/*
 * Subclasses expose CREATOR = creator(Type.class), and the parcel then holds a single JSON string,
 * so only state that survives a Gson round trip is kept.
 */
package com.brilavel.downloader.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/** An entity that goes into a parcel as its Gson JSON. */
public abstract class JsonParcelable implements Parcelable {

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Gson serialises the runtime subclass, so its private fields go in; flags are ignored.
        dest.writeString(new Gson().toJson(this));
    }

    @Override public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override public T createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), type);
            }

            @Override public T[] newArray(int size) {
                // Reflection yields a true array of the subclass type.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
