/*
 * Holds the attached view and offers empty lifecycle hooks for subclasses to override; view stays
 * null until attachView.
 */
package com.brilavel.downloader.ui.base;

public class BasePresenter<V extends BaseView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void onViewCreated() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
