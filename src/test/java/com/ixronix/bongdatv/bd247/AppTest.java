/*
 * Runs the app's activities under Robolectric against a local HttpServer started for each test,
 * which answers GET /a/b from a/b.json in the data folder or with a 404 JSON message. Tests poll
 * the main looper until views show text, then assert on texts, toasts, dialogs and the saved
 * AppConfig. launch stores a config and clears the cache before building an activity. splash
 * clears the cache after its run so that AppConfig.get reloads what the splash saved.
 */
package com.ixronix.bongdatv.bd247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixronix.bongdatv.AdManager;
import com.ixronix.bongdatv.ImageLoader;
import com.ixronix.bongdatv.MainApplication;
import com.ixronix.bongdatv.bd247.config.AppConfig;
import com.scottyab.rootbeer.RootBeer;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;
import lib.common.app.ads.DefaultAdProvider;
import lib.common.app.ads.FanAdProvider;
import lib.common.app.net.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Implements(RootBeer.class)
    public static class ShadowRootBeer {
        static boolean rooted;

        @Implementation
        protected boolean isRooted() {
            return rooted;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final String manifestUrl = ApiClient.baseUrl;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ShadowRootBeer.rooted = false;
        // Port 0 lets the system pick a free port, which is read back from getAddress() so that
        // the base URL names the port actually bound.
        server = StubServer.start("stubs/backend/data", 0);
        ApiClient.baseUrl = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        Glide.tearDown();
    }

    /**
     * Checks the condition up to 100 times, each after a 50 ms sleep and a run of the main
     * looper's queued tasks, so that answers posted to the main thread get handled; after about 5
     * s the final assertTrue fails the test. A condition met on the third pass returns after about
     * 150 ms.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Collects, depth first, the text of the view and of its visible descendants; a child that is
     * not VISIBLE is skipped with its whole subtree, while the root's own visibility is not
     * checked. A row holding an ImageView and a TextView "News" gives [News].
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE)
                texts.addAll(texts(child));
        }
        return texts;
    }

    private static String shown(View view) throws InterruptedException {
        await(() -> !texts(view).isEmpty());
        return texts(view).toString();
    }

    private static SplashActivity splash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash finishes or none of its shown TextViews is empty, then clears the
        // cache so that AppConfig.get reads what the splash saved.
        await(() -> splash.isFinishing() || !texts(splash.findViewById(android.R.id.content)).contains(""));
        AppConfig.clear();
        return splash;
    }

    private static <T extends Activity> T launch(Class<T> activity, String config) {
        // Gson's fromJson(String) reads leniently, so configs like {countryCode: 'us'} parse, and
        // fields left out keep their defaults; the save and then the clear make the new activity
        // read exactly this config.
        new Gson().fromJson(config, AppConfig.class).save(RuntimeEnvironment.getApplication());
        AppConfig.clear();
        return Robolectric.buildActivity(activity).setup().get();
    }

    private static AlertDialog dialog(int click) {
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no dialog has been shown, in which case nothing is clicked; the looper runs
        // before the click so that a posted dialog appears, and again after it so that the click's
        // effects take place.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null)
            dialog.getButton(click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static DrawerLayout drawer(Activity activity) {
        return (DrawerLayout) activity.findViewById(1).getParent();
    }

    // the README's start
    @Test
    public void start() throws Exception {
        // Puts baseUrl back to the manifest value and serves the same data on that URL's port, so
        // the app runs against the address it is configured with.
        HttpServer sample = StubServer.start("stubs/backend/data", URI.create(ApiClient.baseUrl = manifestUrl).getPort());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        await(splash::isFinishing);
        System.out.println(splash.getLocalClassName() + " shows: " + ShadowToast.getTextOfLatestToast() + texts(splash.findViewById(android.R.id.content)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View tabBar = main.findViewById(R.id.tabBar);
        System.out.println("MainActivity tabs" + (tabBar.isShown() ? ": " : " (tab bar hidden): ") + texts(tabBar));
        System.out.println("MainActivity shown tab: " + shown(main.findViewById(R.id.frame_content)));
        sample.stop(0);
    }

    @Test
    public void appStartSetsTheApiUrlFromTheManifest() {
        assertTrue(app instanceof MainApplication);
        assertEquals("http://localhost:8089", manifestUrl);
    }

    @Test
    @Config(shadows = ShadowRootBeer.class, instrumentedPackages = "com.scottyab.rootbeer")
    public void splashSavesTheConfigAndOpensMain() throws Exception {
        // On a plain build the splash is expected to open MainActivity, toast the server message,
        // and save country "vn" with simpleLayout off.
        assertEquals(MainActivity.class.getName(), shadowOf(splash()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Welcome!", ShadowToast.getTextOfLatestToast());
        assertEquals("vn", AppConfig.get(app).countryCode);
        assertFalse(AppConfig.get(app).simpleLayout);

        // A fingerprint starting with "generic", and then a rooted device with a normal
        // fingerprint, are each expected to switch simpleLayout on.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu:15/test-keys");
        splash();
        assertTrue(AppConfig.get(app).simpleLayout);
        ShadowBuild.setFingerprint("robolectric");
        ShadowRootBeer.rooted = true;
        splash();
        assertTrue(AppConfig.get(app).simpleLayout);
    }

    @Test
    public void splashShowsTheServerMessageOrTheConnectError() throws Exception {
        // The server answers a path that has no data file with 404 and {"message": "Nothing at
        // <path>"}; the splash is expected to show that message for /nothing/app/config.
        ApiClient.baseUrl += "/nothing";
        assertEquals("[Nothing at /nothing/app/config]", shown(splash().findViewById(android.R.id.content)));
        // With the server stopped, and later with no active network, the splash is expected to
        // stay open and show the connect error.
        server.stop(0);
        SplashActivity splash = splash();
        assertFalse(splash.isFinishing());
        assertEquals("[Cannot connect to the server.]", shown(splash.findViewById(android.R.id.content)));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("[Cannot connect to the server.]", shown(splash().findViewById(android.R.id.content)));
    }

    @Test
    public void mainShowsItsTabsByLayoutAndATapShowsThatTab() throws Exception {
        MainActivity main = launch(MainActivity.class, "{}");
        ViewGroup tabBar = main.findViewById(R.id.tabBar);
        assertEquals("[Schedules, Highlights, Watch TV, News, Videos]", shown(tabBar));
        assertEquals("[Hanoi - Viettel 19:00, Arsenal - Chelsea 22:30]", shown(main.findViewById(R.id.frame_content)));
        assertEquals("[Privacy policy]", shown(main.findViewById(1)));
        // Child 3 is expected to be News; child 1 is expected to show the connect error, the text
        // ItemsFragment shows for any failed request.
        tabBar.getChildAt(3).performClick();
        assertEquals("[Cup final set for Sunday]", shown(main.findViewById(R.id.frame_content)));
        tabBar.getChildAt(1).performClick();
        assertEquals("[Cannot connect to the server.]", shown(main.findViewById(R.id.frame_content)));

        assertEquals("[Schedules, Watch TV, News, Videos]", shown(launch(MainActivity.class, "{hideHighlights: true}").findViewById(R.id.tabBar)));
        main = launch(MainActivity.class, "{simpleLayout: true}");
        assertEquals("[Tin Tức, Schedules, Kết quả, Standings]", shown(main.findViewById(R.id.tabBar)));
        assertFalse(main.findViewById(R.id.tabBar).isShown());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer(main).getDrawerLockMode(Gravity.START));
    }

    @Test
    public void promptsForQuitUpgradeAndRating() throws Exception {
        // With requiredVersion 1 no dialog is expected at start, and back asks to quit;
        // requiredVersion 2 below is expected to ask for an update whose positive button opens the
        // store page.
        MainActivity main = launch(MainActivity.class, "{requiredVersion: 1}");
        assertNull(dialog(AlertDialog.BUTTON_POSITIVE));
        main.onBackPressed();
        assertEquals(app.getString(R.string.quit_app), shadowOf(dialog(AlertDialog.BUTTON_POSITIVE)).getMessage());
        assertTrue(main.isFinishing());
        main = launch(MainActivity.class, "{exitWithoutConfirm: true}");
        main.onBackPressed();
        assertTrue(main.isFinishing());

        main = launch(MainActivity.class, "{requiredVersion: 2}");
        assertEquals(app.getString(R.string.require_update_app), shadowOf(dialog(AlertDialog.BUTTON_POSITIVE)).getMessage());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // Seeds the rating counters before the launch, so that this start is expected to ask for a
        // rating; the negative button is clicked.
        app.getSharedPreferences("rate_dialog", 0).edit().putInt("launches", 9).putLong("firstLaunch", 1).commit();
        launch(MainActivity.class, "{}");
        assertEquals(app.getString(R.string.rate_app_message), shadowOf(dialog(AlertDialog.BUTTON_NEGATIVE)).getMessage());
    }

    @Test
    public void statsUrlIsPingedEveryFiveSeconds() throws Exception {
        AtomicInteger pings = new AtomicInteger();
        server.createContext("/stats", exchange -> {
            pings.incrementAndGet();
            exchange.sendResponseHeaders(204, -1);
        });
        launch(MainActivity.class, "{statsUrl: '" + ApiClient.baseUrl + "/stats'}");
        // A real sleep rather than looper time, during which exactly one ping is expected.
        Thread.sleep(5500);
        assertEquals(1, pings.get());
    }

    @Test
    public void adManagerPicksTheProviderByName() {
        assertTrue(new AdManager(app, "fan").getAdProvider() instanceof FanAdProvider);
        assertTrue(new AdManager(app, "admob").getAdProvider() instanceof DefaultAdProvider);
    }

    @Test
    public void imageLoaderShowsTheErrorImageForAMissingImage() throws Exception {
        ImageView image = new ImageView(app);
        image.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        ImageLoader.load(app, ApiClient.baseUrl + "/missing.png", image);
        await(() -> shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_no_image);
    }

    @Test
    public void pagerShowsTabsByCountryAndLayoutAndOpensTheDrawer() throws Exception {
        assertEquals("[Schedules, Highlights, News, Videos, Statistics]", shown(launch(MainActivity__.class, "{countryCode: 'us'}").mSlidingTabs));
        assertEquals("[Highlights, News, Videos, Statistics]", shown(launch(MainActivity__.class, "{simpleLayout: true}").mSlidingTabs));
        MainActivity__ main = launch(MainActivity__.class, "{countryCode: 'vn'}");
        assertEquals("[Schedules, Watch TV, Highlights, News, Videos]", shown(main.mSlidingTabs));
        // The tab strip keeps titles at even child places and dividers at odd ones, so child 2 × 3
        // = 6 is the fourth title, page 3.
        main.mSlidingTabs.getChildAt(2 * 3).performClick();
        assertEquals(3, main.mViewPager.getCurrentItem());
        assertEquals("[Cup final set for Sunday]", shown(main.fragments.get(3).getView()));

        main.btnMenu.performClick();
        // Advancing the looper clock by a second runs the drawer animation's posted steps;
        // computeScroll then settles its scroller, and idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer(main).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer(main).isDrawerOpen(Gravity.START));
    }
}
