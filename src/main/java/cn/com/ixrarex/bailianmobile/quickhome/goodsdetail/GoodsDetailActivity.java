/*
 * Builds the goods detail screen as a list of ItemData rows in datas, which GoodsDetailAdapter
 * renders. The presenter loads the data and reports back through the IGoodsDetailView methods.
 * When showProductInfo runs, it rebuilds the fixed rows and then starts the follow-up queries.
 * Their results insert promotion, coupon, comment, picture-text and recommendation rows at
 * positions found by searching datas. The bottom bar's cart count and total are refreshed on every
 * resume and after each successful add to cart.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhPromotionItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsHighRecommendedBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLabelAndCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPageCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsSaleInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsTextPictureDescBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog.CouponDialog;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog.ShareGoodsDetailDialog;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog.YkSkuDialog;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.fragment.GoodsCommentFragment;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：图片、商品信息、优惠券和促销、门店、评论、图文详情、为你推荐；底部是购物车和加入购物车
 */
public class GoodsDetailActivity extends QhBaseActivity implements IGoodsDetailView, GoodsDetailAdapter.OnGoodsDetailListener {

    /**
     * Created in onCreate before any callback can fire. The click listeners read it when clicked,
     * not when they are registered.
     */
    private GoodsDetailPresenter presenter;
    private GoodsDetailAdapter adapter;
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call.
     */
    private List<ItemData> datas = new ArrayList<>();
    /**
     * Kept so that later results can update these rows in place, through indexOf, without
     * rebuilding the list.
     */
    private ItemData picturesItem;
    private ItemData goodsInfoItem;
    /**
     * Doubles as a flag, so the picture-text section is added only once.
     */
    private ItemData pictureTextItem;
    /**
     * Null until the promotion and coupon result arrives; the share dialog and the coupon dialog
     * read it.
     */
    private QhGoodsLabelAndCouponBean labelAndCouponBean;
    private TextView tvCartNumber;
    private TextView tvCartMoney;
    private TextView tvAddCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qh_goods_detail);
        RecyclerView rvGoodsDetail = (RecyclerView) findViewById(R.id.rv_goods_detail);
        tvCartNumber = (TextView) findViewById(R.id.tv_cart_number);
        tvCartMoney = (TextView) findViewById(R.id.tv_cart_money);
        tvAddCart = (TextView) findViewById(R.id.tv_add_cart);
        adapter = new GoodsDetailAdapter(this, datas);
        adapter.setOnGoodsDetailListener(this);
        rvGoodsDetail.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsDetail.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                shareGoods();
            }
        });
        findViewById(R.id.ll_cart).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                JumpUtil.jump2Cart(GoodsDetailActivity.this);
            }
        });
        tvAddCart.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                addCart(presenter.getGoodsId());
            }
        });

        // 购物车经路由 /goodsDetail 打开时，参数在 jsonBody 里
        if (getIntent().getStringExtra("params") == null) {
            getIntent().putExtra("params", getJsonBody());
        }
        // The presenter must exist before onResume, which calls requestQueryCart on it.
        presenter = new GoodsDetailPresenter(this);
        presenter.parseIntentAndLoadData(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cart badge is current after the user returns from the cart
        // page.
        presenter.requestQueryCart();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own destroy.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showProductInfo() {
        QhGoodsDetail qhGoodsDetail = presenter.getQhGoodsDetail();
        if (qhGoodsDetail == null) {
            return;
        }
        // Clearing first means a repeated call rebuilds the list instead of duplicating rows,
        // though rows added by earlier follow-up results are lost too.
        datas.clear();
        picturesItem = new ItemData(ItemData.TYPE_PICTURES).setQhGoodsDetail(qhGoodsDetail);
        goodsInfoItem = new ItemData(ItemData.TYPE_GOODS_INFO).setQhGoodsDetail(qhGoodsDetail);
        datas.add(picturesItem);
        datas.add(goodsInfoItem);
        datas.add(new ItemData(ItemData.TYPE_GRAY_SPACE));
        datas.add(new ItemData(ItemData.TYPE_STORE).setQhStoreInfoBean(presenter.getStoreInfoBean()));
        adapter.notifyDataSetChanged();
        // Add-to-cart is enabled only now that a goods detail exists.
        showButtonState();

        // The follow-up queries start only after the detail is known; their results place rows
        // relative to the fixed rows built above.
        presenter.queryProductSaleInfo();
        presenter.queryProductPromotionAndCoupon();
        presenter.queryHighRecommended();
        presenter.queryComment();
        presenter.queryGoodsDesc();
        presenter.querResource();
        presenter.queryProductRrhShare();
    }

    /** 商品信息之后的位置：优惠券、促销放在商品信息下面 */
    private int indexAfter(ItemData item) {
        // For example, with [pictures, goodsInfo, gray, store], indexAfter(goodsInfoItem) is 2. An
        // item that is absent or null gives indexOf -1, which yields 0.
        return datas.indexOf(item) + 1;
    }

    @Override
    public void showGoodsSaleInfoAndDeliveryInfo(QhGoodsSaleInfo qhGoodsSaleInfo) {
        if (goodsInfoItem != null) {
            goodsInfoItem.setQhGoodsSaleInfo(qhGoodsSaleInfo);
            // The position is looked up at call time, because other rows may have been inserted
            // since.
            adapter.notifyItemChanged(datas.indexOf(goodsInfoItem));
        }
    }

    @Override
    public void showHighRecommended(QhGoodsHighRecommendedBean data) {
        if (picturesItem != null) {
            picturesItem.setQhGoodsHighRecommendedBean(data);
            adapter.notifyItemChanged(datas.indexOf(picturesItem));
        }
    }

    @Override
    public void showProductPromotionAndCoupon(QhGoodsLabelAndCouponBean data) {
        labelAndCouponBean = data;
        // Both rows go in at the same index, and the coupon row is added second. The result is
        // goodsInfo, coupon, promotion, and then the gray space.
        int index = indexAfter(goodsInfoItem);
        // A null or empty label list adds no promotion row.
        if (data.getLabelList() != null && !data.getLabelList().isEmpty()) {
            datas.add(index, new ItemData(ItemData.TYPE_PROMOTION).setQhGoodsDetail(presenter.getQhGoodsDetail())
                    .setLabelListBeans(data.getLabelList()));
        }
        if (data.getCouponInfoList() != null && !data.getCouponInfoList().isEmpty()) {
            datas.add(index, new ItemData(ItemData.TYPE_COUPON).setQhGoodsLabelAndCouponBean(data));
        }
        // A full refresh is used because zero, one or two rows may have been inserted.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showComment(QhGoodsPageCommentBean data) {
        if (data == null) {
            return;
        }
        // The insert point defaults to the end of the list; the loop moves it past the last store
        // row. For example, with the store at index 3, the gray space goes to 4 and the comment to
        // 5.
        int index = datas.size();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getType() == ItemData.TYPE_STORE) {
                index = i + 1;
            }
        }
        datas.add(index, new ItemData(ItemData.TYPE_GRAY_SPACE));
        datas.add(index + 1, new ItemData(ItemData.TYPE_COMMENT).setQhGoodsPageCommentBean(data));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTextPicture(QhGoodsTextPictureDescBean data) {
        // Empty content, or a second call, leaves the list unchanged.
        if (data == null || TextUtils.isEmpty(data.getContent()) || pictureTextItem != null) {
            return;
        }
        pictureTextItem = new ItemData(ItemData.TYPE_PICTURE_TEXT).setPictureText(data.getContent());
        int index = datas.size();
        // Inserts before the last recommend title, so picture-text stays above the recommended
        // goods. If no recommend title exists yet, it is appended, and showRecommandGoodsList
        // later appends after it.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getColunmTitle() == ItemData.ColunmTitle.recommend) {
                index = i;
            }
        }
        datas.add(index, new ItemData(ItemData.TYPE_COLUMN_TITLE).setColunmTitle(ItemData.ColunmTitle.pictureText));
        datas.add(index + 1, pictureTextItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommandGoodsList(YkResourceEntity resource, List<QhGoodsInfoBean> data) {
        // Always appended to the end. A second call adds a second title and list.
        datas.add(new ItemData(ItemData.TYPE_COLUMN_TITLE).setColunmTitle(ItemData.ColunmTitle.recommend));
        datas.add(new ItemData(ItemData.TYPE_GOODS_LIST).setQhGoodsInfoBeans(data));
        adapter.notifyDataSetChanged();
    }

    /** 底部按钮：商品信息回来后才能加购 */
    @Override
    public void showButtonState() {
        tvAddCart.setEnabled(presenter.getQhGoodsDetail() != null);
    }

    @Override
    public void showCartMoney() {
        String number = presenter.getTotalGoodsNumber();
        // A null, empty or "0" count hides the badge and blanks the money text. Otherwise the
        // order pay amount is formatted through R.string.goods_price.
        boolean empty = TextUtils.isEmpty(number) || "0".equals(number);
        tvCartNumber.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvCartNumber.setText(number);
        tvCartMoney.setText(empty ? "" : getString(R.string.goods_price, presenter.getOrderPay()));
    }

    @Override
    public void showRrhShare(QhRrhShare qhRrhShare) {
        // 分享码在打开分享框时从 presenter 取
    }

    @Override
    public void shareGoods() {
        showShareGoodsDialog();
    }

    @Override
    public void showShareGoodsDialog() {
        QhGoodsDetail qhGoodsDetail = presenter.getQhGoodsDetail();
        // Does nothing until the goods detail has loaded.
        if (qhGoodsDetail == null) {
            return;
        }
        ShareGoodsDetailDialog.ShareData shareData = new ShareGoodsDetailDialog.ShareData();
        shareData.setGoodsId(presenter.getGoodsId());
        shareData.setGoodsName(qhGoodsDetail.getGoodsSalesName());
        shareData.setSalePrice(qhGoodsDetail.getSalePrice());
        shareData.setPromotionPrice(qhGoodsDetail.getPromotionPrice());
        // The first picture, if there is one, becomes the share image.
        if (qhGoodsDetail.getPictures() != null && !qhGoodsDetail.getPictures().isEmpty()) {
            shareData.setPicUrl(qhGoodsDetail.getPictures().get(0).getUrl());
        }
        // The promotion label and description come from the first label only, and only after the
        // promotion result has arrived.
        if (labelAndCouponBean != null && labelAndCouponBean.getLabelList() != null && !labelAndCouponBean.getLabelList().isEmpty()) {
            shareData.setPromotionLabel(labelAndCouponBean.getLabelList().get(0).getRuleName());
            shareData.setPromotionDesc(labelAndCouponBean.getLabelList().get(0).getMemo());
        }
        if (presenter.getStoreInfoBean() != null) {
            shareData.setStoreCode(presenter.getStoreInfoBean().getStoreCode());
            shareData.setStoreType(presenter.getStoreInfoBean().getStoreType());
        }
        // The short code is set only if the presenter already holds the share result.
        if (presenter.getQhRrhShare() != null) {
            shareData.setShortCode(presenter.getQhRrhShare().getShortCode());
        }
        ShareGoodsDetailDialog.newInstance(shareData).show(getSupportFragmentManager(), "shareGoodsDetailDialog");
    }

    @Override
    public void showPromotionData(List<QhPromotionItemBean> data) {
        // presenter 不再查询促销列表，促销在商品信息下面按标签展示（showProductPromotionAndCoupon）
    }

    @Override
    public void showCouponDialog(List<QhCouponBean> data) {
        // A null or empty coupon list opens no dialog.
        if (data == null || data.isEmpty()) {
            return;
        }
        CouponDialog.newInstance(data, presenter.getStoreInfoBean()).show(getSupportFragmentManager(), "couponDialog");
    }

    @Override
    public void showCouponDialog() {
        // Asks the presenter for details of the template ids; the answer comes back through
        // showCouponDialog(List). Before the promotion result arrives, this call does nothing.
        if (labelAndCouponBean != null) {
            presenter.queryCouponDetails(labelAndCouponBean.getCouponTemplateIds());
        }
    }

    @Override
    public void showPromotionInfo(QhGoodsLabelAndCouponBean.LabelListBean labelBean) {
        new QhMessageDialog.Builder()
                .setTitle(labelBean.getRuleName())
                .setMsg(TextUtils.isEmpty(labelBean.getPopDes()) ? labelBean.getMemo() : labelBean.getPopDes())
                .setOk("知道了")
                .setCanceledOnTouchOutside(true)
                .show(getSupportFragmentManager(), "promotionInfo");
    }

    @Override
    public void addCart(String goodsId) {
        // A successful add refreshes the cart summary through requestQueryCart. A failure is
        // ignored here.
        YkSkuDialog.show(this, getSupportFragmentManager(), goodsId, "8", new YkSkuDialog.IYkSkuDialogCallBack() {
            @Override
            public void addCartSuccess() {
                presenter.requestQueryCart();
            }

            @Override
            public void addCartFail(String errorMsg) {
            }
        });
    }

    @Override
    public void addCartByRecommend(String goodsId) {
        // Recommended goods use the same SKU dialog flow as the main goods.
        addCart(goodsId);
    }

    @Override
    public void showAllCommentsPage() {
        QhGoodsPageCommentBean comment = presenter.getQhGoodsPageCommentBean();
        QhGoodsDetail qhGoodsDetail = presenter.getQhGoodsDetail();
        if (comment == null || qhGoodsDetail == null) {
            return;
        }
        // picUrl stays null when the goods has no pictures.
        String picUrl = qhGoodsDetail.getPictures() != null && !qhGoodsDetail.getPictures().isEmpty()
                ? qhGoodsDetail.getPictures().get(0).getUrl() : null;
        Fragment fragment = GoodsCommentFragment.newInstance(presenter.getGoodsId(), picUrl, comment.getAllCount(),
                comment.getGoodCount(), comment.getGeneralCount(), comment.getBadCount(), comment.getPicCount());
        // The comment fragment is added on top inside fl_comment and put on the back stack, so
        // Back removes it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_comment, fragment)
                .addToBackStack("comment")
                .commit();
    }

    @Override
    public void navigateHome() {
        // Goes home through the "quickhome" component's goHome action, asynchronously, with no
        // result handling.
        CC.obtainBuilder("quickhome")
                .setActionName("goHome")
                .setContext(this)
                .build()
                .callAsync();
    }

    @Override
    public void navigateGoodsDetail(QhGoodsInfoBean infoBean) {
        JSONObject params = new JSONObject();
        // If the put throws, the call still goes out, without goodsId.
        try {
            params.put("goodsId", infoBean.getSid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("quickhome")
                .setActionName("navigateGoodsDetail")
                .setContext(this)
                .setParams(params)
                .build()
                .callAsync();
    }

    @Override
    public void showReferencePriceTip() {
        // The dialog text comes from R.string.qh_reference_price_tip, and touching outside
        // dismisses it.
        new QhMessageDialog.Builder()
                .setTitle("参考价")
                .setMsg(getString(R.string.qh_reference_price_tip))
                .setOk("知道了")
                .setCanceledOnTouchOutside(true)
                .show(getSupportFragmentManager(), "referencePriceTip");
    }
}
