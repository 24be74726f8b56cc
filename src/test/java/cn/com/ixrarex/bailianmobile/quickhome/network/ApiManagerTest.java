/*
 * Checks each ApiManager entry point end to end against the local server that StandInServer
 * starts: form and JSON posts on the Qh path, the Yk path, the middleware path with a ResourceBean
 * callback, and failures reported through onError. Every test builds an anonymous Call, fires its
 * requests, then blocks in await or awaitError until the callback has arrived on the main thread.
 * setUp starts the server, resets its data and configures NetworkConfig for prd before any
 * request, so each test starts from the same data.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * ApiManager's three paths (Qh, Yk, middleware) through the stand-in, and their error branch.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    /**
     * Base URL returned by StandInServer.start. The middleware test uses it to build the expected
     * media URL, so that test does not depend on a fixed host.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
    }

    @Test
    public void qhApiSendsFormAndJsonAndReadsObj() throws Exception {
        // The handler copies the request's host into the echoed params, so the reply shows which
        // host the Qh call reached.
        StandInServer.qh("/test/qh/echo", request -> request.params.put("host", request.host));
        Map<String, Object> form = new HashMap<>();
        form.put("storeCode", "S001");
        Call<String> formCall = new Call<String>() {
        };
        // Both requests are sent before either is awaited. Each Call has its own latch, so the two
        // replies can arrive in any order.
        ApiManager.queryQhApi("/test/qh/echo", form, formCall);
        Call<String> jsonCall = new Call<String>() {
        };
        ApiManager.queryQhApi2("/test/qh/echo", new JSONObject().put("storeCode", "S002"), jsonCall);

        JSONObject sentForm = new JSONObject(formCall.await());
        assertEquals("S001", sentForm.getString("storeCode"));
        // fromApp was never put in the form map, so this asserts that ApiManager adds it to Qh
        // form requests.
        assertEquals("ANDROID", sentForm.getString("fromApp"));
        assertEquals("www.shop.example", sentForm.getString("host"));
        assertEquals("S002", new JSONObject(jsonCall.await()).getString("storeCode"));
    }

    @Test
    public void ykApiGoesThroughTheDesMiddleware() throws Exception {
        Call<String> call = new Call<String>() {
        };
        ApiManager.queryYkApi("/channel/transfor.htm", new JSONObject().put("channelId", "53"), call);

        assertEquals("一刻 APP", new JSONObject(call.await()).getString("channelName"));
    }

    @Test
    public void middlewareApiEncryptsBothWays() throws Exception {
        // The body nests a map under otherresource, and the typed callback receives the reply
        // already parsed into a ResourceBean.
        Map<String, Object> resource = new HashMap<>();
        resource.put("resourceId", "3010001");
        Map<String, Object> params = new HashMap<>();
        params.put("otherresource", resource);
        Call<ResourceBean> call = new Call<ResourceBean>() {
        };
        ApiManager.queryMiddlewareApi("app/site/queryAdDeploy.htm", params, call);

        ResourceBean bean = call.await();
        // The expected URL is built from server plus the resource id, so the id sent in the body
        // must come back in the media URL.
        assertEquals(server + "/img/ad/3010001.png", bean.otherResource.get(0).advList.get(0).mediaUrl);
    }

    @Test
    public void failuresReachOnError() throws Exception {
        Call<String> refused = new Call<String>() {
        };
        // channelId 99 makes the server refuse the request. Its message must reach onError as the
        // exception message.
        ApiManager.queryYkApi("/channel/transfor.htm", new JSONObject().put("channelId", "99"), refused);
        Call<String> missing = new Call<String>() {
        };
        // An unregistered path only has to produce some error; its message is not checked.
        ApiManager.queryQhApi("/no/such/path.htm", new HashMap<String, Object>(), missing);

        assertEquals("渠道不存在", refused.awaitError().getMessage());
        assertTrue(missing.awaitError() != null);
    }

    /**
     * Waits for the callback, which ApiResponse posts to the main thread. Made as an anonymous
     * subclass, from which ApiCallback reads the type.
     */
    private static class Call<T> extends ApiCallback<T> {
        /**
         * Holds a single count, so only the first callback releases the waiting test; a second
         * callback would still overwrite its field.
         */
        private final CountDownLatch latch = new CountDownLatch(1);
        private T response;
        private Exception exception;

        @Override
        public void onSuccess(T response) {
            this.response = response;
            latch.countDown();
        }

        @Override
        public void onError(Exception exception) {
            this.exception = exception;
            latch.countDown();
        }

        /**
         * Rethrows a reported error, so a failed request fails the test with its own exception
         * instead of returning null.
         */
        T await() throws Exception {
            StandInServer.awaitMain(latch);
            if (exception != null) {
                throw exception;
            }
            return response;
        }

        /**
         * If success arrived instead, the test fails and the message shows the response that was
         * received.
         */
        Exception awaitError() throws Exception {
            StandInServer.awaitMain(latch);
            assertTrue("expected an error, got " + response, exception != null);
            return exception;
        }
    }
}
