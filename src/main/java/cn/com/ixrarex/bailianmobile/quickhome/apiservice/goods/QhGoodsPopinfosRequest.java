/*
 * Turns a list of goods into one batch promotion query. query() walks the list and builds one JSON
 * entry per item, keyed by the item's sid together with the shared buid and shopid. It sends the
 * array, with fixed channel and system values, to the middleware getpopinfos endpoint, and the
 * callback receives a QhGoodsPopoInfosBean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：批量获取商品的促销信息
 */
public class QhGoodsPopinfosRequest extends QhBaseRequest {

    private List<QhGoodsInfoBean> list;
    private String buid;
    private String shopid;
    private ApiCallback<QhGoodsPopoInfosBean> apiCallback;

    /**
     * The list is kept by reference and read only inside query(), so it must be set before query()
     * runs.
     */
    public QhGoodsPopinfosRequest setList(List<QhGoodsInfoBean> list) {
        this.list = list;
        return this;
    }

    public QhGoodsPopinfosRequest setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhGoodsPopinfosRequest setShopid(String shopid) {
        this.shopid = shopid;
        return this;
    }

    public QhGoodsPopinfosRequest setApiCallback(ApiCallback<QhGoodsPopoInfosBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        {
            params.put("channelid", YkChannelUtil.getChannel());
            params.put("memberid", "1");
            params.put("sysid", "1103");

            JsonArray array = new JsonArray();
            // A null list throws NullPointerException here, and an empty list sends an empty
            // array. For three goods, the array holds three entries in list order.
            for (int i = 0; i < list.size(); i++) {
                QhGoodsInfoBean bean = list.get(i);
                JsonObject object = new JsonObject();
                {
                    // Every filter other than buid, goodsDetSid and shopid is sent as the fixed
                    // "-1", including the one-element actIdList; goodsDetSid is the only value
                    // that changes from item to item.
                    JsonPrimitive primitive = new JsonPrimitive("-1");
                    JsonArray actIdList = new JsonArray();
                    actIdList.add(primitive);

                    object.add("actIdList", actIdList);
                    object.addProperty("actType", "-1");
                    object.addProperty("brandSid", "-1");
                    object.addProperty("buid", buid);
                    object.addProperty("categoryid", "-1");
                    object.addProperty("goodsDetSid", bean.getSid());
                    object.addProperty("shopid", shopid);
                    object.addProperty("supplySid", "-1");
                }
                array.add(object);
            }
            params.put("list", array);
            params.put("systemId", 1);
        }
        return ApiManager.queryMiddlewareApi("/app/goods/getpopinfos.htm", params, apiCallback);
    }
}
