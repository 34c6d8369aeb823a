/*
 * Decides whether purchase JSON from billing is not accepted.
 */
package com.brilavel.downloader.model.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductChecker {

    public static boolean isInvalid(String purchaseData) {
        if (TextUtils.isEmpty(purchaseData)) return true;
        try {
            // Only purchaseState 0 passes; a missing key reads as -1, so "{}" is invalid, and
            // malformed JSON is invalid too.
            return new JSONObject(purchaseData).optInt("purchaseState", -1) != 0;
        } catch (JSONException e) {
            return true;
        }
    }
}
