/*
 * Lists the config's more-apps entries in the main screen's layout, and tapping one opens its
 * store page by package id. The presenter adds nothing beyond the base, and the screen fetches the
 * config again by itself.
 */
package com.brilavel.downloader.ui.activities.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brilavel.downloader.model.data.RemoteDataSource;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.activities.main.adapter.MainAdapter;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.base.BasePresenter;
import com.vravatars.anime.R;

public class MoreActivity extends BaseActivity<BasePresenter> {

    public static void start(Context context, String title) {
        // The title extra becomes the screen title; without it, getStringExtra gives null.
        context.startActivity(new Intent(context, MoreActivity.class).putExtra("title", title));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        presenter = new BasePresenter<>();
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        RecyclerView rvItems = findViewById(R.id.recyclerViewItems);
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set only when the config arrives, so the list stays empty until then.
        new RemoteDataSource(this).loadMain().subscribe(config -> rvItems.setAdapter(new MainAdapter(
                config.getMoreApps(), app -> MainActivity.openStore(this, app.getPackageId()))));
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected boolean isHomeEnabled() {
        return true;
    }
}
