/*
 * Checks that YkStoreUtil, YkChannelUtil and YKUserInfoUtil save values and read them back under
 * Robolectric. A saved store comes back whole, including its nested fastHomeMap, and saving a
 * second store moves the first into the last-store slot. A store also survives a Parcel round trip
 * inside a Bundle. The channel reads as a default until one is saved, and the member fields follow
 * what SpUserInfo holds. The tests that expect nothing saved at the start rely on Robolectric
 * giving each test a fresh application with empty preferences.
 */
package com.ixrarex.yike.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;

import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The logged-in member, the current store and the channel are kept and read back the way their callers use them.
 */
@RunWith(RobolectricTestRunner.class)
public class YkUserStoreTest {

    /**
     * Only storeCode varies between calls; the other fields are fixed so the read-back checks can
     * compare known values.
     */
    private static YkStoreEntity store(String storeCode) {
        // the store JSON as the server and QhComponent hand it to saveStore
        return new Gson().fromJson("{\"storeCode\":\"" + storeCode + "\",\"storeType\":\"2\",\"shopCode\":\"M1\","
                + "\"comSid\":\"C1\",\"storeName\":\"一号店\",\"fastHomeMap\":{\"FreeLimit\":\"29\",\"DelTime\":\"30分钟\"}}",
                YkStoreEntity.class);
    }

    @Test
    public void currentStoreIsKeptAndSwitched() {
        // Before any save the current store is null, not an empty entity.
        assertNull(YkStoreUtil.getCurrentStore());

        YkStoreUtil.saveStore(store("S1"));
        YkStoreEntity current = YkStoreUtil.getCurrentStore();
        assertEquals("S1", current.getStoreCode());
        assertEquals("M1", current.getShopCode());
        assertEquals("29", current.getFastHomeMap().getFreeLimit());
        // the first store chosen is also the last one: no store change yet
        assertTrue(YkStoreUtil.isSameStore());

        // A second save moves S1 into the last-store slot; isSameStore compares the current store
        // with the last one, so S2 against S1 gives false.
        YkStoreUtil.saveStore(store("S2"));
        assertEquals("S2", YkStoreUtil.getCurrentStore().getStoreCode());
        assertEquals("S1", YkStoreUtil.getLastStore().getStoreCode());
        assertFalse(YkStoreUtil.isSameStore());
    }

    @Test
    public void storePassesThroughFragmentArguments() {
        Bundle args = new Bundle();
        // The entity travels as a Parcelable, the way a fragment's arguments carry it.
        args.putParcelable("store", store("S1"));
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The Bundle unparcels its contents lazily on the first get, and the class loader passed
        // here is what lets it find YkStoreEntity.
        Bundle back = parcel.readBundle(YkStoreEntity.class.getClassLoader());
        parcel.recycle();

        YkStoreEntity store = back.getParcelable("store");
        assertEquals("S1", store.getStoreCode());
        assertEquals("一号店", store.getStoreName());
        // The nested delivery time coming back shows that the entity's parcel form includes
        // fastHomeMap, not just the top-level strings.
        assertEquals("30分钟", store.getFastHomeMap().getDelTime());
    }

    @Test
    public void channelIsTheDefaultUntilTheSplashSavesOne() {
        // Until saveChannel is called, getChannel returns its built-in "53".
        assertEquals("53", YkChannelUtil.getChannel());
        YkChannelUtil.saveChannel("1053");
        assertEquals("1053", YkChannelUtil.getChannel());
    }

    @Test
    public void memberIsReadThroughTheLoginComponentUntilLoggedOut() {
        // Logging out first makes the start state explicit regardless of what an earlier test
        // saved.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        assertFalse(YKUserInfoUtil.isLogin());
        // A logged-out member token reads as an empty string, not null.
        assertEquals("", YKUserInfoUtil.getMemberToken());

        // what the login screen keeps after the SMS code is checked
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"member_id\":\"100001\",\"member_token\":\"mt-100001\",\"mobile\":\"13800000000\"}", UserInfo.class));
        assertTrue(YKUserInfoUtil.isLogin());
        assertEquals("mt-100001", YKUserInfoUtil.getMemberToken());
        assertEquals("100001", YKUserInfoUtil.getMemberId());
        assertEquals("13800000000", YKUserInfoUtil.getMemberMobile());

        // loginOut clears what SpUserInfo holds, so isLogin turns false and getMemberId falls back
        // to "".
        YKUserInfoUtil.loginOut();
        assertFalse(YKUserInfoUtil.isLogin());
        assertEquals("", YKUserInfoUtil.getMemberId());
    }
}
