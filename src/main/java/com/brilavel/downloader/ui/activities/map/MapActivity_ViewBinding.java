/*
 * Binds MapActivity's preview pager, info text and action button to views under the layout root,
 * and routes clicks on the button to MapActivity.onClick through a DebouncingOnClickListener.
 * unbind clears the fields, removes the click listener and throws if called twice.
 */
package com.brilavel.downloader.ui.activities.map;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vravatars.anime.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept so that unbind can detach the click listener after target.btAction has been nulled.
   */
  private View viewButtonAction;

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.vpPreview = Utils.findRequiredViewAsType(source, R.id.viewPagerPreview, "field 'vpPreview'", ViewPager.class);
    target.tvInfoMessage = Utils.findRequiredViewAsType(source, R.id.textViewInfoMessage, "field 'tvInfoMessage'", TextView.class);
    // The button view is fetched once and then cast, so the same instance serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.buttonAction, "field 'btAction' and method 'onClick'");
    target.btAction = Utils.castView(view, R.id.buttonAction, "field 'btAction'", Button.class);
    viewButtonAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPreview = null;
    target.tvInfoMessage = null;
    target.btAction = null;

    viewButtonAction.setOnClickListener(null);
    viewButtonAction = null;
  }
}
