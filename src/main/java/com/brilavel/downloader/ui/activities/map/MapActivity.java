/*
 * Shows one Element: its title, a ViewPager of preview images, an info message and an action
 * button whose clicks go to a MapPresenter. The element arrives as a Parcelable extra set by
 * start, and onCreate hands it to the presenter after the base class has bound views and attached
 * it. Through MapContract.View the activity exposes callbacks that reveal the button, check
 * permissions, show messages and errors, and report download progress in a non-cancelable
 * horizontal progress dialog.
 */
package com.brilavel.downloader.ui.activities.map;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.downloader.model.entities.Element;
import com.brilavel.downloader.ui.activities.map.gallery.GalleryAdapter;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.dialogs.ButtonTouchListener;
import com.vravatars.anime.R;

import java.text.NumberFormat;

public class MapActivity extends BaseActivity<MapContract.Presenter> implements MapContract.View {

    @BindView(R.id.buttonAction) Button btAction;
    @BindView(R.id.textViewInfoMessage) TextView tvInfoMessage;
    @BindView(R.id.viewPagerPreview) ViewPager vpPreview;

    private ProgressDialog progressDialog;

    @Override protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override protected boolean isHomeEnabled() {
        return true;
    }

    @Override public void showActionButton() {
        btAction.setVisibility(View.VISIBLE);
    }

    @Override public void showInternetError() {
        Toast.makeText(this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
    }

    @Override public void showGenericError() {
        Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, because BaseActivity attaches the view to the presenter
        // there.
        presenter = new MapPresenter();
        super.onCreate(savedInstanceState);
        // start always supplies this extra; the title comes from it before the presenter is
        // initialised with the same element.
        Element element = getIntent().getParcelableExtra("element");
        setTitle(element.getTitle());
        presenter.init(element);

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it during a download; in this class only
        // onDownloadFinished dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);

        btAction.setOnTouchListener(new ButtonTouchListener(btAction));
    }

    public static void start(Context context, Element element) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("element", element);
        context.startActivity(intent);
    }

    /**
     * Wired by MapActivity_ViewBinding through a debouncing listener, so rapid repeat taps on the
     * action button are dropped.
     */
    @OnClick void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonAction:
                presenter.onActionClicked();
                break;
            default:
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        // Only request code 209 with a non-empty result is handled, and only the first
        // permission's grant is checked; a denial does nothing here.
        if (requestCode == 209 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted();
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override public void setInfoMessage(String msg) {
        tvInfoMessage.setText(msg);
    }

    @Override public void showPreviews(String[] previews) {
        GalleryAdapter adapter = new GalleryAdapter(previews, this);
        vpPreview.setAdapter(adapter);
    }

    @Override public void showDownloadProgress() {
        // Posted to the UI thread, so this works when called from a worker thread.
        runOnUiThread(() -> {
            progressDialog.setMessage(getString(R.string.downloading));
            // Shows the count as progress/max and the percentage in the locale's percent format.
            progressDialog.setProgressNumberFormat("%1d/%2d");
            progressDialog.setProgressPercentFormat(NumberFormat.getPercentInstance());
            progressDialog.show();
        });
    }

    @Override public void updateProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    @Override
    public void onDownloadFinished(boolean success) {
        // Resetting to 0 makes the next showDownloadProgress start from empty; a failed download
        // closes the dialog without a toast.
        progressDialog.setProgress(0);
        progressDialog.dismiss();
        if (success) {
            Toast.makeText(this, getString(R.string.download_complete),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean hasPermissions(String... permissions) {
        // Before Android M runtime checks don't apply, so it returns true; from M on it returns
        // false at the first permission not granted, and true for an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }
}
