// Stand-in for the rating library (not served): asks for a rating after enough days and launches, until answered.
package lib.rating.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import lib.common.app.util.AppUtils;

public class RateDialog {
    private static Config config;

    public static class Config {
        private final int days;
        private final int launches;
        private int titleRes;
        private int messageRes;
        private boolean cancelable = true;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public void setMessageRes(int messageRes) {
            this.messageRes = messageRes;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }
    }

    public static void setConfig(Config config) {
        RateDialog.config = config;
    }

    public static void onLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1)
                .putLong("firstLaunch", prefs.getLong("firstLaunch", System.currentTimeMillis())).apply();
    }

    public static void showIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - prefs.getLong("firstLaunch", 0));
        if (prefs.getBoolean("done", false) || prefs.getInt("launches", 0) < config.launches || days < config.days)
            return;
        AppUtils.showDialog(context, context.getString(config.titleRes), context.getString(config.messageRes), "Rate", "No, thanks", "Later", (dialog, which) -> {
            if (which != DialogInterface.BUTTON_NEUTRAL)
                prefs.edit().putBoolean("done", true).apply();
            if (which == DialogInterface.BUTTON_POSITIVE)
                AppUtils.openStorePage(context);
        }).setCancelable(config.cancelable);
    }
}
