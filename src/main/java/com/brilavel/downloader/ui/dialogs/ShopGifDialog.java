/*
 * Purchase prompt showing the shop item's title and animation with one subscribe button. The click
 * dismisses the dialog before running the listener, and the button index is ignored.
 */
package com.brilavel.downloader.ui.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.brilavel.downloader.model.entities.ShopItem;
import com.vravatars.anime.R;

public class ShopGifDialog extends AlertDialog {

    public ShopGifDialog(Context context, ShopItem shopItem, Runnable listener) {
        super(context);
        setTitle(shopItem.getTitle());
        setView(new UpdateDialog(context)
                .setGifUrl(shopItem.getGifUrl())
                .addButtons(context.getString(R.string.subscribe), item -> {
                    dismiss();
                    listener.run();
                }).getView());
    }
}
