/*
 * Tests the spell-category page, started through the CC component quickhome with action
 * spellCategory, and the answer it sends back when the user leaves. The CC result is delivered on
 * the main thread into an AtomicReference, which the test polls after pressing back.
 */
package cn.com.ixrarex.bailianmobile.quickhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.YkSpellCategoryActivity;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * 拼团选品（CC quickhome.spellCategory）：门店类目和商品，返回时回答调用方是否要刷新
 */
@RunWith(RobolectricTestRunner.class)
public class YkSpellCategoryTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
    }

    @After
    public void tearDown() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void spellCategoryShowsTheStoreGoodsAndAnswersOnBack() throws Exception {
        Activity caller = QhConfirmOrderTest.loggedInAtStore();
        AtomicReference<CCResult> answer = new AtomicReference<>();
        // The callback fires when the page answers, so answer stays null until the page is left.
        CC.obtainBuilder("quickhome").setActionName("spellCategory").setContext(caller).build()
                .callAsyncCallbackOnMainThread((cc, result) -> answer.set(result));
        YkSpellCategoryActivity page = QhConfirmOrderTest.next(caller, YkSpellCategoryActivity.class);
        RecyclerView goods = (RecyclerView) page.findViewById(R.id.swipe_target);
        // The goods must load first, so the back press happens on a filled page.
        QhConfirmOrderTest.waitFor(() -> goods.getAdapter().getItemCount() > 0);

        // Leaving with iv_back must finish the page and deliver a successful result whose
        // isNeedRefresh is false.
        QhConfirmOrderTest.singleClick(page.findViewById(R.id.iv_back));
        QhConfirmOrderTest.waitFor(() -> answer.get() != null);
        assertTrue(answer.get().isSuccess());
        assertEquals(Boolean.FALSE, answer.get().<Boolean>getDataItem("isNeedRefresh"));
        assertTrue(page.isFinishing());
    }
}
