/*
 * Binds the rows of a share list: each row shows a name and picture, then, according to its jump
 * type, starts background requests that fill in a rounded price and coupon label, a three-column
 * grid of related goods, and a QR image decoded from Base64. The grid takes two requests in a row:
 * a resource lookup picks either a category search or an activity goods query. Holders are
 * recycled, so each request marks its target view's tag with a token, and a response is applied
 * only if that tag is unchanged. The registered count listener hears the size of each grid that
 * loads.
 */
package com.ixrarex.yike.widget.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.R;
import com.ixrarex.yike.widget.entity.YKShareBean;
import com.ixrarex.yike.widget.entity.YkActiviteCategoryGoodsEntity;
import com.ixrarex.yike.widget.entity.YkActivitesRelatedGoodsBean;
import com.ixrarex.yike.widget.entity.YkCouponEntity;
import com.ixrarex.yike.widget.entity.YkResourceDetailEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over a caller-supplied list; the nested goods grids and the QR image are filled
 * asynchronously after binding, not in onBindViewHolder itself.
 */
public class YkShareGoodsAdapter extends RecyclerView.Adapter<YkShareGoodsAdapter.ShareGoodsViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private YkGoodsListAdapter goodsListAdapter;
    /**
     * Optional; every call site checks for null before notifying.
     */
    private OnGoodsCountListener onGoodsCountListener;
    /**
     * Held by reference, not copied; a null list yields zero rows rather than an exception in
     * getItemCount.
     */
    private List<YKShareBean> mGoodslist;
    private TextView tvGoodsName;
    private LinearLayout mEmptyLayout;
    private View view;

    public void setOnGoodsCountListener(OnGoodsCountListener onGoodsCountListener) {
        this.onGoodsCountListener = onGoodsCountListener;
    }

    public YkShareGoodsAdapter(List<YKShareBean> mGoodslist, Context context) {
        this.mGoodslist = mGoodslist;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ShareGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        ShareGoodsViewHolder holder = new ShareGoodsViewHolder(inflater.inflate(R.layout.yk_dialog_goods_share_item, parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareGoodsViewHolder holder, int position) {
        holder.mGoodsName.setText(mGoodslist.get(position).getGoodsName());
        holder.sdvPic.setImageURI(mGoodslist.get(position).getPicUrl());
        // A fresh three-column manager is set on every bind, replacing the one from the holder's
        // previous row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        holder.mRvGoods.setLayoutManager(layoutManager);
        // Clearing the tag cancels, in effect, any resource lookup still pending for this recycled
        // grid: its callbacks compare the tag with their own token object, and null never matches.
        holder.mRvGoods.setTag(null);
        // Grid and coupon label start hidden and become visible only when a matching response
        // brings data.
        holder.mRvGoods.setVisibility(View.GONE);
        holder.mTvCouponLabel.setVisibility(View.GONE);
        view = holder.itemView;

        // Only jump types "1", "2" and "3" are handled; any other value binds just the name and
        // picture, leaving price visibility and the QR image as a recycled holder last had them.
        if ("1".equals(mGoodslist.get(position).getJumpType())) {
            holder.mLayoutPrice.setVisibility(View.VISIBLE);
            // Two decimals, half up: "12.345" becomes "12.35", "5" becomes "5.00", and a null or
            // empty price becomes "".
            holder.mGoodsPrice.setText(round(mGoodslist.get(position).getSalePrice(), 2));
            holder.mOriglePrice.setText(mGoodslist.get(position).getOringlePrice());
            // Draws the original price struck through, beside the current price.
            holder.mOriglePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            getPreferentialInfo(holder.mTvCouponLabel, mGoodslist.get(position).getId());
            // The jump type is known to be "1" here, so parseInt gives 1 and the QR request
            // carries the id as goodsId.
            queryProductshareCode(holder.iv_code,mGoodslist.get(position).getId(),Integer.parseInt(mGoodslist.get(position).getJumpType()));
            return;
        }

        if ("2".equals(mGoodslist.get(position).getJumpType())) {
            holder.mLayoutPrice.setVisibility(View.GONE);
            // For type 2 the row id is a deploy id; the resource detail it returns decides which
            // goods request fills the grid.
            getResourceDetail( holder.mRvGoods,mGoodslist.get(position).getId());
            queryProductshareCode(holder.iv_code,mGoodslist.get(position).getId(),Integer.parseInt(mGoodslist.get(position).getJumpType()));
            return;
        }

        if ("3".equals(mGoodslist.get(position).getJumpType())) {
            holder.mLayoutPrice.setVisibility(View.GONE);
            // Type 3 sends the share URL in place of an id; it is URL-encoded into the scene.
            queryProductshareCode(holder.iv_code,mGoodslist.get(position).getShareUrl(),Integer.parseInt(mGoodslist.get(position).getJumpType()));
            return;
        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both report zero.
        if (mGoodslist != null && mGoodslist.size() > 0) {
            return mGoodslist.size();
        }
        return 0;
    }

    /**
     * Looks each child view up once, so rebinding does no findViewById calls.
     */
    public static class ShareGoodsViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView sdvPic;
        private TextView mGoodsName;
        private TextView mGoodsPrice;
        private ImageView iv_code;
        private RecyclerView mRvGoods;
        private LinearLayout mLayoutPrice;
        private TextView mOriglePrice;
        private TextView mTvCouponLabel;

        public ShareGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            sdvPic = itemView.findViewById(R.id.sdv_pic);
            mGoodsName = itemView.findViewById(R.id.tv_goods_name);
            mGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            iv_code = itemView.findViewById(R.id.iv_code);
            mRvGoods = itemView.findViewById(R.id.rv_goods);
            mLayoutPrice = itemView.findViewById(R.id.price_layout);
            mOriglePrice = itemView.findViewById(R.id.oringle_price);
            mTvCouponLabel = itemView.findViewById(R.id.tv_coupon_label);
        }
    }

    /**
     * 生成二维码
     */
    private ApiCall apiCall;

    /**
     * Builds an outer object with appId, page and scene, where scene carries the member id, shop
     * id and one of goodsId, ruleId or url; a jump type other than 1 to 3 sends no page and no id.
     * Any exception while building, including a null current store, is only printed, so the
     * request still goes out with whatever was filled in.
     */
    public void queryProductshareCode(ImageView ivCode,String ruleId,int jumpType) {
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "YOUR_WECHAT_APP_ID");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("manageId", YKUserInfoUtil.getMemberId());
            jsonObject.put("shopId", YkStoreUtil.getCurrentStore().getShopId());
            // jumpType 1:商品 2:活动规则 3:网页链接
            if (jumpType == 1) {
                jsonObject.put("goodsId", ruleId);
                object.put("page", "packageA/goodDetail/goodDetail");
            } else if (jumpType == 2) {
                jsonObject.put("ruleId", ruleId);
                object.put("page", "pages/category/category");
            } else if (jumpType == 3) {
                // UTF-8 form encoding, so "/" becomes "%2F" and a space becomes "+" inside the
                // scene.
                jsonObject.put("url", URLEncoder.encode(ruleId, "utf-8"));
                object.put("page", "pages/webView/webView");
            }
            // scene is the inner object serialised to a string, so the server receives JSON text,
            // not a nested object.
            object.put("scene", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new token plus an emptied image keeps a recycled row from showing the previous row's
        // code while this one loads.
        final Object token = new Object();
        ivCode.setTag(token);
        ivCode.setImageDrawable(null);
        // The field keeps only the most recent call; earlier calls are not referenced afterwards.
        apiCall = ApiManager.queryYkApi("/wxacode/getCodeToWeb.htm", object, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String imageBase64 = null;
                try {
                    JSONObject json = new JSONObject(s);
                    // optString yields "" when the key is absent, which showCode then ignores.
                    imageBase64 = json.optString("imageBase64");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ImageView was rebound to another row after this request began, so this
                // result is dropped.
                if (ivCode.getTag() != token) {
                    return;
                }
                showCode(ivCode, imageBase64);
            }

            @Override
            public void onError(Exception e) {
                // Passing null leaves the image as it is, which is empty since the request began.
                showCode(ivCode, null);
            }
        });
    }

    /**
     * Leaves the current image unchanged when the string is empty or the bytes do not decode to a
     * bitmap.
     */
    private void showCode(ImageView imageView, String imageBase64) {
        // BitmapFactory returns null for bytes it cannot decode, so that case falls through
        // without touching the view.
        if (!TextUtils.isEmpty(imageBase64)) {
            byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (null != bitmap) {
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
    }

    /**
     * 获取活动关联商品, jumpType 为121时 ruleType 传1, 为122或123时 ruleType 传2
     */
    private void getActiviteAssociatedGoodsData(final RecyclerView mRecyclerview, String ruleId, int jumpType) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("ruleId", ruleId);
            // Jump types other than 121, 122 and 123 send no ruleType at all.
            if (jumpType == 121) {
                jo.put("ruleType", "1");
            } else if (jumpType == 122) {
                jo.put("ruleType", "2");
            } else if (jumpType == 123) {
                jo.put("ruleType", "2");
            }
            jo.put("shopCode", YkStoreUtil.getCurrentStore().getStoreCode());
            jo.put("orgId", YkStoreUtil.getCurrentStore().getComSid());
            jo.put("merchantId", YkStoreUtil.getCurrentStore().getShopCode());
            jo.put("channelId", YkChannelUtil.getChannel());
            // Asks for the first page with at most six goods.
            jo.put("pageNum", "0");
            jo.put("pageSize", "6");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reuses the tag placed by getResourceDetail rather than setting a new one, so any later
        // rebind that clears or replaces the tag makes this response stale.
        final Object token = mRecyclerview.getTag();
        ApiManager.queryYkApi("/category/goodsList.htm", jo, new ApiCallback<YkActivitesRelatedGoodsBean>() {
            @Override
            public void onSuccess(YkActivitesRelatedGoodsBean object) {
                if (mRecyclerview.getTag() != token) {
                    return;
                }
                if (object != null && object.getGoodsList() != null && object.getGoodsList().size() > 0) {
                    // A new nested adapter per response; the field ends up holding whichever row's
                    // adapter was created last.
                    goodsListAdapter = new YkGoodsListAdapter(context, object.getGoodsList(), 1);
                    mRecyclerview.setAdapter(goodsListAdapter);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    if (onGoodsCountListener != null) {
                        // Reports this row's count only, e.g. 4 for four goods, not a total over
                        // the rows.
                        onGoodsCountListener.onGoodsCount(object.getGoodsList().size());
                    }
                } else {
                    // An empty result hides the grid; onError leaves it hidden, as
                    // onBindViewHolder already set it.
                    mRecyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 按分类获取活动商品
     */
    private void getActiviteGoodsData(final RecyclerView mRecyclerview, String categoryId) {
        JSONObject jo = new JSONObject();
        try {
            // Without a current store the store fields are left out, yet the filter, shuffle and
            // limit flags are still sent.
            if (YkStoreUtil.getCurrentStore() != null) {
                YkStoreEntity bean = YkStoreUtil.getCurrentStore();
                jo.put("comId", bean.getComSid());
                jo.put("bizId", bean.getStoreType());
                jo.put("shopCode", bean.getStoreCode());
                jo.put("merchantId", bean.getShopCode());
                jo.put("categoryId", categoryId);
            }
            //只查有货商品, 随机排序, 最多6个
            jo.put("onlyHasGoods", true);
            jo.put("shuffle", true);
            jo.put("max", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same token handling as the associated-goods request: the tag set by the resource lookup
        // is captured, not replaced.
        final Object token = mRecyclerview.getTag();
        ApiManager.queryQhApi2("/h5-web/kdjapp/goods/V3/searchApi.html", jo, new ApiCallback<YkActiviteCategoryGoodsEntity>() {
            @Override
            public void onSuccess(YkActiviteCategoryGoodsEntity object) {
                if (mRecyclerview.getTag() != token) {
                    return;
                }
                if (object != null && object.getGoodsInfoList() != null && object.getGoodsInfoList().size() > 0) {
                    goodsListAdapter = new YkGoodsListAdapter(context, object.getGoodsInfoList(), 1);
                    mRecyclerview.setAdapter(goodsListAdapter);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    if (onGoodsCountListener != null) {
                        onGoodsCountListener.onGoodsCount(object.getGoodsInfoList().size());
                    }
                } else {
                    // No goods in the category keeps the grid hidden and notifies nobody.
                    mRecyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 根据 deployId 查询资源详情, 再加载对应商品
     */
    public void getResourceDetail(final RecyclerView mRecyclerview, String deployId) {
        // Entry point of the two-step grid load for type 2 rows.
        JSONObject jo = new JSONObject();
        try {
            jo.put("deployId", deployId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token set here is the one the follow-up goods requests capture and check.
        final Object token = new Object();
        mRecyclerview.setTag(token);
        ApiManager.queryYkApi("/resource/queryByDeployId.htm", jo, new ApiCallback<YkResourceDetailEntity>() {
            @Override
            public void onSuccess(YkResourceDetailEntity object) {
                // Proceeds only if a detail arrived and the grid still belongs to the row that
                // asked for it.
                if (object != null && mRecyclerview.getTag() == token) {
                    //jumpType 为102时按分类获取活动商品
                    if (object.getJumpType() == 102) {
                        // For 102 the category id comes from getpPageId; other types pass jumpUrl
                        // as the rule id and let the jump type pick the ruleType.
                        getActiviteGoodsData(mRecyclerview, object.getpPageId());
                    } else {
                        //否则获取活动关联商品
                        getActiviteAssociatedGoodsData(mRecyclerview, object.getJumpUrl(), object.getJumpType());
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * Gives the label a fresh token, then shows the first returned label's text or hides the label
     * when there is none or the request fails.
     */
    public void getPreferentialInfo(TextView mTvCpuponLabel, String productId) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("productId", productId);
            jo.put("channelId", YkChannelUtil.getChannel());
            jo.put("comSid", YkStoreUtil.getCurrentStore().getComSid());
            jo.put("shopId", YkStoreUtil.getCurrentStore().getStoreCode());
            jo.put("couponChannelId", "53");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Object token = new Object();
        mTvCpuponLabel.setTag(token);
        ApiManager.queryYkApi("/promotionRule/getLabelAndCoupon.htm", jo, new ApiCallback<YkCouponEntity>() {
            @Override
            public void onSuccess(YkCouponEntity object) {
                if (mTvCpuponLabel.getTag() != token) {
                    return;
                }
                if (object != null && object.getLabelList() != null && object.getLabelList().size() > 0) {
                    mTvCpuponLabel.setVisibility(View.VISIBLE);
                    // Only the first label is shown, even when several come back.
                    mTvCpuponLabel.setText(object.getLabelList().get(0).getPopDes());
                } else {
                    mTvCpuponLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
                if (mTvCpuponLabel.getTag() != token) {
                    return;
                }
                mTvCpuponLabel.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 将数字字符串按指定小数位数四舍五入，空串返回空串。
     *
     * @param v     数字字符串
     * @param scale 保留小数点位数
     * @return 四舍五入后的字符串
     */
    public static String round(String v,int scale){
        // Null or empty returns "" before the scale is checked; a negative scale throws, and a
        // non-numeric string makes BigDecimal throw NumberFormatException.
        if (v != null && !TextUtils.isEmpty(v)) {
            if (scale<0){
                throw new IllegalArgumentException(
                        "保留的小数位数必须大于零");
            }
            // Parsing from the string keeps the exact decimal, so "2.005" at scale 2 gives "2.01",
            // and "-1.5" at scale 0 gives "-2" since half up rounds away from zero.
            return new BigDecimal(v).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
        }
        return "";
    }

    //请求完成的商品总数
    public interface OnGoodsCountListener {
        /**
         * Called once per grid that loads with at least one item, with that grid's item count.
         */
        void onGoodsCount(int count);
    }
}
