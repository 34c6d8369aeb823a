/*
 * Drives the app end to end under Robolectric. launch binds a billing binder and walks from splash
 * to main, find and tap locate views by their visible text, and open builds whatever activity an
 * intent names. The tests cover the main list, the update dialog, sharing, more apps, help,
 * purchases, owned subscriptions and a download from a local HTTP server.
 */
package com.brilavel.downloader.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreBilling;
import com.brilavel.downloader.model.entities.Element;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.splash.SplashActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.vravatars.anime.R;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the app with this billing service, or the unpaid stand-in. */
    public static Activity launch(IBinder billing) throws Exception {
        // Bind requests for the Play billing component get this binder; null uses
        // PlayStoreBilling, which reports nothing owned.
        shadowOf(getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending",
                "InAppBillingService"), billing != null ? billing : new PlayStoreBilling(getApplication()));
        // The splash screen starts main itself; that started intent is taken and built.
        Activity main = open(shadowOf(open(new Intent(getApplication(), SplashActivity.class)))
                .getNextStartedActivity());
        // Advances the main looper one second, so posted work such as delivered data and dialogs
        // runs before the tests look.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    public static String titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewItems);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.textViewElement)).getText()).append("\n");
        }
        return titles.toString();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // A null intent, which tap returns when nothing started, fails here.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        (activity != null ? activity.getWindow() : ShadowDialog.getLatestDialog().getWindow())
                .getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the last match; no match throws, so calling find alone asserts that the text is
        // shown.
        return found.get(found.size() - 1);
    }

    private static Intent tap(Activity activity, String title) {
        ((View) find(activity, title).getParent()).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test public void mainScreenShowsElementsUpdateShareMoreAppsAndUsage() throws Exception {
        Activity main = launch(null);
        assertEquals("Sakura Pack\nNinja Pack\nMore apps\nHow to use\n", titles(main));
        // Passes only if the update dialog's message is on screen.
        find(null, "Update for new packs.");
        find(null, "Get now").performClick();
        assertEquals("market://details?id=com.vravatars.anime", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.shareApp);
        // Sharing goes through a chooser, so the text sits inside the wrapped EXTRA_INTENT.
        assertEquals("Try these avatars!\nhttps://play.google.com/store/apps/details?id=com.vravatars.anime",
                shadowOf(main).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                        .getStringExtra(Intent.EXTRA_TEXT));

        Activity more = open(tap(main, "More apps"));
        assertEquals("More apps: Wallpapers\nStickers\n", more.getTitle() + ": " + titles(more));
        assertEquals("market://details?id=com.vravatars.stickers", tap(more, "Stickers").getDataString());
        Activity usage = open(tap(main, "How to use"));
        find(usage, "it goes to Downloads");
        shadowOf(usage).clickMenuItem(android.R.id.home);
        assertTrue(usage.isFinishing());
    }

    @Test public void noUpdateDialogWhenVersionIsNotAbove() throws Exception {
        // With the installed versionCode at 2, the remote one is not greater, so the splash screen
        // passes null and no dialog appears.
        shadowOf(getApplication().getPackageManager()).getInternalMutablePackageInfo("com.vravatars.anime").versionCode = 2;
        launch(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test public void purchaseFlowGivesAccessOnlyForAcceptedData() throws Exception {
        MainActivity main = (MainActivity) launch(null);
        // Without access, tapping an item starts nothing and raises the purchase dialog instead.
        assertNull(tap(main, "Sakura Pack"));
        find(null, "Subscribe").performClick();
        // Subscribe launches the buy intent as an IntentSender for a result.
        assertEquals(2018, shadowOf(main).getLastIntentSenderRequest().requestCode);
        // Drains the queued start, so the final tap reads only its own intent.
        shadowOf(main).getNextStartedActivity();
        // -1 is RESULT_OK; this JSON is unterminated, which ProductChecker.isInvalid reports as
        // invalid.
        main.onActivityResult(2018, -1, new Intent().putExtra("INAPP_PURCHASE_DATA", "{'productId':'avatars'"));
        assertEquals("Purchase not verified", ShadowToast.getTextOfLatestToast());
        // purchaseState 0 passes and grants access, so the same tap now opens the item screen.
        main.onActivityResult(2018, -1, new Intent().putExtra("INAPP_PURCHASE_DATA", "{'productId':'avatars','purchaseState':0}"));
        assertEquals(MapActivity.class.getName(), tap(main, "Sakura Pack").getComponent().getClassName());
    }

    @Test public void ownedSubscriptionOpensItems() throws Exception {
        Intent intent = tap(launch(new PlayStoreBilling(getApplication()) {
            // Returns the base result plus one owned sku for the app to match against the shop
            // item.
            @Override public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
                Bundle owned = super.getPurchases(apiVersion, packageName, type, token);
                owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").add("avatars");
                return owned;
            }
        }), "Ninja Pack");
        // The element crossed the intent as JSON through JsonParcelable and keeps its title.
        assertEquals("Ninja Pack", intent.<Element>getParcelableExtra("element").getTitle());
    }

    @Test public void itemScreenDownloadsOncePermissionIsGranted() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.zip", exchange -> {
            // Declares exactly 5 bytes, so the content length is known and progress reaches 100.
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("pack!".getBytes());
            exchange.close();
        });
        server.start();
        Activity map = open(new Intent(getApplication(), MapActivity.class).putExtra("element", new Gson().fromJson(
                "{'title':'Sakura','previews':['a'],'description':'Spring','downloadUrl':'http://127.0.0.1:"
                        + server.getAddress().getPort() + "/a.zip'}", Element.class)));
        assertEquals("Sakura", map.getTitle());
        find(map, "Spring");
        find(map, "Download").performClick();
        // Grants what the screen asked for, then reports result 0, PERMISSION_GRANTED, under the
        // screen's request code.
        shadowOf(getApplication()).grantPermissions(shadowOf(map).getLastRequestedPermission().requestedPermissions);
        map.onRequestPermissionsResult(209, null, new int[]{0});
        // Polls up to 1000 times at 10 ms each, about 10 s in all, idling the main looper so
        // results observed on the main thread reach the view.
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Saved in Downloads", ShadowToast.getTextOfLatestToast());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a.zip");
        assertEquals("pack!", new String(Files.readAllBytes(file.toPath())));
    }
}
