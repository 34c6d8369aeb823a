/*
 * Binds one list row. ButterKnife links the card, image and title fields, then the adapter fills
 * the row and wires its click for each element.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilavel.downloader.model.entities.Element;
import com.bumptech.glide.Glide;
import com.vravatars.anime.R;

public class MainHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cardViewElement) CardView cvElement;
    @BindView(R.id.imageViewElement) ImageView ivElement;
    @BindView(R.id.textViewElement) TextView tvElement;

    private final Context context;

    public MainHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // This must run before any setter, because the bound fields are null until then.
        ButterKnife.bind(this, itemView);
    }

    public void setImageUrl(String imageUrl) {
        // Glide loads asynchronously and replaces whatever the recycled view showed before.
        Glide.with(context).load(imageUrl).into(ivElement);
    }

    public void setTitle(String title) {
        tvElement.setText(title);
    }

    public void bind(MainAdapter.ItemClickListener listener, Element element) {
        // Replacing the card's listener on each bind stops a recycled row from reporting its
        // previous element.
        cvElement.setOnClickListener(v -> listener.onItemClick(element));
    }
}
