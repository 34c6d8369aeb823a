/*
 * Binds MainActivity's RecyclerView field to its view under the given root and clears it on
 * unbind; findRequiredViewAsType fails if the view is missing or has another type, and a second
 * unbind throws.
 */
package com.brilavel.downloader.ui.activities.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.anime.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
  }

  @Override public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
  }
}
