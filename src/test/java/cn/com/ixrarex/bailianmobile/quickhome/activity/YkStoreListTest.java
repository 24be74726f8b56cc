/*
 * Saves a list of two stores with YkStoreUtil, opens YkStoreListActivity and clicks the second
 * row. It then checks that the clicked store becomes the current store and that the page finishes
 * with RESULT_OK.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 选门店（从选地址页的“切换门店”打开）：点中的门店成为当前门店并回传 RESULT_OK
 */
@RunWith(RobolectricTestRunner.class)
public class YkStoreListTest {

    @Test
    public void choosingAStoreMakesItTheCurrentStore() {
        // The list page reads the stores saved here, so this must run before the activity is
        // built. The JSON order decides that position 1 is S002.
        YkStoreUtil.saveStoreListJson("[{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"storeName\":\"一刻便利 南京西路店\"},"
                + "{\"storeCode\":\"S002\",\"storeType\":\"2010\",\"storeName\":\"一刻便利 徐家汇店\"}]");
        YkStoreListActivity list = Robolectric.buildActivity(YkStoreListActivity.class).setup().get();
        RecyclerView stores = list.findViewById(R.id.rv_stores);
        // Measuring and laying out by hand makes the RecyclerView bind its rows. Without that,
        // findViewByPosition would have no child view to return.
        stores.measure(0, 0);
        stores.layout(0, 0, 1080, 1920);
        assertEquals(2, stores.getAdapter().getItemCount());

        // The click goes to the row's rly_content child, the view that carries the listener, not
        // to the row itself.
        stores.getLayoutManager().findViewByPosition(1).findViewById(R.id.rly_content).performClick();

        assertEquals("S002", YkStoreUtil.getCurrentStore().getStoreCode());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }
}
