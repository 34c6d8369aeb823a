/*
 * Launches with the default billing binder, then prints the main screen's title and list titles,
 * followed by the title and message of the most recent dialog.
 */
package com.brilavel.downloader;

import static com.brilavel.downloader.ui.activities.main.MainActivityTest.launch;
import static com.brilavel.downloader.ui.activities.main.MainActivityTest.titles;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.vravatars.anime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app from its launcher and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test public void start() throws Exception {
        Activity main = launch(null);
        System.out.print(main.getTitle() + "\n" + titles(main));
        // Gives the most recent dialog; if none was shown, this is null and the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println(((TextView) dialog.findViewById(R.id.alertTitle)).getText() + ": "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
