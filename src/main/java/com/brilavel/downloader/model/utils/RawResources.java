/*
 * Reads a whole raw resource as UTF-8 text.
 */
package com.brilavel.downloader.model.utils;

import android.content.Context;

import java.util.Scanner;

public class RawResources {

    public static String readString(Context context, int resId) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(resId), "UTF-8")) {
            // The \A pattern matches only at the start of input, so next() returns everything; an
            // empty resource throws NoSuchElementException instead.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
