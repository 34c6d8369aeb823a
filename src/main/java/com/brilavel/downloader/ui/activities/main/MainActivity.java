/*
 * Hosts the main list screen and the subscription purchase flow. onCreate creates the presenter
 * before the base class binds views and attaches it, then binds the Play billing service; once
 * connected, the owned subscriptions go to the presenter, which decides access. Tapping a list
 * element either opens another screen or, when access is denied, asks the presenter for a
 * purchase. showPurchaseFlow shows the offer, launchPurchase starts the store flow, and its result
 * returns in onActivityResult, which passes the bought SKU to presenter.onPurchased. An AppUpdate
 * carried in the start intent triggers a delayed update dialog.
 */
package com.brilavel.downloader.ui.activities.main;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.vending.billing.IInAppBillingService;
import com.brilavel.downloader.model.data.RemoteDataSource;
import com.brilavel.downloader.model.entities.AppUpdate;
import com.brilavel.downloader.model.entities.Element;
import com.brilavel.downloader.model.entities.ElementType;
import com.brilavel.downloader.model.entities.ShopItem;
import com.brilavel.downloader.model.utils.ProductChecker;
import com.brilavel.downloader.ui.activities.main.adapter.MainAdapter;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.dialogs.ShopGifDialog;
import com.brilavel.downloader.ui.dialogs.UpdateDialog;
import com.vravatars.anime.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements ServiceConnection,
        MainContract.View {

    @BindView(R.id.recyclerViewItems) RecyclerView rvItems;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; launchPurchase and
     * onDestroy both check it before use.
     */
    IInAppBillingService billingService;

    /**
     * The update extra is added only when non-null, so onCreate shows the dialog only for launches
     * that carried an AppUpdate.
     */
    public static void start(Context context, AppUpdate appUpdate) {
        Intent intent = new Intent(context, MainActivity.class);
        if (appUpdate != null) {
            intent.putExtra("update", appUpdate);
        }
        context.startActivity(intent);
    }

    private void showUpdateDialog(AppUpdate appUpdate) {
        // Posted on the main looper with a 1000 ms delay, so the dialog appears a second after
        // onCreate returns rather than during it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(appUpdate.getTitle())
                    .setMessage(appUpdate.getMessage())
                    .create();
            // The button callback always dismisses the dialog first; only item 0, the get-now
            // button added here, opens the store listing for the update's package.
            dialog.setView(new UpdateDialog(this)
            .setGifUrl(appUpdate.getGifUrl())
            .addButtons(getString(R.string.get_now), (item) -> {
                dialog.dismiss();
                if (item == 0) {
                    openStore(this, appUpdate.getPackageId());
                }
            }).getView());
            dialog.show();
        }, 1000);
    }

    /**
     * Tries the Play Store app's market scheme first and, if no activity handles it, falls back to
     * the web listing for the same package id.
     */
    public static void openStore(Context context, String packageId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageId)));
        }
    }

    /**
     * The dialog's confirm callback starts the store flow for this item's SKU.
     */
    @Override public void showPurchaseFlow(ShopItem shopItem) {
        new ShopGifDialog(this, shopItem, () -> launchPurchase(shopItem.getSku())).show();
    }

    /**
     * Does nothing until the billing service is bound. Requests a subscription buy intent and
     * launches it with request code 2018, which onActivityResult matches; if the bundle has no
     * BUY_INTENT, nothing is shown.
     */
    public void launchPurchase(String productId) {
        if (billingService == null) return;

        try {
            Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
                    productId, "subs", "app_buy");

            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (pendingIntent != null) {
                startIntentSenderForResult(pendingIntent.getIntentSender(),
                        2018,
                        new Intent(), 0, 0, 0);
            }
        } catch (RemoteException | IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every call, replacing any list shown before.
     */
    @Override public void showItems(List<Element> elements) {
        MainAdapter adapter = new MainAdapter(elements, element -> {
            // MORE_APP and USAGE elements always open their screens; any other type opens
            // MapActivity only when presenter.hasAccess() is true, and otherwise asks the
            // presenter to start a purchase.
            if (element.getType() == ElementType.MORE_APP) {
                MoreActivity.start(this, element.getTitle());
            } else if (element.getType() == ElementType.USAGE) {
                UsageActivity.start(this);
            } else {
                if (presenter.hasAccess()) {
                    MapActivity.start(this, element);
                } else {
                    presenter.requestPurchase();
                }
            }
        });
        rvItems.setAdapter(adapter);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected boolean isHomeEnabled() {
        return false;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the subscription purchase flow started in launchPurchase
        if (requestCode == 2018) {
            // The purchase data is parsed only for RESULT_OK and only when ProductChecker does not
            // reject it; its productId becomes the SKU given to the presenter, and a JSONException
            // is swallowed, so neither the presenter nor the user hears of it.
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == RESULT_OK) {
                try {
                    if (!ProductChecker.isInvalid(purchaseData)) {
                        JSONObject jo = new JSONObject(purchaseData);
                        String sku = jo.getString("productId");
                        presenter.onPurchased(sku);
                    } else {
                        Toast.makeText(this, getString(R.string.purchases_error),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before super.onCreate, because BaseActivity.onCreate attaches
        // the view to it and calls onViewCreated.
        presenter = new MainPresenter(new RemoteDataSource(this));
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Binds the billing service by action and package; the connection arrives asynchronously
        // in onServiceConnected, so billingService is still null when onCreate returns.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, this, BIND_AUTO_CREATE);

        // rvItems is usable here only because super.onCreate already ran ButterKnife.bind.
        rvItems.setLayoutManager(new LinearLayoutManager(this));

        setTitle(R.string.app_name);
        AppUpdate appUpdate = getIntent().getParcelableExtra("update");
        if (appUpdate != null) {
            showUpdateDialog(appUpdate);
        }
    }

    @Override protected void onDestroy() {
        // Unbinds only when a connection was made, matching the null state billingService keeps.
        if (billingService != null) unbindService(this);
        super.onDestroy();
    }

    @Override public void onServiceConnected(ComponentName name, IBinder service) {
        // The only place billingService becomes non-null.
        billingService = IInAppBillingService.Stub.asInterface(service);
        try {
            // Hand the owned subscriptions to the presenter
            presenter.onPurchasesLoaded(billingService.getPurchases(3, getPackageName(), "subs", null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override public void onServiceDisconnected(ComponentName name) {
        // Clearing the reference makes launchPurchase a no-op until the service reconnects.
        billingService = null;
    }
}
