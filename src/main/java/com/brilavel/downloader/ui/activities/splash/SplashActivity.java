/*
 * Fetches release info, then opens the main screen with it only when it is newer than the
 * installed build, and closes itself.
 */
package com.brilavel.downloader.ui.activities.splash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brilavel.downloader.model.data.RemoteDataSource;
import com.brilavel.downloader.ui.activities.main.MainActivity;

public class SplashActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RemoteDataSource(this).loadVersion().subscribe(update -> {
            int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // The test is strictly greater: remote 3 over installed 2 passes the update, while
            // equal versions pass null.
            MainActivity.start(this, update.getVersionCode() > installed ? update : null);
            finish();
        });
    }
}
