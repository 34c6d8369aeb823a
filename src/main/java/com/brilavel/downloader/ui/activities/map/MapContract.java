/*
 * Defines the item screen's contract. The presenter drives previews, info text, the download
 * button and progress through the view. It also asks the view to check and request permissions,
 * and the answer returns through onPermissionGranted.
 */
package com.brilavel.downloader.ui.activities.map;

import com.brilavel.downloader.model.entities.Element;
import com.brilavel.downloader.ui.base.BasePresenter;
import com.brilavel.downloader.ui.base.BaseView;

public interface MapContract {

    interface View extends BaseView {
        void showActionButton();
        void showInternetError();
        void showGenericError();
        void setInfoMessage(String msg);
        void showPreviews(String[] previews);
        void showDownloadProgress();
        void updateProgress(int progress);
        void onDownloadFinished(boolean success);
        boolean hasPermissions(String... permissions);
        void requestPermissions(String[] permissions, int requestCode);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(Element element);
        public abstract void onActionClicked();
        public abstract void onPermissionGranted();
    }
}
