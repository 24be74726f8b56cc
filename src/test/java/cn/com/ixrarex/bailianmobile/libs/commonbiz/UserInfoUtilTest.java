/*
 * On a fresh Robolectric app with no member logged in, UserInfoUtil reports not logged in. It
 * returns empty strings, not null, for the id, the token and a tag lookup, and null for the whole
 * user info.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoUtilTest {

    @Test
    public void withoutALoggedInMemberEverythingReadsEmpty() {
        assertFalse(UserInfoUtil.isLogin());
        assertEquals("", UserInfoUtil.getMemberId());
        assertEquals("", UserInfoUtil.getMemberToken());
        assertEquals("", UserInfoUtil.getMemberInfoByTag("passportId"));
        assertNull(UserInfoUtil.getUserInfo(RuntimeEnvironment.getApplication()));
    }
}
