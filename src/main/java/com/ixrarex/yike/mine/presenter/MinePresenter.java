/*
 * Issues a set of independent network queries and reports each result only through the IMineView
 * given at construction. Each public method builds a request body, a JSONObject or a Map, from
 * fixed values, the member token and, in some methods, the current store. It sends the body
 * through NetworkHelper or ApiManager and maps the callback onto view methods. Most failures
 * become neutral values such as 0, "0" or null. The resource query's onFailed and
 * queryMemberInfo's onError are exceptions: they call nothing. The methods share no mutable state
 * besides the view reference, so they can be called independently.
 */
package com.ixrarex.yike.mine.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.mine.entity.MineMemberEntity;
import com.ixrarex.yike.mine.entity.YkMineBalanceEntity;
import com.ixrarex.yike.mine.entity.YkMineCouponEntity;
import com.ixrarex.yike.mine.entity.YkMineEcpEntity;
import com.ixrarex.yike.mine.entity.YkMineOrderStatusListEntity;
import com.ixrarex.yike.mine.entity.YkMinePointEntity;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkResourceListEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter {

    /**
     * Sent comma-joined in a single request, then matched against each returned item to pick the
     * view method.
     */
    private static final String  RESOURCE_ID_3010018     = "3010018";
    private static final String  RESOURCE_ID_3010019     = "3010019";
    private static final String  RESOURCE_ID_3010020     = "3010020";

    /**
     * Set once and never null-checked, so any callback that arrives later still calls into this
     * view.
     */
    private IMineView mIMineView;
    public MinePresenter(IMineView iMineView) {
        this.mIMineView = iMineView;
    }

    /**
     * Builds one request for all three resource IDs. On success, each list item's first online
     * deploy entry is dispatched by its resource ID. For example, a response with items for
     * 3010018 and 3010020 calls showResourse_3010018 and showResourse_3010020 and leaves 3010019
     * untouched.
     */
    public void queryResourse() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 构建Jso请求数据
            jsonObject.put("channelId", "53");
            jsonObject.put("resourceIds", RESOURCE_ID_3010018 + "," + RESOURCE_ID_3010019 + "," + RESOURCE_ID_3010020);
            // Both store fields come from the current store. Any exception while filling the body
            // is caught below and printed, and the request is still sent with the fields put so
            // far.
            jsonObject.put("shopId", YkStoreUtil.getCurrentStore().getStoreCode());
            jsonObject.put("bizId", YkStoreUtil.getCurrentStore().getStoreType());
            jsonObject.put("status", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkHelper.query("app/siteResourse/queryResourseV1.htm", jsonObject, new NetworkCallback<List<YkResourceListEntity>>() {
            @Override
            public void onSuccess(@NonNull CCResult p0, List<YkResourceListEntity> model) {
                // Only a null or empty list reaches queryResourseFailAfter. Items that are null,
                // have no deploy entries or carry another ID are skipped without any view call.
                if (model != null && model.size() > 0) {
                    for (YkResourceListEntity entity : model) {
                        if (entity != null && entity.getOnlineDeployList() != null && entity.getOnlineDeployList().size() > 0) {
                            // Only index 0 is read; further deploy entries on the same item are
                            // ignored.
                            YkResourceEntity resourse = entity.getOnlineDeployList().get(0);
                            if (RESOURCE_ID_3010018.equals(resourse.getResourceId())) {
                                mIMineView.showResourse_3010018(resourse);
                            } else if (RESOURCE_ID_3010019.equals(resourse.getResourceId())) {
                                mIMineView.showResourse_3010019(resourse);
                            } else if (RESOURCE_ID_3010020.equals(resourse.getResourceId())) {
                                mIMineView.showResourse_3010020(resourse);
                            }
                        }
                    }
                } else {
                    mIMineView.queryResourseFailAfter(model);
                }
            }

            // Failure and finally are both left empty, so a network error produces no view call at
            // all.
            @Override
            public void onFailed(@NonNull CCResult p0) {

            }

            @Override
            public void onFinally(@NonNull CCResult p0) {

            }
        });
    }

    /**
     * Points are passed through as the raw string. The boolean is true only when the service
     * returned non-empty points. A null entity, empty points or an error all give "0" with false.
     */
    public void queryMemberPoint() {
        Map<String, Object> jsonParams = new HashMap<>();
        // Sent as a Map through the middleware API, not as a JSONObject.
        jsonParams.put("member_token", YKUserInfoUtil.getMemberToken());
        ApiManager.queryMiddlewareApi("app/myInformation/queryMemberPoint.htm", jsonParams, new ApiCallback<YkMinePointEntity>() {
            @Override
            public void onSuccess(YkMinePointEntity entity) {
                if (entity != null && !TextUtils.isEmpty(entity.getPoints())) {
                    mIMineView.queryPointAfter(entity.getPoints(), true);
                } else {
                    mIMineView.queryPointAfter("0", false);
                }
            }

            @Override
            public void onError(Exception e) {
                mIMineView.queryPointAfter("0", false);
            }
        });

    }

    /**
     * 请求优惠卷中心信息数量 获取享优惠卷数量
     */
    public void queryCouponCenter() {
        // Requests page 1 with up to 50 entries. The view receives the response's count, or 0 when
        // the entity is null or the call fails.
        JSONObject jsonParams = new JSONObject();
        try {
            // Relies on a current store being set; comId and shopId both come from it.
            YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
            jsonParams.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonParams.put("comId", currentStore.getComSid());
            jsonParams.put("shopId", currentStore.getStoreCode());
            jsonParams.put("channelId", "53");
            jsonParams.put("pageSize", 50);
            jsonParams.put("pageNum", 1);
        }catch (Exception e){
            e.printStackTrace();
        }
        ApiManager.queryQhApi2("/h5-web/kdjapp/coupon/v2/list.html", jsonParams, new ApiCallback<YkMineCouponEntity>() {
            @Override
            public void onSuccess(YkMineCouponEntity entity) {
                if (entity != null) {
                    mIMineView.queryCouponCenterAfter(entity.getCount());
                }else {
                    mIMineView.queryCouponCenterAfter(0);
                }
            }

            @Override
            public void onError(Exception e) {
                mIMineView.queryCouponCenterAfter(0);
            }
        });
    }

    /**
     * 请求优惠卷中心信息数量 获取已领取优惠卷
     */
    public void queryMyCoupon() {
        // buId and shopCode stay null without a current store. JSONObject.put with a null value
        // removes the key, so the request then omits both.
        String buId = null;
        String shopCode = null;
        YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
        if (currentStore != null) {
            buId = currentStore.getComSid();
            shopCode = currentStore.getStoreCode();
        }
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonParams.put("status", "0");
            jsonParams.put("channelId", "53");
            jsonParams.put("pageNum", 1);
            jsonParams.put("pageSize", "50");
            jsonParams.put("buId", buId);
            jsonParams.put("shopCode", shopCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same count-or-0 handling as queryCouponCenter, sent to the YK API and reported to
        // queryMyCouponAfter.
        ApiManager.queryYkApi("/coupon/myCouponList.htm", jsonParams, new ApiCallback<YkMineCouponEntity>() {
            @Override
            public void onSuccess(YkMineCouponEntity entity) {
                if (entity != null) {
                    mIMineView.queryMyCouponAfter(entity.getCount());
                }else {
                    mIMineView.queryMyCouponAfter(0);
                }
            }

            @Override
            public void onError(Exception e) {
                mIMineView.queryMyCouponAfter(0);
            }
        });
    }

    // 获取订单数量
    public void queryOrderNum() {
        // Sends an empty body. queryOrderNumAfter receives the entity exactly as returned, which
        // may itself be null, and receives null on error.
        JSONObject jsonParams = new JSONObject();
        ApiManager.queryYkApi("/order/getOrderSumByStatus.htm", jsonParams, new ApiCallback<YkMineOrderStatusListEntity>() {
            @Override
            public void onSuccess(YkMineOrderStatusListEntity entity) {
                mIMineView.queryOrderNumAfter(entity);
            }

            @Override
            public void onError(Exception e) {
                mIMineView.queryOrderNumAfter(null);
            }
        });
    }

    // 请求用户资产信息--余额
    public void queryEcp() {
        // Reads only the first root entry's bal.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("accType", "100");
        ApiManager.queryMiddlewareApi("app/search/accmsAcctMastInfov2.htm", jsonParams, new ApiCallback<YkMineEcpEntity>() {
            @Override
            public void onSuccess(YkMineEcpEntity entity) {
                if (entity != null && entity.getRoot() != null && !entity.getRoot().isEmpty()) {
                    try {
                        String bal = entity.getRoot().get(0).getBal();
                        // A null or non-numeric bal throws here and falls back to 0. bal is in
                        // hundredths (分), as the payment code and confirm order read it.
                        BigDecimal val = new BigDecimal(bal).movePointLeft(2);
                        // For bal "12345" the view gets 123.45. For "1000", 10.00 strips to 1E+1
                        // with scale -1, which toPlainString shows as 10.
                        mIMineView.queryEcpAfter(val.stripTrailingZeros());
                    } catch (Exception e) {
                        mIMineView.queryEcpAfter(BigDecimal.valueOf(0));
                    }
                } else {
                    // A null entity, a null root or an empty root reports zero, as does a request
                    // error below.
                    mIMineView.queryEcpAfter(BigDecimal.valueOf(0));
                }

            }

            @Override
            public void onError(Exception e) {
                mIMineView.queryEcpAfter(BigDecimal.valueOf(0));
            }
        });
    }

    /**
     * 查询余额的信息
     * gateway/app/search/walletqueryBalancev2.htm
     */
    public void queryBalance() {
        // Sends an empty body. The amount is shifted but not stripped, so "1000" arrives as 10.00
        // with scale 2.
        Map<String, Object> jsonParams = new HashMap<>();
        ApiManager.queryMiddlewareApi("app/search/walletqueryBalancev2.htm", jsonParams, new ApiCallback<YkMineBalanceEntity>() {
            @Override
            public void onSuccess(YkMineBalanceEntity entity) {
                if (entity != null && entity.getObj() != null) {
                    String balanceValue = entity.getObj().getBalanceValue();
                    // Stays null if balanceValue is null or not numeric, and the view then
                    // receives null. Only a missing entity or obj, or an error, gives zero.
                    BigDecimal val = null;
                    try {
                        val = new BigDecimal(balanceValue).movePointLeft(2); // 分 -> 元
                    } catch (Exception e) {
                    }
                    mIMineView.queryBalanceAfter(val);
                } else {
                    mIMineView.queryBalanceAfter(BigDecimal.valueOf(0));
                }
            }

            @Override
            public void onError(Exception e) {
                mIMineView.queryBalanceAfter(BigDecimal.valueOf(0));
            }
        });
    }

    /**
     * 根据token查询会员信息
     */
    public void queryMemberInfo() {
        // Same token lookup as MineSettingPresenter.getMembersData. A null entity or an error
        // produces no view call, so the view keeps what it showed before.
        JSONObject jsonParams = new JSONObject();
        try {
            // 构建Jso请求数据
            jsonParams.put("member_token", YKUserInfoUtil.getMemberToken());
            jsonParams.put("sysid", "2110");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/account/queryByToken.htm", jsonParams, new ApiCallback<MineMemberEntity>() {
            @Override
            public void onSuccess(MineMemberEntity entity) {
                if (entity != null) {
                    mIMineView.queryMemberInfoAfter(entity);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

}
