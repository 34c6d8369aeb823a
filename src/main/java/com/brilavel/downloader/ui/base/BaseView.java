/*
 * A marker type that bounds BasePresenter's view and declares nothing itself.
 */
package com.brilavel.downloader.ui.base;

public interface BaseView {
}
