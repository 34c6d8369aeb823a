/*
 * Gives the app's data as RxJava streams: release info from loadVersion and screen content from
 * loadMain.
 */
package com.brilavel.downloader.model.data;

import com.brilavel.downloader.model.entities.AppConfig;
import com.brilavel.downloader.model.entities.AppUpdate;

import io.reactivex.Observable;

public interface DataSource {

    Observable<AppUpdate> loadVersion();

    Observable<AppConfig> loadMain();
}
