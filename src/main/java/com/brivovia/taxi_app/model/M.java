package com.brivovia.taxi_app.model;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the signed-in user's id and the currency from the app's default preferences, where sign-in
 * writes them under "id" and "currency".
 */
public class M {

    public static String getID(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("id", "");
    }

    public static String getCurrency(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("currency", "");
    }
}
