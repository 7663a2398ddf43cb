/*
 * Keeps one cached AppConfig, read lazily as Gson JSON from the "config" string in the private
 * "app_config" preferences. save writes the public fields back, and clear drops the cache so the
 * next get reads the store again. An empty store reads as "{}", which leaves every field at its
 * Java default of null, false or 0.
 */
package com.ixronix.bongdatv.bd247.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class AppConfig {
    private static AppConfig instance;

    public String message;
    public String adProviderName;
    public long requiredVersion;
    public String statsUrl;
    public boolean simpleLayout;
    public boolean hideHighlights;
    public boolean exitWithoutConfirm;
    public String countryCode;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public void save(Context context) {
        prefs(context).edit().putString("config", new Gson().toJson(this)).apply();
    }

    public static AppConfig get(Context context) {
        if (instance == null)
            instance = new Gson().fromJson(prefs(context).getString("config", "{}"), AppConfig.class);
        return instance;
    }

    public static void clear() {
        instance = null;
    }
}
