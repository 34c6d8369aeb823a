/*
 * Shows one element and downloads its file into the public Downloads folder. init must run first,
 * because the other methods read element. onActionClicked either downloads at once or asks for
 * storage permission, and onPermissionGranted starts the download once permission is given. The
 * transfer runs on an IO thread and reports percent, failure or success on the main thread.
 */
package com.brilavel.downloader.ui.activities.map;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;

import com.brilavel.downloader.model.entities.Element;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

public class MapPresenter extends MapContract.Presenter {

    private Element element;

    @Override public void init(Element element) {
        this.element = element;
        view.showPreviews(element.getPreviews());
        view.setInfoMessage(element.getDescription());
        // With no URL there is no button, so the download path can only be reached when a URL
        // exists.
        if (element.getDownloadUrl() != null) {
            view.showActionButton();
        }
    }

    @Override public void onActionClicked() {
        if (view.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onPermissionGranted();
        } else {
            view.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 209);
        }
    }

    @Override public void onPermissionGranted() {
        view.showDownloadProgress();
        String url = element.getDownloadUrl();
        Observable.<Integer>create(emitter -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(new File(folder, Uri.parse(url).getLastPathSegment()))) {
                byte[] buffer = new byte[8192];
                // getContentLength gives -1 when the server sends no length; then no progress is
                // emitted and only completion is reported.
                long length = connection.getContentLength(), done = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Multiplying before dividing keeps small steps from rounding to 0: 5 of 5
                    // bytes gives 500 / 5 = 100.
                    if (length > 0) emitter.onNext((int) (done * 100 / length));
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateProgress, error -> {
                    view.onDownloadFinished(false);
                    // Lookup and socket failures count as connection problems; any other error is
                    // generic.
                    if (error instanceof UnknownHostException || error instanceof SocketException) {
                        view.showInternetError();
                    } else {
                        view.showGenericError();
                    }
                }, () -> view.onDownloadFinished(true));
    }
}
