/*
 * Shows a share card for goods or activities in a dialog and hands the rendered card views,
 * captured as bitmaps, to a share component. The share type passed to newInstance picks the
 * layout: a swipeable stack of goods cards, or a single card with a mini-program code fetched from
 * the backend. For the 130 activity case, a resource-detail request leads to a second request that
 * fills a grid of up to six goods. The three share buttons store a scene number and call goShare,
 * which first requests storage permission and replays the share once it is granted. Network calls
 * kept in fields are cancelled when the dialog is dismissed.
 */
package com.ixrarex.yike.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.R;
import com.ixrarex.yike.widget.adapter.YkGoodsListAdapter;
import com.ixrarex.yike.widget.adapter.YkShareGoodsAdapter;
import com.ixrarex.yike.widget.entity.YKShareBean;
import com.ixrarex.yike.widget.entity.YkActiviteCategoryGoodsEntity;
import com.ixrarex.yike.widget.entity.YkActivitesRelatedGoodsBean;
import com.ixrarex.yike.widget.entity.YkActivitesRelatedGoodsDetailBean;
import com.ixrarex.yike.widget.entity.YkResourceDetailEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.listener.OnYkSingleClickListener;
import com.ixrarex.yike.widget.slide.ItemTouchHelperCallback;
import com.ixrarex.yike.widget.slide.SlideLayoutManager;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多图分享dialog
 */

public class ShareGoodsDialog extends DialogFragment implements YkShareGoodsAdapter.OnGoodsCountListener {

    /**
     * The share type chooses the layout in onCreateView and the capture path in goShare; the value
     * arrives through the "type" argument.
     */
    public static final int TYPE_SHARE_MULTIPLE = 0x01;
    public static final int TYPE_SHARE_GOODS = 0x02;
    public static final int TYPE_SHARE_ACTIVITE = 0x03;
    private RecyclerView mRecyclerView;
    private RecyclerView mRvGoods;
    private YkShareGoodsAdapter adapter;

    private ItemTouchHelperCallback mItemTouchHelperCallback;
    private SlideLayoutManager mSlideLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    private int shareType;
    private TextView tvGoodsName;

    /**
     * Items to show, read from the "data" argument in onCreate and never left null after it; only
     * the first item is used by the single-card layout.
     */
    private List<YKShareBean> mShareData;
    private LinearLayout mEmptyLayout;
    private FrameLayout flPicContainer;
    private ImageView mIVShadow;
    /**
     * Pending requests are kept here so onDismiss can cancel them.
     */
    private ApiCall apiCall;
    private ApiCall goodsApiCall;
    private ApiCall mGetGoodsApiCall;

    private ImageView ivClose;

    private YkGoodsListAdapter goodsListAdapter;
    /**
     * Backing list for the goods grid; each goods callback clears and refills it, so the adapter
     * sees only the latest response.
     */
    private List<YkActivitesRelatedGoodsDetailBean> goodsBeanList;
    private ImageView ivCode;

    /**
     * Kept in a field so that onRequestPermissionsResult can replay the share the user chose
     * before the permission prompt.
     */
    private int scene;


    /**
     * Selectors for queryProductshareCode; each chooses a mini-program page and the key the id is
     * sent under.
     */
    private final static int SPELL_LIST_PATH = 0;  //合买拼团小程序path
    private final static int CMS_PATH = 1;

    private final static int GOODS_PATH = 2;

    /**
     * Arguments are stored in a Bundle so onCreate can read them back, including after the
     * fragment is recreated.
     */
    public static ShareGoodsDialog newInstance(ArrayList<YKShareBean> data, int shareType) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        args.putInt("type", shareType);
        ShareGoodsDialog fragment = new ShareGoodsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mShareData = bundle.getParcelableArrayList("data");
            shareType = bundle.getInt("type", 0);
        }
        // A missing list becomes empty, so later size checks and the adapter never see null.
        if (mShareData == null)
            mShareData = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar, lets a touch outside close the dialog and makes the window
        // background fully transparent (colour 0).
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = null;
        // Both single-card types share one layout; initSinglePic then tells them apart.
        if(shareType == TYPE_SHARE_MULTIPLE){
            view = inflater.inflate(R.layout.yk_dialog_goods_share, container, false);
            initMultiplePic(view);
        }else if(shareType == TYPE_SHARE_GOODS || shareType == TYPE_SHARE_ACTIVITE){
            view = inflater.inflate(R.layout.yk_dialog_activite_share, container, false);
            initSinglePic(view);
        }

        ivClose = (ImageView) view.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // All three buttons go through goShare and differ only in the scene number: 0 for the
        // first button, 1 for the second, 4 for save.
        LinearLayout mLLWechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
        LinearLayout mLLWechatFriend = (LinearLayout) view.findViewById(R.id.ll_wechat_friend);
        LinearLayout mLLSave = (LinearLayout) view.findViewById(R.id.ll_save);
        mLLWechat.setOnClickListener(new OnYkSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                scene = 0;
                goShare(scene);

            }
        });
        mLLWechatFriend.setOnClickListener(new OnYkSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                scene = 1;
                goShare(scene);

            }
        });
        mLLSave.setOnClickListener(new OnYkSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                scene = 4;
                goShare(scene);

            }
        });
        return view;
    }

    /**
     * Returns true when the write-storage permission is missing and a request for read and write
     * access has been started, which tells goShare to stop; the answer comes back in
     * onRequestPermissionsResult with request code 1.
     */
    private boolean checkPermission() {
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                //第一种情况：用户上次拒绝过授权 但是没有点击不在询问 shouldShowRequestPermissionRationale=true
                //第二种情况 用户上次拒绝没有勾选不在询问 shouldShowRequestPermissionRationale=false
                //可以使用shouldShowRequestPermissionRationale 来告知用户为什么需要这些权限
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showToast("你已经拒绝权限申请");
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                    //申请授权，第一个参数为要申请的权限,第二个参数为requestCode
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            return true;
        }

        return false;
    }

    /**
     * Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE because it comes
     * first in the request array. On a grant the share is replayed with the stored scene.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                   goShare(scene);
                }else{
                    showToast("申请权限失败！");
                }
                break;
            default:
                break;
        }
    }

    private void showToast(String msg){
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets up the single-card layout: it sizes the picture, fills name and price from the first
     * item, and starts the code request. For jump type 130 it also sets up the related-goods grid.
     */
    private void initSinglePic(View view) {
        tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        SimpleDraweeView sdvPic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
        LinearLayout priceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
        TextView tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        TextView tvOringlePrice = (TextView) view.findViewById(R.id.oringle_price);
        ivCode = (ImageView) view.findViewById(R.id.iv_code);
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.layout_empty);
        mIVShadow = (ImageView) view.findViewById(R.id.iv_gradient);
        mIVShadow.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRvGoods = (RecyclerView) view.findViewById(R.id.rv_goods);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRvGoods.setLayoutManager(layoutManager);
        goodsBeanList = new ArrayList<>();
        flPicContainer = (FrameLayout) view.findViewById(R.id.fl_pic_container);
        ViewGroup.LayoutParams layoutParams = flPicContainer.getLayoutParams();
        // The card is the window width minus 80dp. With a 1080-pixel window and dip2px giving 240,
        // the card is 840 pixels wide.
        layoutParams.width = UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 80);
        flPicContainer.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams picLayoutParams = sdvPic.getLayoutParams();
        // The picture is square-ish: its height is the card width minus a further 16dp. With the
        // numbers above and 48 for 16dp, that gives 792 pixels.
        picLayoutParams.height = (UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 80)) - UIUtils.dip2px(getActivity(), 16);
        sdvPic.setLayoutParams(picLayoutParams);
        // With no items the card keeps its empty state and no code request is made.
        if(mShareData != null && mShareData.size()>0) {
            sdvPic.setImageURI(mShareData.get(0).getPicUrl());
            tvGoodsName.setText(mShareData.get(0).getGoodsName());
            if (shareType == TYPE_SHARE_GOODS){
                priceLayout.setVisibility(View.VISIBLE);
                // Prices are shown with two decimals through round, for example "9.5" becomes
                // "9.50".
                tvGoodsPrice.setText(round(mShareData.get(0).getSalePrice(),2));
                // The struck-through original price appears only when it is non-empty and its text
                // differs from the sale price. The compare is on strings, so "10" and "10.00"
                // count as different.
                if(!TextUtils.isEmpty(mShareData.get(0).getOringlePrice()) && !mShareData.get(0).getOringlePrice().equals(mShareData.get(0).getSalePrice())){
                    tvOringlePrice.setText(round(mShareData.get(0).getOringlePrice(),2));
                    tvOringlePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Goods cards use the goods-detail page, keyed by the item id.
                queryProductshareCode(ivCode, mShareData.get(0).getId(), GOODS_PATH);
            }else if(shareType == TYPE_SHARE_ACTIVITE){
                priceLayout.setVisibility(View.GONE);
                // Jump type 120 links the code to the web-view page with the id as a URL. Jump
                // type 130 links it to the category page with the id as a rule id, and also loads
                // the related-goods grid.
                if("120".equals(mShareData.get(0).getJumpType())) {
                    queryProductshareCode(ivCode, mShareData.get(0).getId(), CMS_PATH);
                }else if("130".equals(mShareData.get(0).getJumpType()) ){
                    queryProductshareCode(ivCode, mShareData.get(0).getId(), SPELL_LIST_PATH);
                    //更改展示样式
                    getResourceDetail(mShareData.get(0).getId());
                    // The adapter is bound to goodsBeanList, which the goods callbacks refill
                    // before calling notifyDataSetChanged.
                    goodsListAdapter = new YkGoodsListAdapter(getActivity(), goodsBeanList, 1);
                    mRvGoods.setAdapter(goodsListAdapter);
                }
            }
        }
    }



    /**
     * Sets up the multi-card layout: a RecyclerView whose cards are swiped through an
     * ItemTouchHelper and laid out by SlideLayoutManager, both working on the same mShareData list
     * as the adapter.
     */
    private void initMultiplePic(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.layout_empty);
        mIVShadow = (ImageView) view.findViewById(R.id.iv_gradient);
        mIVShadow.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        layoutParams.width = UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 80);
        // The height is computed as width*395 first and then divided by 295, so integer division
        // does not reduce the ratio to 1. With width 840 and 105 for 35dp, that is 331800/295 =
        // 1124, plus 105, giving 1229.
        layoutParams.height = layoutParams.width * 395/295 + UIUtils.dip2px(getActivity(), 35);
        mRecyclerView.setLayoutParams(layoutParams);
        adapter = new YkShareGoodsAdapter(mShareData,getActivity());
        // The adapter reports item counts back through onGoodsCount, which resizes this
        // RecyclerView.
        adapter.setOnGoodsCountListener(this);
        mRecyclerView.setAdapter(adapter);
        mItemTouchHelperCallback = new ItemTouchHelperCallback<>(mRecyclerView.getAdapter(), mShareData);
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        mSlideLayoutManager = new SlideLayoutManager(mRecyclerView, mItemTouchHelper);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(mSlideLayoutManager);
    }

    /**
     * Picks the card height from the goods count. Exactly 6 uses the 595/295 ratio, 1 or 2 use
     * 530/295, and in both cases the empty view is hidden and the shadow shown. Any other count,
     * including 0 and 3 to 5, falls back to the initial 395/295 size with the empty view shown.
     * For example, width 840 with 6 goods gives 499800/295 = 1694, plus 105, giving 1799.
     */
    @Override
    public void onGoodsCount(int size) {

        if (size == 6){
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.width = UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 80);
            layoutParams.height = layoutParams.width * 595/295 + UIUtils.dip2px(getActivity(), 35);
            mRecyclerView.setLayoutParams(layoutParams);
           mEmptyLayout.setVisibility(View.GONE);
            mIVShadow.setVisibility(View.VISIBLE);
        }else if(size < 3 && size > 0){
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.width = UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 80);
            layoutParams.height = layoutParams.width * 530/295 + UIUtils.dip2px(getActivity(), 35);
            mRecyclerView.setLayoutParams(layoutParams);
            mEmptyLayout.setVisibility(View.GONE);
            mIVShadow.setVisibility(View.VISIBLE);
        }else {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.width = UIUtils.getWindowWidth(getActivity()) - UIUtils.dip2px(getActivity(), 80);
            layoutParams.height = layoutParams.width * 395/295 + UIUtils.dip2px(getActivity(), 35);
            mRecyclerView.setLayoutParams(layoutParams);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mIVShadow.setVisibility(View.GONE);
        }

    }




    /**
     * Permission comes first. If a request was started, the share waits for
     * onRequestPermissionsResult, which calls this again with the same scene.
     */
    private void goShare(int scene){
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (checkPermission()) {
            return;
        }
        // Single cards capture the whole picture container as one bitmap.
        if((shareType == TYPE_SHARE_ACTIVITE || shareType == TYPE_SHARE_GOODS) && flPicContainer != null){
            share(flPicContainer,scene);
        }else if( shareType == TYPE_SHARE_MULTIPLE && mSlideLayoutManager != null && mShareData != null &&mShareData.size() > 0){
            List<View> views = new ArrayList<>();
            for (int i = 0; i < mShareData.size(); i++){
                views.add(mSlideLayoutManager.findViewByPosition(i));
            }
            share(views,scene);
        }
    }



    /**
     * Builds the parameters: the scene, plus a "bitmap" array of drawing-cache bitmaps, added only
     * when at least one view was given. The parameters are sent with action photosToShare. If a
     * JSON error occurs, the partly built object is still sent.
     */
    private void share(List<View> views,int scene){
        ivClose.setVisibility(View.INVISIBLE);
        //组装分享bitmap
        JSONArray jsonArray = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene",scene);
            jsonArray = new JSONArray();
            if (views != null && views.size() > 0){
                for(View view : views){
                    if(view != null) {
                        // Sets a transparent background for the drawing cache, and enables the
                        // cache so getDrawingCache returns a bitmap of the view as it is now
                        // drawn.
                        view.setDrawingCacheBackgroundColor(0x00000000);
                        view.setDrawingCacheEnabled(true);
                        jsonArray.put(view.getDrawingCache());
                    }
                }
                jsonObject.put("bitmap",jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CC.obtainBuilder("YKShareComponent")
                .setActionName("photosToShare")
                .setContext(getContext())
                .setParams(jsonObject)
                .build()
                .callAsync();
        // The close icon is hidden before the capture and made visible again once the call has
        // been issued.
        ivClose.setVisibility(View.VISIBLE);
    }

    //图片分享
    private void share(View view,int scene){
        ivClose.setVisibility(View.INVISIBLE);
        //组装分享bitmap
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene",scene);
            view.setDrawingCacheBackgroundColor(0x00000000);
            view.setDrawingCacheEnabled(true);
            jsonObject.put("bitmap",view.getDrawingCache());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CC.obtainBuilder("YKShareComponent")
                .setActionName("quickhomeImage")
                .setContext(getContext())
                .setParams(jsonObject)
                .build()
                .callAsync();

        ivClose.setVisibility(View.VISIBLE);
    }


    /**
     * Requests a mini-program code image for the given id and shows it in ivCode. Here "scene" is
     * one of the three path constants, not the share scene. The request carries the app id, a
     * target page and a scene object holding the shop id, an optional manager id and the id under
     * a key that depends on the path.
     */
    public void queryProductshareCode(final ImageView ivCode, String productId, int scene) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "YOUR_WECHAT_APP_ID");
            JSONObject sceneJson = new JSONObject();
            sceneJson.put("shopId", YkStoreUtil.getCurrentStore().getShopId());
            // The manager id is added only for users that YKUserInfoUtil reports as managers.
            if(YKUserInfoUtil.isManager()) {
                sceneJson.put("manageId", YKUserInfoUtil.getMemberId());
            }
            if(scene == CMS_PATH){
                // For the web-view page the id is URL-encoded as UTF-8, so for example "a b" is
                // sent as "a+b".
                sceneJson.put("url", URLEncoder.encode(productId,"utf-8"));
                jsonObject.put("page", "pages/webView/webView");
            }else if(scene == SPELL_LIST_PATH){
                sceneJson.put("ruleId", productId);
                jsonObject.put("page", "pages/category/category");
            }else if(scene == GOODS_PATH){
                sceneJson.put("goodsId",productId);
                jsonObject.put("page","packageA/goodDetail/goodDetail");
            }

            // An exception above is only printed, so the request may go out with part of these
            // fields.
            jsonObject.put("scene", sceneJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The call is stored in apiCall so that onDismiss can cancel it.
        apiCall = ApiManager.queryYkApi("/wxacode/getCodeToWeb.htm",jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String imageBase64 = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString yields an empty string when the key is missing, and showCode then
                    // leaves the image untouched.
                    imageBase64 = jsonObject.optString("imageBase64");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showCode(ivCode, imageBase64);
            }

            @Override
            public void onError(Exception e) {
                showCode(ivCode, null);
            }
        });
    }

    /**
     * 显示二维码
     *
     * @param imageBase64
     */
    private void showCode(ImageView imageView, String imageBase64) {
        if(!TextUtils.isEmpty(imageBase64)) {
            byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * Cancels whichever of the three stored requests were started, so their callbacks do not touch
     * the views after dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (apiCall != null)
            apiCall.cancel();
        if(goodsApiCall != null){
            goodsApiCall.cancel();
        }
        if(mGetGoodsApiCall != null){
            mGetGoodsApiCall.cancel();
        }
        super.onDismiss(dialog);
    }

    /**
     * The window is stretched to full width and height after super.onStart, when the dialog window
     * is in place; the layout itself draws the centered card.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returns 325/375 of the screen width in pixels; for example, 1080 gives 936.
     */
    private int getDialogWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (325F * dm.widthPixels / 375F);
    }


    //按活动规则查询关联商品
    private void getActiviteAssociatedGoodsData(String ruleId,int jumpType){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ruleId",ruleId);
            if (jumpType == 121){
                jsonObject.put("ruleType","1");
            }else if(jumpType == 122){
                jsonObject.put("ruleType","2");
            }else if (jumpType == 123){
                jsonObject.put("ruleType","2");
            }
            jsonObject.put("shopCode", YkStoreUtil.getCurrentStore().getStoreCode());
            jsonObject.put("orgId", YkStoreUtil.getCurrentStore().getComSid());
            jsonObject.put("merchantId", YkStoreUtil.getCurrentStore().getShopCode());
            jsonObject.put("channelId", YkChannelUtil.getChannel());
            jsonObject.put("pageNum","0");
            jsonObject.put("pageSize","6");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a non-empty list the goods name is hidden and the grid is filled. Otherwise the name
        // and the empty view stay visible. An error only shows the empty view.
        goodsApiCall = ApiManager.queryYkApi("/category/goodsList.htm", jsonObject, new ApiCallback<YkActivitesRelatedGoodsBean>() {
            @Override
            public void onSuccess(YkActivitesRelatedGoodsBean bean) {
                if(bean != null && bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
                    tvGoodsName.setVisibility(View.GONE);
                    goodsBeanList.clear();
                    goodsBeanList.addAll(bean.getGoodsList());
                    goodsListAdapter.notifyDataSetChanged();
                    mEmptyLayout.setVisibility(View.GONE);
                }else{
                    tvGoodsName.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Exception error) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    //按品类查询活动商品
    private void getActiviteGoodsData(String categoryId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (YkStoreUtil.getCurrentStore() != null) {
                YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
                jsonObject.put("comId", currentStore.getComSid());
                jsonObject.put("bizId", currentStore.getStoreType());
                jsonObject.put("shopCode", currentStore.getStoreCode());
                jsonObject.put("merchantId", currentStore.getShopCode());
                jsonObject.put("categoryId", categoryId);
            }
            jsonObject.put("onlyHasGoods", true);
            jsonObject.put("shuffle", true);
            jsonObject.put("max", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The success handling matches getActiviteAssociatedGoodsData; errors are ignored here, so
        // the card keeps whatever it showed before.
        mGetGoodsApiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/goods/V3/searchApi.html", jsonObject, new ApiCallback<YkActiviteCategoryGoodsEntity>() {
            @Override
            public void onSuccess(YkActiviteCategoryGoodsEntity entity) {
                if(entity != null && entity.getGoodsInfoList() != null && entity.getGoodsInfoList().size() > 0) {
                    tvGoodsName.setVisibility(View.GONE);
                    goodsBeanList.clear();
                    goodsBeanList.addAll(entity.getGoodsInfoList());
                    goodsListAdapter.notifyDataSetChanged();
                    mEmptyLayout.setVisibility(View.GONE);
                }else{
                    tvGoodsName.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }


    /**
     * First step of the grid chain: it looks up the resource by its deploy id and then picks which
     * goods query fills the grid. Errors and a null entity end the chain with no change.
     */
    public void getResourceDetail(String cmsId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deployId", cmsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/resource/queryByDeployId.htm", jsonObject, new ApiCallback<YkResourceDetailEntity>() {
            @Override
            public void onSuccess(YkResourceDetailEntity entity) {
                if (entity != null) {
                    // Jump type 102 means goods by category, using the page id. Every other type
                    // queries by rule, with the jump URL as the rule id and the type choosing
                    // ruleType. For example, 121 leads to ruleType "1".
                    if (entity.getJumpType() == 102) {
                        getActiviteGoodsData(entity.getpPageId());
                    } else {
                        getActiviteAssociatedGoodsData(entity.getJumpUrl(),entity.getJumpType());
                    }
                }
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }


    // 保留小数位数处理
    public static String round(String value, int numbers) {
        if (value == null || TextUtils.isEmpty(value)) {
            return "";
        }

        // A negative count throws; zero is accepted and rounds to a whole number.
        if (numbers < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        return (new BigDecimal(value)).setScale(numbers,  BigDecimal.ROUND_HALF_UP).toString();
    }
}
