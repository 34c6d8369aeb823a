/*
 * Builds a vertical view, not a dialog itself: a fixed-height animated image, then buttons in call
 * order. Callers place getView() inside a dialog.
 */
package com.brilavel.downloader.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

public class UpdateDialog {

    private final Context context;
    private final LinearLayout view;
    private final ImageView gif;

    public UpdateDialog(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        gif = new ImageView(context);
        view.addView(gif, ViewGroup.LayoutParams.MATCH_PARENT, 480);
    }

    public UpdateDialog setGifUrl(String gifUrl) {
        // asGif makes Glide play the image as an animation.
        Glide.with(context).load(gifUrl).asGif().into(gif);
        return this;
    }

    public UpdateDialog addButtons(String title, OnButtonClickListener listener) {
        // The index counts the buttons before this one and skips the image: the first button gets
        // 0, the second 1.
        int index = view.getChildCount() - 1;
        Button button = new Button(context);
        button.setText(title);
        // index is captured now, so buttons added later don't shift it.
        button.setOnClickListener(v -> listener.onButtonClick(index));
        view.addView(button);
        return this;
    }

    public View getView() {
        return view;
    }

    public interface OnButtonClickListener {
        void onButtonClick(int index);
    }
}
