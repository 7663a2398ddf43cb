package com.ixronix.bongdatv.bd247;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.colorlife360.commonLibs.view.TabBar;
import com.ixronix.bongdatv.AdManager;
import com.ixronix.bongdatv.bd247.config.AppConfig;
import com.ixronix.bongdatv.bd247.highlights.HighlightsFragment;
import com.ixronix.bongdatv.bd247.menu.MenuFragment;
import com.ixronix.bongdatv.bd247.news.NewsFragmentTab;
import com.ixronix.bongdatv.bd247.schedules.SchedulesFragment;
import com.ixronix.bongdatv.bd247.statistics.StatisticsFragment;
import com.ixronix.bongdatv.bd247.tv.TVFragment;
import com.ixronix.bongdatv.bd247.videos.VideosFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lib.common.app.BaseActivity;
import lib.common.app.ads.DefaultAdProvider;
import lib.common.app.util.AppUtils;
import lib.common.app.util.UrlRequest;
import lib.nav.core.TabNavigator;
import lib.rating.core.RateDialog;

public class MainActivity extends BaseActivity {
    private TabNavigator.Builder tabNavigatorBuilder;
    private TabNavigator tabNavigator;
    private TabBar tabBar;
    AdManager adManager;

    private MenuFragment menuFragment;
    private TVFragment tvFragment;
    private VideosFragment videosFragment;
    private SchedulesFragment schedulesFragment;
    private HighlightsFragment highlightsFragment;
    private NewsFragmentTab newsFragment;
    private Timer refreshTimer;
    private TimerTask refreshTask;

    private void checkForceUpdate() {
        long currentVersionCode = AppUtils.getVersionCode(this);
        if (AppConfig.get(this).requiredVersion > currentVersionCode) {
            AppUtils.showDialog(this, getString(R.string.app_name), getString(R.string.require_update_app), getString(R.string.upgrade), "Cancel", null, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    AppUtils.openStorePage(this);
                }
            });
        }
    }

    private void sendOpenMainEventAfterDelay() {
        new Handler().postDelayed(() -> adManager.getAdProvider().onEvent("openMain", 4, null), 3000);
    }

    private void startRefreshTimer() {
        try {
            final String url = AppConfig.get(this).statsUrl;
            if (url != null && url.startsWith("http")) {
                refreshTimer = new Timer();
                refreshTask = new TimerTask() {
                    @Override
                    public void run() {
                        //update
                        new UrlRequest(url).execute();
                    }
                };
                refreshTimer.schedule(refreshTask, 5000, 5000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRateDialog() {
        //rate dialog
        RateDialog.Config config = new RateDialog.Config(5, 10);
        config.setMessageRes(R.string.rate_app_message);
        config.setTitleRes(R.string.rate_app_title);
        RateDialog.setConfig(config);
        RateDialog.onLaunch(this);
        RateDialog.showIfNeeded(this);
    }

    private void setupTabs(Bundle savedInstanceState) {
        tabNavigatorBuilder = TabNavigator.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.frame_content);

        tvFragment = new TVFragment();
        videosFragment = new VideosFragment();
        schedulesFragment = new SchedulesFragment();
        highlightsFragment = new HighlightsFragment();
        newsFragment = new NewsFragmentTab();

        boolean isSimpleLayout = AppConfig.get(this).simpleLayout;
        boolean hideHighlights = AppConfig.get(this).hideHighlights;

        List<Fragment> fragments = new ArrayList<>();
        if (isSimpleLayout) {
            fragments.add(newsFragment);
            fragments.add(schedulesFragment);
            fragments.add(highlightsFragment);
            fragments.add(new StatisticsFragment());
        } else {
            fragments.add(schedulesFragment);
            if (!hideHighlights)
                fragments.add(highlightsFragment);
            fragments.add(tvFragment);
            fragments.add(newsFragment);
            fragments.add(videosFragment);
        }

        tabNavigatorBuilder.rootFragments(fragments);
        tabNavigator = tabNavigatorBuilder.build();

        tabBar = findViewById(R.id.tabBar);
        if (isSimpleLayout) {
            tabBar.addTab("Tin Tức", R.drawable.icon_news);
            tabBar.addTab(getString(R.string.schedules), R.drawable.icon_schedule);
            tabBar.addTab("Kết quả", R.drawable.icon_highlights);
            tabBar.addTab(getString(R.string.standings), R.drawable.icon_score);

            tabBar.setVisibility(View.GONE);
        } else {
            tabBar.setVisibility(View.VISIBLE);

            tabBar.addTab(getString(R.string.schedules), R.drawable.icon_schedule);
            if (!hideHighlights)
                tabBar.addTab(getString(R.string.highlights), R.drawable.icon_soccer);
            tabBar.addTabRes(R.string.watch_tv, R.drawable.ic_tv);
            tabBar.addTab(getString(R.string.news), R.drawable.icon_news);
            tabBar.addTabRes(R.string.videos, R.drawable.ic_videos);
        }

        tabBar.setInactiveColor(getResources().getColor(R.color.darkgray));
        tabBar.setActiveColor(getResources().getColor(R.color.colorAccent));

        tabBar.setOnTabSelectListener(i -> {
            if (!isSimpleLayout)
                adManager.getAdProvider().onEvent("changeTab", 4, null);
            tabNavigator.switchTab(i);
        });
        tabBar.setSelectedTabIndex(0);
    }

    private void loadBannerAd() {
        //ads
        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        if (adViewContainer != null)
            adManager.getAdProvider().loadBanner(adViewContainer);
    }

    private void showQuitDialog() {
        AppUtils.showDialog(this, getString(R.string.app_name), getString(R.string.quit_app), "Quit", "Cancel", getString(R.string.rate), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE)
                finish();
            else if (which == DialogInterface.BUTTON_NEUTRAL) {
                AppUtils.openStorePage(this);
                finish();
            }
        });
    }

    private void cancelRefreshTimer() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        if (AppConfig.get(this).exitWithoutConfirm)
            finish();
        else
            showQuitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_main3);
        setupTabs(savedInstanceState);

        menuFragment = new MenuFragment();
        setMenuFragment(menuFragment);
        //rate dialog
        setupRateDialog();

        if (!"fan".equalsIgnoreCase(AppConfig.get(this).adProviderName))
            DefaultAdProvider.init(this);
        checkForceUpdate();

        adManager = new AdManager(this);

        startRefreshTimer();

        if (!AppConfig.get(this).simpleLayout) {
            sendOpenMainEventAfterDelay();
            loadBannerAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRefreshTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (AppConfig.get(this).simpleLayout)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
