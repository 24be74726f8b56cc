/*
 * Starts the app the way a phone's launcher would and follows it from the launcher activity into
 * MainActivity; a second test checks that the launcher activity still moves on when one resource
 * list in StandInServer.data() is empty. Both tests find the next screen through
 * nextStartedActivity. That helper advances the main looper's clock and also sleeps in real time,
 * so that network answers computed on other threads can be posted back and run. The first test
 * grants location permission and sets the location system property only when none was passed in.
 * It keeps what it found in position, so tearDown removes only a value the test set itself.
 */
package cn.com.ixrarex.bailianmobile.yike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;

import com.amap.api.location.AMapLocationClient;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start: the app from the manifest's launcher intent, as a phone starts it, against the backend
 * stand-in. Prints the activity it reaches and saves a picture of its screen to target/screens/main.png.
 * The phone's user allowed location, and the phone is at {@link #POSITION} unless -Damap.location says otherwise.
 * Run alone it is the start command: mvn -B test -Dtest=LaunchTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    /** 南京西路店所在的位置：纬度,经度,省,市,区,地址 */
    static final String POSITION = "31.2304,121.4597,上海市,上海市,静安区,南京西路1000号";

    /**
     * Held only so tearDown can take MainActivity down through its lifecycle; it stays null when
     * the test fails before MainActivity is built.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The location property as found before the test; null means the test put POSITION there
     * itself and must remove it afterwards.
     */
    private String position;

    /** 首页、我的页的 Fragment 是进程里唯一的：关掉主页面，它们不留在这个页面上 */
    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        if (controller != null) {
            // Runs pause, stop and destroy in the order Android uses, so the activity's own
            // teardown callbacks all run.
            controller.pause().stop().destroy();
        }
        // A value given with -D is left in place; only the value this test set is cleared.
        if (position == null) {
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        }
    }

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any activity exists, so the first permission check the
        // app makes already sees them granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        position = System.getProperty(AMapLocationClient.LOCATION_PROPERTY);
        if (position == null) {
            System.setProperty(AMapLocationClient.LOCATION_PROPERTY, POSITION);
        }
        // Resolves the MAIN/LAUNCHER entry from the merged manifest; its class is then loaded by
        // name, so the test follows whatever the manifest declares as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);

        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = nextStartedActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the exact intent the launcher activity sent, so MainActivity receives the
        // extras it was given.
        controller = Robolectric.buildActivity(MainActivity.class, next);
        Activity main = controller.setup().get();
        // 20 steps of 100 ms give MainActivity two seconds of looper time to load its tabs; the 20
        // ms sleeps add about 0.4 s of real time for network threads to answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("Reached: " + main.getClass().getName());
        // A visible tab bar is taken as proof that MainActivity finished building its main layout.
        assertEquals(View.VISIBLE, main.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tabbar_view).getVisibility());
        saveScreen(main, new File("target/screens/main.png"));
    }

    @Test
    public void splashMovesOnWhenTheLaunchResourceHasNoAds() throws Exception {
        StandInServer.reset();
        // Empties the list under key 3010001 in the served data; the finally block resets it so
        // later tests see the default data again.
        StandInServer.data().getJSONObject("resources").put("3010001", new JSONArray());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

            assertEquals(MainActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            StandInServer.reset();
        }
    }

    /**
     * Runs the main looper, with its clock, until the activity starts another one: the network answers
     * arrive on OkHttp's threads and are posted back to it.
     */
    private static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        // Bounded at 200 steps of 100 ms, which is 20 s of looper time, before the test gives up
        // with an AssertionError.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // reported exactly once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getName() + " started no activity");
    }

    private static void saveScreen(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Under the w360dp-h640dp-xhdpi qualifier the density is 2, so the display is 720 × 1280
        // pixels, and that is the size of the saved PNG.
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        // An EXACTLY measure spec forces the decor view to fill the whole display, even though it
        // was never attached to a real window.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens when it is missing; an existing directory is left as it is.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when encoding or writing fails, and that turns into a test
            // failure rather than an empty file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
    }
}
