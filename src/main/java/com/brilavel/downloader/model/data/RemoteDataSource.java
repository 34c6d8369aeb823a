/*
 * Loads the app's version info and main configuration from bundled raw JSON resources, parsing
 * each with Gson into AppUpdate or AppConfig inside a deferred Observable, so the read runs on
 * subscription, on whichever thread subscribes.
 */
package com.brilavel.downloader.model.data;

import android.content.Context;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.brilavel.downloader.model.entities.AppConfig;
import com.brilavel.downloader.model.entities.AppUpdate;
import com.brilavel.downloader.model.utils.RawResources;
import com.vravatars.anime.R;

public class RemoteDataSource implements DataSource {

    private Context context;

    public RemoteDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AppUpdate> loadVersion() {
        // Any read or parse exception reaches subscribers as onError rather than being thrown
        // here.
        return Observable.fromCallable(() -> {
            String rawData = RawResources.readString(context, R.raw.version);
            return new Gson().fromJson(rawData, AppUpdate.class);
        });
    }

    @Override
    public Observable<AppConfig> loadMain() {
        return Observable.fromCallable(() -> {
            String rawData = RawResources.readString(context, R.raw.main);
            return new Gson().fromJson(rawData, AppConfig.class);
        });
    }
}
