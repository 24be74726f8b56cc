/*
 * Binds one row of a two-column product grid, where each row shows up to two goods, left and
 * right, filled by the same logic into two parallel sets of views looked up once in the
 * constructor. bind unwraps the floor's product pair, and bindData fills each side or hides a side
 * whose goods is null. The static ClassifyTitleUtil.pageType, read at bind time, chooses between a
 * reduced cell and a full cell. The reduced cell shows only the image, the message and a fixed
 * price text. The full cell adds sold-out styling, prices, an activity tag, purchase-limit tips, a
 * detail click and a cart button that posts the goods to the add-cart endpoint or opens login.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.allproduct;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.Goods;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.ProductEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.SingleProduct;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.ClassifyTitleUtil;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.GoodsFormatUtil;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.TextFormatUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类详情列表数据 自定义商品
 */

public class AllProductHolder extends BaseFloorHolder<Floor<ProductEntity>> {

    /**
     * Container of the left cell; the fields below are its children, found inside it so both cells
     * can share the same child ids.
     */
    private View mLeftView;
    private SimpleDraweeView mLeftProductImg;
    private ImageView mLeftSelloutImg;//售罄
    private TextView mLeftProductMess;//信息
    private TextView mLeftTvTag;//tag标签
    private TextView mLeftRefrePrice;//参考价格
    private TextView mLeftMarketprice;//商品价格
    private View mLeftDivider;
    private TextView mLeftBuyTips;//限购
    /**
     * Final because it is assigned once in the constructor; each bind only swaps its click
     * listener through addCar.
     */
    private final ImageView mLeftAddCar;

    /**
     * Mirror of the left cell; ids are resolved inside in_right so they reach the right cell's own
     * views.
     */
    private View mRightView;
    private SimpleDraweeView mRightProductImg;
    private ImageView mRightSelloutImg;//售罄
    private TextView mRightProductMess;//信息
    private TextView mRightTvTag;//tag标签
    private TextView mRightRefrePrice;//参考价格
    private TextView mRightMarketprice;//商品价格
    private View mRightDivider;
    private TextView mRightBuyTips;//限购
    private final ImageView mRightAddCar;

    private LinearLayout mLeftProductLayout;
    private LinearLayout mRightProductLayout;
    public String TAG = "AllProductHolder";

    /**
     * The item layout must contain in_left and in_right, each holding the same set of child ids.
     * Any id that is absent yields a null field, and bindData then throws when it touches that
     * view.
     */
    public AllProductHolder(View itemView) {
        super(itemView);
        mLeftView =itemView.findViewById(R.id.in_left);
        mLeftProductImg = mLeftView.findViewById(R.id.product_image);
        mLeftSelloutImg =  mLeftView.findViewById(R.id.sell_out_image);
        mLeftProductMess = mLeftView.findViewById(R.id.goods_message);
        mLeftTvTag = mLeftView.findViewById(R.id.tv_tag);
        mLeftRefrePrice = mLeftView.findViewById(R.id.reference_price);
        mLeftMarketprice =  mLeftView.findViewById(R.id.tv_market_price);
        mLeftDivider = mLeftView.findViewById(R.id.rwg_act_goods_divider);
        mLeftBuyTips =  mLeftView.findViewById(R.id.rwg_limit_buy_tips);
        mLeftAddCar = mLeftView.findViewById(R.id.basket_detail_add_car);

        mRightView =itemView.findViewById(R.id.in_right);
        mRightProductImg = mRightView.findViewById(R.id.product_image);
        mRightSelloutImg =  mRightView.findViewById(R.id.sell_out_image);
        mRightProductMess = mRightView.findViewById(R.id.goods_message);
        mRightTvTag = mRightView.findViewById(R.id.tv_tag);
        mRightRefrePrice = mRightView.findViewById(R.id.reference_price);
        mRightMarketprice =  mRightView.findViewById(R.id.tv_market_price);
        mRightDivider = mRightView.findViewById(R.id.rwg_act_goods_divider);
        mRightBuyTips =  mRightView.findViewById(R.id.rwg_limit_buy_tips);
        mRightAddCar = mRightView.findViewById(R.id.basket_detail_add_car);

    }

    @Override
    public void bind(Floor<ProductEntity> floor) {
        // floor.getData() and its single product must be non-null here, because bindData
        // dereferences the product pair at once.
        bindData(floor.getData().getSingleProduct());
    }

    /**
     * 为自定义商品添加数据
     *
     * @param data
     */
    public void bindData(final SingleProduct data) {
        // Holders are reused across rows, so visibility and text colours are set explicitly in
        // both branches rather than relying on layout defaults, which keeps the previous row's
        // state from showing through.
        final Goods leftProduct = data.getLeft();
        if (data.getLeft() == null) {
            mLeftView.setVisibility(View.GONE);
        } else {
            mLeftView.setVisibility(View.VISIBLE);
            // setPadding takes raw pixels, so the cell gets 10, 10, 5, 10 px whatever the screen
            // density.
            mLeftView.setPadding(10, 10, 5, 10);
            //商品信息
            mLeftProductMess.setText(leftProduct.getGoodsMsg());
            //商品图片
            mLeftProductImg.setImageURI(leftProduct.getGoodsImgPath());
            // When the shared page type equals "1", the cell takes the reduced form with no cart
            // button, tag, sold-out mark or limit tips. Because pageType is static, changing it
            // affects only rows bound afterwards.
            if (!TextUtils.isEmpty(ClassifyTitleUtil.pageType) && "1".equals(ClassifyTitleUtil.pageType)) {
                mLeftAddCar.setVisibility(View.GONE);
                mLeftSelloutImg.setVisibility(View.GONE);
                mLeftTvTag.setVisibility(View.GONE);
                mLeftDivider.setVisibility(View.GONE);
                mLeftBuyTips.setVisibility(View.GONE);
                mLeftSelloutImg.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the reference price's space, so the cell's
                // height matches a cell showing that price.
                mLeftRefrePrice.setVisibility(View.INVISIBLE);
                //商品信息颜色
                mLeftProductMess.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.txt_333));
                // In this mode the price line is the surprise_price string followed by a fixed
                // literal, not any price from the goods.
                mLeftMarketprice.setText(itemView.getContext().getString(R.string.surprise_price) + "￥ ??");
                //商品价格显示
                mLeftMarketprice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_red));
            } else {
                mLeftAddCar.setVisibility(View.VISIBLE);
                // The cart button's listener is replaced on every bind, so a click always acts on
                // the goods bound to this row now.
                addCar(mLeftAddCar, data.getLeft());
                mLeftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up data.getLeft() at click time on the SingleProduct captured by
                        // this bind.
                        data.getLeft().jump(v);
                    }
                });
                //商品是否售罄
                if (!TextUtils.equals("1", leftProduct.getIsAvailable())) {
                    mLeftSelloutImg.setVisibility(View.VISIBLE);
                    mLeftProductMess.setText(leftProduct.getGoodsMsg());
                    mLeftProductMess.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                    mLeftRefrePrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                    mLeftMarketprice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                } else {
                    mLeftSelloutImg.setVisibility(View.GONE);
                    //商品信息颜色
                    mLeftProductMess.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.txt_333));
                    mLeftRefrePrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_bbb));
                    mLeftMarketprice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_red));
                }
                //参考价格显示
                if (leftProduct.isShowReference()) {
                    mLeftRefrePrice.setVisibility(View.VISIBLE);
                } else {
                    mLeftRefrePrice.setVisibility(View.GONE);
                }

                // The reference price comes from getGoodsPrice and the displayed price from
                // getMarketPrice, each formatted by TextFormatUtil and placed into its string
                // resource.
                String mReferencePrice = TextFormatUtil.setStringFormat(leftProduct.getGoodsPrice());
                //参考价格
                mLeftRefrePrice.setText(itemView.getContext().getString(R.string.rwg_reference_price, mReferencePrice));
                //商品价格显示
                String mLeftMarketPrice = TextFormatUtil.setStringFormat(leftProduct.getMarketPrice());
                mLeftMarketprice.setText(itemView.getContext().getString(R.string.rwg_price_format, mLeftMarketPrice));

                //商品活动tag标签显示
                if (leftProduct != null) {
                    setTag(leftProduct.getRuleType(), leftProduct.getPopDes(), mLeftTvTag);
                }
                //限购
                int leftMaxBuy = GoodsFormatUtil.getLimitBuy(leftProduct.getLimitBuyPersonSum());
                // Tips and divider show only when the parsed limit is below 999 and not -1. For
                // example, a limit of 5 shows them, while 999 or -1 hides them.
                if (leftMaxBuy >= 999 || leftMaxBuy == -1) {
                    mLeftDivider.setVisibility(View.GONE);
                    mLeftBuyTips.setVisibility(View.GONE);
                } else {
                    mLeftDivider.setVisibility(View.VISIBLE);
                    mLeftBuyTips.setVisibility(View.VISIBLE);
                }
                // The limit text is formatted with the number, parsed as HTML and flattened with
                // toString, which keeps the decoded characters but drops any markup styling.
                String leftMaxTip = Html.fromHtml(itemView.getContext().getString(R.string.rwg_limit_buy, leftMaxBuy)).toString();
                mLeftBuyTips.setText(leftMaxTip);

            }
        }

        // The right cell repeats the left cell's logic step for step, so any change on one side
        // must be mirrored here to keep the two columns alike.
        final Goods rightProduct = data.getRight();
        if (rightProduct == null) {
            mRightView.setVisibility(View.GONE);
        } else {
            mRightView.setVisibility(View.VISIBLE);
            mRightView.setPadding(10, 10, 5, 10);
            //商品信息
            mRightProductMess.setText(rightProduct.getGoodsMsg());
            //商品图片
            mRightProductImg.setImageURI(rightProduct.getGoodsImgPath());

            // Same reduced form as the left cell, driven by the same static page type.
            if (!TextUtils.isEmpty(ClassifyTitleUtil.pageType) && "1".equals(ClassifyTitleUtil.pageType)) {
                mRightAddCar.setVisibility(View.GONE);
                mRightSelloutImg.setVisibility(View.GONE);
                mRightTvTag.setVisibility(View.GONE);
                mRightRefrePrice.setVisibility(View.INVISIBLE);
                mRightDivider.setVisibility(View.GONE);
                mRightBuyTips.setVisibility(View.GONE);
                mRightSelloutImg.setVisibility(View.GONE);
                //商品信息颜色
                mRightProductMess.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.txt_333));
                mRightMarketprice.setText(itemView.getContext().getString(R.string.surprise_price) + "￥ ??");
                //商品价格显示
                mRightMarketprice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_red));
            } else {
                mRightAddCar.setVisibility(View.VISIBLE);
                // Binds the right cart button to the right goods; the listener replaces the one
                // from the row this holder showed before.
                addCar(mRightAddCar, data.getRight());
                mRightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.getRight().jump(v);
                    }
                });
                //商品是否售罄
                if (!TextUtils.equals("1", rightProduct.getIsAvailable())) {
                    mRightSelloutImg.setVisibility(View.VISIBLE);
                    //商品信息颜色
                    mRightProductMess.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                    mRightRefrePrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));
                    mRightMarketprice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_ccc));

                } else {
                    mRightSelloutImg.setVisibility(View.GONE);
                    //商品信息颜色
                    mRightProductMess.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.txt_333));
                    mRightRefrePrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_bbb));
                    mRightMarketprice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_red));
                }
                //参考价格显示
                if (rightProduct.isShowReference()) {
                    mRightRefrePrice.setVisibility(View.VISIBLE);
                } else {
                    mRightRefrePrice.setVisibility(View.GONE);
                }
                String mReferencePrice = TextFormatUtil.setStringFormat(rightProduct.getGoodsPrice());
                //参考价格
                mRightRefrePrice.setText(itemView.getContext().getString(R.string.rwg_reference_price, mReferencePrice));
                //商品价格显示
                String mRightMarketPrice = TextFormatUtil.setStringFormat(rightProduct.getMarketPrice());
                mRightMarketprice.setText(itemView.getContext().getString(R.string.rwg_price_format, mRightMarketPrice));

                //商品活动tag标签显示
                if (rightProduct != null) {
                    setTag(rightProduct.getRuleType(), rightProduct.getPopDes(), mRightTvTag);
                }
                //限购
                int rightMaxBuy = GoodsFormatUtil.getLimitBuy(rightProduct.getLimitBuyPersonSum());
                if (rightMaxBuy >= 999 || rightMaxBuy == -1) {
                    mRightDivider.setVisibility(View.GONE);
                    mRightBuyTips.setVisibility(View.GONE);
                } else {
                    mRightDivider.setVisibility(View.VISIBLE);
                    mRightBuyTips.setVisibility(View.VISIBLE);
                }
                String rightMaxTip = Html.fromHtml(itemView.getContext().getString(R.string.rwg_limit_buy, rightMaxBuy)).toString();
                mRightBuyTips.setText(rightMaxTip);

            }
        }
    }

    /**
     * 商品加入购物车
     */
    private void addCar(final ImageView view, final Goods rowsBean) {
        // Login is checked when the button is clicked, not when the row is bound, so a user who
        // logs in later can add goods without a rebind.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (UserInfoUtil.isLogin()) {
                    // Builds a one-element goods list: the map of this goods' fields is turned
                    // into a Gson tree and added to the array, and the map keys become the field
                    // names the request carries.
                    HashMap<String, Object> dataMap = new HashMap<>();
                    JsonArray jsonArray = new JsonArray();
                    // Attaches the analytics site-wide info, taken from the SensorsAnalysisUtil
                    // singleton at click time, to the goods entry.
                    dataMap.put("bl_ad", SensorsAnalysisUtil.getInstance().getWholeStationInfo());
                    dataMap.put("goodsId", rowsBean.getGoodsId());
                    dataMap.put("goodsName", rowsBean.getProductName());
                    dataMap.put("goodsNumber", rowsBean.getGoodsNum());
                    dataMap.put("goodsPicUrl", rowsBean.getGoodsImgPath());
                    dataMap.put("originalPrice", rowsBean.getGoodsPrice());
                    dataMap.put("salePrice", rowsBean.getMarketPrice());
                    dataMap.put("CategoryID", rowsBean.getCategoryid());
                    jsonArray.add(new Gson().toJsonTree(dataMap));
                    JsonObject body = new JsonObject();
                    // Member id and token are read when the click happens, so they belong to the
                    // user logged in at that moment.
                    body.addProperty("memberId", UserInfoUtil.getMemberId());
                    body.addProperty("member_token", UserInfoUtil.getMemberToken());
                    body.addProperty("orderSourceCode", "1");
                    body.add("goodsList", jsonArray);
                    // The Gson body is serialised and reparsed into an org.json JSONObject because
                    // NetworkHelper.query takes that type.
                    String param = new Gson().toJson(body);
                    try {
                        // The request goes to the add-cart path with the body built above; the
                        // callback below reports the result to the user.
                        NetworkHelper.query("app/search/addCartV3.htm", new JSONObject(param), new NetworkCallback<String>() {
                            @Override
                            public void onSuccess(@NonNull CCResult result, String data) {
                                // The fixed success toast uses the button's context, which is the
                                // view the click came from.
                                Toast.makeText(view.getContext(), "添加购物车成功", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onFailed(@NonNull CCResult result) {
                                // On failure the toast shows the error message from the CCResult.
                                Toast.makeText(view.getContext(), result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinally(@NonNull CCResult result) {

                            }
                        });

                    } catch (JSONException e) {
                        // A parse failure is only printed, so the click then gives the user no
                        // visible feedback.
                        e.printStackTrace();
                    }


                } else {
                    // With no logged-in user, no request is sent and the login screen opens; this
                    // code does not add the goods once login completes.
                    JumpUtil.jump2Login(view.getContext());

                }
            }
        });


    }

    /**
     * 设置TAG标签
     *
     * @param ruleType
     * @param popDes
     */
    private void setTag(String ruleType, String popDes, TextView textView) {
        // The tag is hidden and its text is set before the rule type is tested, so a reused view
        // never keeps the previous row's tag. Only rule types "1", "2", "4", "6" and "7" make it
        // visible. Any other value, null included, leaves it hidden with the new text.
        textView.setVisibility(View.GONE);
        textView.setText(popDes);
        //只有这几种活动类型显示tag
        if (TextUtils.equals("1", ruleType)) {
            textView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", ruleType)) {
            textView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("7", ruleType)) {
            textView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("6", ruleType)) {
            textView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("4", ruleType)) {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
