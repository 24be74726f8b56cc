/*
 * Base class for the goods-detail list rows. Each subclass overrides the empty bind hook to fill
 * its views from an ItemData and to pass taps on to the listener. getContext finds a usable
 * Context for its callers.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBindViewHolder(Context ctx, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener){}

    /**
     * Tries three sources in order: the ctx passed in, then the item view's own context, then
     * whatever CC.getApplication() returns. The result is null only when all three are null.
     */
    public Context getContext(Context ctx){
        Context result = null;

        if (ctx != null){
            result = ctx;
        } else if (itemView.getContext() != null){
            result = itemView.getContext();
        } else {
            result = CC.getApplication();
        }

        return result;
    }
}
