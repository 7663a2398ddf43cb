package com.ixronix.bongdatv.bd247;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scottyab.rootbeer.RootBeer;

import com.ixronix.bongdatv.bd247.config.AppConfig;

import lib.common.app.net.ApiClient;
import lib.common.app.net.ResponseCallback;
import lib.common.app.util.AppUtils;
import lib.common.app.util.DeviceCheck;

public class SplashActivity extends Activity {
    private ProgressBar progressBar;
    private TextView messageView;

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void loadConfig() {
        new ApiClient(this).get(ApiClient.baseUrl + "/app/config", new ResponseCallback() {
            @Override
            public void onResponse(boolean success, Object json) {
                progressBar.setVisibility(View.GONE);
                if (success) {
                    AppConfig config = new Gson().fromJson(json.toString(), AppConfig.class);

                    if (config.message != null) {
                        AppUtils.showMessage(SplashActivity.this, config.message);
                    }

                    // rooted or flagged devices are switched to the simple layout
                    if (new RootBeer(SplashActivity.this).isRooted() ||
                            DeviceCheck.isSuspicious()) {
                        config.simpleLayout = true;
                    }

                    config.save(SplashActivity.this);
                    AppConfig.clear();

                    openMainActivity();
                    finish();
                } else {
                    String message = null;
                    try {
                        message = new Gson().fromJson(json.toString(), JsonObject.class).get("message").getAsString();
                    } catch (Exception e) {
                        message = getString(R.string.error_connect_server);
                    }
                    messageView.setText(Html.fromHtml(message));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.ic_launcher);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(AppUtils.dpToPx(this, 200), RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        RelativeLayout container = new RelativeLayout(this);
        setContentView(container);
        container.addView(imageView, imageViewParams);

        messageView = new TextView(this);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(18);
        messageView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams messageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        int margin = AppUtils.dpToPx(this, 16);
        messageViewParams.setMargins(margin, margin, margin, margin);
        container.addView(messageView, messageViewParams);

        progressBar = new ProgressBar(this);
        RelativeLayout.LayoutParams spinParams = new RelativeLayout.LayoutParams(AppUtils.dpToPx(this, 36), AppUtils.dpToPx(this, 36));
        spinParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(progressBar, spinParams);

        if (AppUtils.isNetworkAvailable(this))
            loadConfig();
        else {
            progressBar.setVisibility(View.GONE);
            messageView.setText(R.string.error_connect_server);
        }
    }
}
