package com.ixronix.bongdatv;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

import lib.common.app.ads.DefaultAdProvider;
import lib.common.core.CommonInitializer;
import support.startup.StartupHelper;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        StartupHelper.init(this);
        CommonInitializer.init(getApplicationContext());
        DefaultAdProvider.init(this);
        FirebaseApp.initializeApp(this);

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
