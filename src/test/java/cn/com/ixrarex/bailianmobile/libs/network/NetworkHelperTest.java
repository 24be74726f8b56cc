/*
 * Robolectric tests of NetworkHelper against StandInServer, which setUp starts and resets before
 * each test, with NetworkConfig set to prd. They cover a middleware query parsed into
 * ResourceBean, and two failures that reach onFailed: a refused channel and a missing open-API
 * method. They also cover form and JSON service calls that return the raw body, and DownloadClient
 * saving a picture. The Callback class records what arrives and releases its latch in onFinally,
 * and the tests wait on that latch through awaitMain.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.download.DownloadCallback;
import cn.com.ixrarex.bailianmobile.libs.network.download.DownloadClient;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * NetworkHelper's middleware and service paths through the stand-in, its failure branch, and the
 * download of a picture the data names.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {

    private String server;

    @Before
    public void setUp() throws Exception {
        // start returns the server's base URL, which the download test builds its picture address
        // from.
        server = StandInServer.start();
        // Resetting before every test makes each test start from the same server state, whatever
        // earlier tests registered.
        StandInServer.reset();
        // Must run before any NetworkHelper call, since the helpers and getPayUrl take their
        // addresses from NetworkConfig.
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
    }

    @Test
    public void queryDecryptsAndParsesResult() throws Exception {
        Callback<ResourceBean> callback = new Callback<ResourceBean>() {
        };
        // A relative path with the body as a JSON string; the failure test below uses the
        // JSONObject overload and an absolute URL.
        NetworkHelper.query("app/site/queryAdDeploy.htm", "{\"otherresource\": {\"resourceId\":\"3010001\"}}", callback);
        // Waits until onFinally has counted the latch down, so the fields read below are already
        // set.
        StandInServer.awaitMain(callback.latch);

        assertTrue(callback.finished);
        // The resource id sent in the request comes back in the first adv entry of the first
        // otherResource item, so the parse reached those nested lists.
        assertEquals("3010001", callback.data.otherResource.get(0).advList.get(0).resourceId);
    }

    @Test
    public void failuresReachOnFailed() throws Exception {
        Callback<String> refused = new Callback<String>() {
        };
        // The server refuses this channel id.
        NetworkHelper.query("https://mall.example/portal/channel/transfor.htm", new JSONObject().put("channelId", "99"), refused);
        Callback<String> missing = new Callback<String>() {
        };
        // An open-API method the server does not know.
        NetworkHelper.queryOpenApi("bl.app.no.such.method", new JSONObject(), missing);
        StandInServer.awaitMain(refused.latch);
        StandInServer.awaitMain(missing.latch);

        assertEquals("渠道不存在", refused.failed.getErrorMessage());
        // onFailed receives both kinds of failure: the refusal still reports isSuccess true and
        // carries the server's message, while the missing method reports false.
        assertTrue(refused.failed.isSuccess());
        assertFalse(missing.failed.isSuccess());
        // onFinally runs after onFailed too, which is why waiting on the latch is enough for both
        // calls.
        assertTrue(refused.finished && missing.finished);
    }

    @Test
    public void serviceQueriesAnswerRawBody() throws Exception {
        // The raw route answers with the parameters the request carried, so each service call can
        // read back what it sent.
        StandInServer.raw("/test/pay/echo", request -> request.params.toString());

        // queryServiceForm returns the body directly, with no callback. The form fields arrive at
        // the server as params, and the echo returns them as JSON: TranType comes back as 0502.
        String form = NetworkHelper.queryServiceForm(NetworkConfig.getPayUrl() + "test/pay/echo", "MerId=M1&TranType=0502");
        // The JSON variant sends the body as JSON; the echoed MerId M2 shows it was parsed on the
        // server side.
        String json = NetworkHelper.queryServiceJson(NetworkConfig.getPayUrl() + "test/pay/echo", "{\"MerId\":\"M2\"}");

        assertEquals("0502", new JSONObject(form).getString("TranType"));
        assertEquals("M2", new JSONObject(json).getString("MerId"));
    }

    @Test
    public void downloadSavesThePicture() throws Exception {
        final File[] saved = new File[1];
        // saved[0] is read straight after downlaod returns, so the test needs onSuccess to have
        // run by then.
        new DownloadClient().downlaod(RuntimeEnvironment.getApplication().getCacheDir(), server + "/img/ad/3010001.png", new DownloadCallback() {
            @Override
            public void onProgress(long bytesRead, long contentLength, int percentFinished) {
            }

            @Override
            public void onSuccess(File file) {
                saved[0] = file;
            }

            @Override
            public void onFail(Throwable error, String content) {
                // Turns a failed download into a test failure that carries the content and the
                // cause.
                throw new AssertionError(content, error);
            }
        });

        // A non-empty file shows that the picture's bytes were written, not just that a file was
        // created.
        assertTrue(saved[0].length() > 0);
    }

    /**
     * Keeps what NetworkHelper hands back. Made as an anonymous subclass, from which
     * NetworkCallback reads the type.
     */
    private static class Callback<T> extends NetworkCallback<T> {
        /**
         * Count 1 because each Callback serves exactly one call, and onFinally releases it once.
         */
        final CountDownLatch latch = new CountDownLatch(1);
        T data;
        CCResult failed;
        boolean finished;

        @Override
        public void onSuccess(@NonNull CCResult result, T data) {
            this.data = data;
        }

        @Override
        public void onFailed(@NonNull CCResult result) {
            failed = result;
        }

        /**
         * Always counts down, on success or failure, so awaitMain cannot wait forever on a handled
         * result.
         */
        @Override
        public void onFinally(@NonNull CCResult result) {
            finished = true;
            latch.countDown();
        }
    }
}
