/*
 * Adapts a list of Element entries to a RecyclerView: each row inflates item_element into a
 * MainHolder, which receives the element's image URL, its title and the shared click listener, so
 * that taps report the element back to the caller.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilavel.downloader.model.entities.Element;
import com.vravatars.anime.R;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter {

    private List<Element> items;
    private ItemClickListener listener;

    public MainAdapter(List<Element> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder, the only holder factory, always returns a
        // MainHolder.
        bindHolder((MainHolder) holder, position);
    }

    public void bindHolder(MainHolder holder, int position) {
        holder.setImageUrl(items.get(position).getImageUrl());
        holder.setTitle(items.get(position).getTitle());
        // Hands the same listener to every row, together with the element at this position.
        holder.bind(listener, items.get(position));
    }

    public MainHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_element, parent, false);
        return new MainHolder(rootView, parent.getContext());
    }

    public interface ItemClickListener {
        void onItemClick(Element element);
    }
}
