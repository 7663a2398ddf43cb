package com.ixronix.bongdatv.bd247;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.colorlife360.commonLibs.view.SlidingTabLayout;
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
import java.util.Timer;
import java.util.TimerTask;

import lib.common.app.BaseActivity;
import lib.common.app.ads.DefaultAdProvider;
import lib.common.app.util.AppUtils;
import lib.common.app.util.UrlRequest;
import lib.rating.core.RateDialog;

public class MainActivity__ extends BaseActivity {

    @BindView(R.id.btnMenu)
    View btnMenu;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;


    AdManager adManager;
    @OnClick(R.id.btnMenu)
    void click(View view) {
        switch (view.getId()) {
            case R.id.btnMenu:
                openDrawer();
                break;
        }
    }

    private MenuFragment menuFragment;
    private TVFragment tvFragment;
    private VideosFragment videosFragment;
    private SchedulesFragment schedulesFragment;
    private HighlightsFragment highlightsFragment;
    private StatisticsFragment statisticsFragment;
    private NewsFragmentTab newsFragment;
    private Timer refreshTimer;
    private TimerTask refreshTask;


    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof HighlightsFragment)
                return getString(R.string.highlights);
            else if (fragment instanceof SchedulesFragment)
                return getString(R.string.schedules);
            else if (fragment instanceof NewsFragmentTab)
                return getString(R.string.news);
            else if (fragment instanceof StatisticsFragment)
                return getString(R.string.statistics);
            else if (fragment instanceof VideosFragment)
                return getString(R.string.videos);
            else if (fragment instanceof TVFragment)
                return getString(R.string.watch_tv);
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            Fragment res = null;
            try {
                res = fragments.get(position);
            } catch (Exception ignored) {
            }
            return res;
        }
    }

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
        new Handler().postDelayed(() -> adManager.getAdProvider().onEvent("openMain", 5, null), 3000);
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
        } catch (Exception ignored) {
        }
    }

    ArrayList<Fragment> fragments = new ArrayList<>();

    private void setupViewPager() {
        highlightsFragment = new HighlightsFragment();
        videosFragment = new VideosFragment();
        schedulesFragment = new SchedulesFragment();
        newsFragment = new NewsFragmentTab();
        tvFragment = new TVFragment();

        boolean isSimpleLayout = AppConfig.get(this).simpleLayout;

        if (!isSimpleLayout)
            fragments.add(schedulesFragment);
        String countryCode = AppConfig.get(this).countryCode;
        if (countryCode == null)
            countryCode = AppUtils.getCountryCode(this);
        if (!isSimpleLayout && "vn".equalsIgnoreCase(countryCode))
            fragments.add(tvFragment);

        fragments.add(highlightsFragment);
        fragments.add(newsFragment);
        fragments.add(videosFragment);
        if (isSimpleLayout || !"vn".equalsIgnoreCase(countryCode)) {
            statisticsFragment = new StatisticsFragment();
            fragments.add(statisticsFragment);
        }

        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        mViewPager.setOffscreenPageLimit(1);
        mSlidingTabs.setTabTitleColor(Color.WHITE);
        mSlidingTabs.setViewPager(mViewPager);
        mSlidingTabs.setDividerColors(Color.GRAY);
        mSlidingTabs.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccent));

        checkForceUpdate();
    }

    private void showQuitDialog() {
        AppUtils.showDialog(this, getString(R.string.app_name), getString(R.string.quit_app), "Quit", "Cancel", getString(R.string.rate), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE)
                finish();
            else if (which == DialogInterface.BUTTON_NEUTRAL)
                AppUtils.openStorePage(this);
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
        showQuitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainLayout(R.layout.activity_main);
        ButterKnife.bind(this);
        setupViewPager();

        menuFragment = new MenuFragment();
        setMenuFragment(menuFragment);
        //rate dialog
        RateDialog.Config config = new RateDialog.Config(5, 10);
        config.setCancelable(false);
        config.setMessageRes(R.string.rate_app_message);
        config.setTitleRes(R.string.rate_app_title);
        RateDialog.setConfig(config);
        RateDialog.onLaunch(this);
        RateDialog.showIfNeeded(this);

        if (!"fan".equalsIgnoreCase(AppConfig.get(this).adProviderName))
            DefaultAdProvider.init(this);

        adManager = new AdManager(this);
        adManager.getAdProvider().loadBanner(adViewContainer);

        startRefreshTimer();

        if (!AppConfig.get(this).simpleLayout) {
            sendOpenMainEventAfterDelay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRefreshTimer();
    }
}
