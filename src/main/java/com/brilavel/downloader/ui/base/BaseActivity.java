/*
 * Shared base for presenter-driven screens: subclasses assign presenter before calling
 * super.onCreate and supply a layout and whether the up arrow shows, while the base forwards
 * create, start, stop and destroy to the presenter. It also inflates a menu whose share action
 * sends the app's store link as text through a chooser, and finishes the screen when the up arrow
 * is pressed.
 */
package com.brilavel.downloader.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.vravatars.anime.R;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract boolean isHomeEnabled();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Views are bound before the presenter is attached and told the view exists, so they are
        // ready for its first calls; presenter must already be non-null here.
        presenter.attachView(this);
        presenter.onViewCreated();
        // The up arrow follows isHomeEnabled whenever an action bar exists.
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeEnabled());
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_menu, menu);
        return true;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case R.id.shareApp:
                shareApp();
                handled = true;
                break;
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // The text is the share message, a newline, then the market URL resource with the package
        // name appended.
        String shareTextComplete = getString(R.string.share_message) + "\n"
                + getString(R.string.market_url) + getPackageName();

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_message));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTextComplete);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_intent_text)));
    }
}
