/*
 * Gives holder factories a helper that inflates getLayoutId() into the parent without attaching
 * it, returning null when the id is 0 or inflation throws.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFloorHolderFactory implements IFloorHolderFactory {
    protected View getItemView(ViewGroup parent){
        View view = null;
        try {
            int layoutId = getLayoutId();
            if (0 != layoutId) {
                view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            }
        }catch (Exception e){

        }
        return view;
    }

}
