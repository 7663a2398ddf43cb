package com.ixronix.bongdatv;

import android.content.Context;

import com.ixronix.bongdatv.bd247.config.AppConfig;

import lib.common.app.ads.AdProvider;
import lib.common.app.ads.DefaultAdProvider;
import lib.common.app.ads.FanAdProvider;

public class AdManager {
    private AdProvider adProvider;

    public AdManager(Context context) {
        this(context, AppConfig.get(context).adProviderName);
    }

    public void show() {
        adProvider.show();
    }

    public AdProvider getAdProvider() {
        return adProvider;
    }

    public AdManager(Context context, String adProviderName) {
        if ("fan".equalsIgnoreCase(adProviderName))
            adProvider = new FanAdProvider(context);
        else
            adProvider = new DefaultAdProvider(context);
    }

}
