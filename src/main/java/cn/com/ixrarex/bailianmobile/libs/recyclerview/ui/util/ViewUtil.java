/*
 * Looks up a child view cast to the type the caller expects. A wrong type fails with
 * ClassCastException at the caller's assignment, and a missing id gives null.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util;

import android.support.annotation.IdRes;
import android.view.View;

public class ViewUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewBuyId(View parent, @IdRes int id) {
        return (T) parent.findViewById(id);
    }
}
