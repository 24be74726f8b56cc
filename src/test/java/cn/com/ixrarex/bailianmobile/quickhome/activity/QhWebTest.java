/*
 * Checks that routing the name map_qh_web with a JSON url parameter starts QhWebActivity, and that
 * the activity's WebView then loads exactly that url.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 路由 map_qh_web 打开网页页面，加载参数里的地址
 */
@RunWith(RobolectricTestRunner.class)
public class QhWebTest {

    @Test
    public void webRouteLoadsTheUrl() {
        // A plain Activity only serves as the starting context, so the intent the router starts
        // can be read back from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QhRouter.navigate(from, "map_qh_web", "{\"url\":\"https://m.shop.example/store/S001\",\"title\":\"门店\"}");
        // Idling the main looper runs any navigation work the router posted, so the next started
        // intent is there to read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(QhWebActivity.class.getName(), next.getComponent().getClassName());

        // Building the web activity from the captured intent hands it the route's parameters
        // unchanged, which is where the url comes from.
        QhWebActivity web = Robolectric.buildActivity(QhWebActivity.class, next).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://m.shop.example/store/S001", shadowOf(view).getLastLoadedUrl());
    }
}
