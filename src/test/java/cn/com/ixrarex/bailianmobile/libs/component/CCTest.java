/*
 * Tests the CC bus's calling rules with SensorsComponent and YkComponent. An async call's callback
 * receives the CC whose callId callAsync returned. A main-thread callback runs on the main Looper
 * even when the call starts on another thread. A missing component and a component that sends no
 * result fail with different codes, so callers can tell the two apart.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bus rules, through components the program registers.
 */
@RunWith(RobolectricTestRunner.class)
public class CCTest {

    @Test
    public void asyncCallHandsTheResultToTheCallback() {
        final AtomicReference<CCResult> result = new AtomicReference<>();
        final AtomicReference<String> answeredId = new AtomicReference<>();
        String callId = CC.obtainBuilder("SensorsComponent").setActionName("getDistinctId").build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult ccResult) {
                        answeredId.set(cc.getCallId());
                        result.set(ccResult);
                    }
                });

        // The check runs straight after callAsync with no waiting, so the test relies on the
        // callback having run by then. Matching ids show that the callback's CC is the call that
        // was started.
        assertEquals(callId, answeredId.get());
        assertTrue(result.get().isSuccess());
    }

    @Test
    public void mainThreadCallbackComesOnTheMainLooper() throws Exception {
        final AtomicReference<Looper> looper = new AtomicReference<>();
        final CountDownLatch called = new CountDownLatch(1);
        // The call starts on a separate thread, so the only way the callback can be on the main
        // Looper is if the bus moves it there.
        Thread caller = new Thread(new Runnable() {
            @Override
            public void run() {
                CC.obtainBuilder("SensorsComponent").setActionName("getDistinctId").build()
                        .callAsyncCallbackOnMainThread(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                looper.set(Looper.myLooper());
                                called.countDown();
                            }
                        });
            }
        });
        caller.start();
        // join makes sure the call has been issued before the main Looper is drained.
        caller.join();
        // Runs the tasks queued on the main Looper, including the posted callback; without this
        // the callback would not run in the test.
        shadowOf(Looper.getMainLooper()).idle();

        // The one-second timeout turns a callback that never comes into a failure instead of a
        // hang.
        assertTrue(called.await(1, TimeUnit.SECONDS));
        assertSame(Looper.getMainLooper(), looper.get());
    }

    @Test
    public void unknownComponentAndUnansweredActionGiveErrors() {
        CCResult noComponent = CC.obtainBuilder("NoSuchComponent").setActionName("any").build().call();
        // YkComponent sends nothing for an action it does not know
        CCResult noResult = CC.obtainBuilder("YkComponent").setActionName("noSuchAction").build().call();

        assertFalse(noComponent.isSuccess());
        // Each failure is checked by its code: no component found in one case, no result in the
        // other.
        assertEquals(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, noComponent.getCode());
        assertFalse(noResult.isSuccess());
        assertEquals(CCResult.CODE_ERROR_NO_RESULT, noResult.getCode());
    }
}
