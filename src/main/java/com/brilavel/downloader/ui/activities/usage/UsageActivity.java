/*
 * A static help screen with an up button; its layout holds all the content and its presenter is
 * the empty base.
 */
package com.brilavel.downloader.ui.activities.usage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.base.BasePresenter;
import com.vravatars.anime.R;

public class UsageActivity extends BaseActivity<BasePresenter> {

    /**
     * Starts with no extras, because the screen needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UsageActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        presenter = new BasePresenter<>();
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_usage;
    }

    @Override protected boolean isHomeEnabled() {
        return true;
    }
}
