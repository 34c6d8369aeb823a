package com.brilavel.downloader.ui.activities.map.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Pages through preview image URLs, creating one ImageView per page when the pager asks and
 * removing it when the pager drops that page.
 */
public class GalleryAdapter extends PagerAdapter {

    private final String[] previews;
    private final Context context;

    public GalleryAdapter(String[] previews, Context context) {
        this.previews = previews;
        this.context = context;
    }

    @Override public int getCount() {
        return previews.length;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the match.
        return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // PagerAdapter expects instantiateItem to add its own page to the container.
        container.addView(imageView);
        Glide.with(context).load(previews[position]).into(imageView);
        return imageView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
