/*
 * Looks up the card, image and text views of one list row under its root view and assigns them to
 * the MainHolder fields; unbind nulls them and throws IllegalStateException on a second call,
 * because the first call already cleared the target reference.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.anime.R;

public class MainHolder_ViewBinding implements Unbinder {
  private MainHolder target;

  public MainHolder_ViewBinding(MainHolder target, View source) {
    this.target = target;

    target.cvElement = Utils.findRequiredViewAsType(source, R.id.cardViewElement, "field 'cvElement'", CardView.class);
    target.ivElement = Utils.findRequiredViewAsType(source, R.id.imageViewElement, "field 'ivElement'", ImageView.class);
    target.tvElement = Utils.findRequiredViewAsType(source, R.id.textViewElement, "field 'tvElement'", TextView.class);
  }

  @Override public void unbind() {
    MainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvElement = null;
    target.ivElement = null;
    target.tvElement = null;
  }
}
