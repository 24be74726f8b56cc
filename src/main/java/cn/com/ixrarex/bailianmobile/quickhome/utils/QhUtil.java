/*
 * Collects stateless helpers for the quick-home screens: store type labels, distance and price
 * formatting, stock and listing status text, address shortening, goods name cleanup and store
 * identity checks. Every method is static and no instance can be made.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhFailGoodsListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.math.BigDecimal;
import java.util.List;

public class QhUtil {
    /**
     * Private constructor: the class is used only through its static members.
     */
    private QhUtil() {
    }

    // 秒杀：GOODS_ROBBED(1)， 未秒杀：GOODS_NORMAL(2)
    public static int GOODS_ROBBED = 1, GOODS_NORMAL = 2;

    /**
     * Defaults to 超市. The industry code comes from QhIndustryUtils; under 2000 the store type
     * picks the label, e.g. 2030 gives 便利店, and an unlisted type keeps the default. Under 3000
     * only 3020 is checked, and it maps to the default label.
     */
    public static String getStoreTypeName(YkStoreEntity mCurrentStore) {
        String storeTypeName = "超市";

        if (mCurrentStore != null) {
            String industrySid = QhIndustryUtils.industrySid(mCurrentStore);
            if ("7000".equals(industrySid)) {// 大卖场
                storeTypeName = "大卖场";
            } else if ("6000".equals(industrySid)) {// 第一医药
                storeTypeName = "第一医药";
            } else if ("2000".equals(industrySid)) {// 生活超市,根据storeType区分小业态
                String storeType = mCurrentStore.getStoreType();
                if ("2010".equals(storeType)) {
                    storeTypeName = "大卖场";
                } else if ("2020".equals(storeType)) {
                    storeTypeName = "超市";
                } else if ("2030".equals(storeType)) {
                    storeTypeName = "便利店";
                } else if ("2040".equals(storeType)) {
                    storeTypeName = "精品超市";
                }
            } else if ("3000".equals(industrySid)) {// 到家精选
                String storeType = mCurrentStore.getStoreType();
                if ("3020".equals(storeType)) {
                    storeTypeName = "超市";
                }
            }
        }
        return storeTypeName;
    }

    /**
     * 门店明细界面展示门店类型
     */
    public static String getStoreTypeNameForStoresMap(QhStorePositionInfoBean mSelectStore) {
        // Map-screen variant: reads the industry from getComSid, labels 7000 and 3000 differently
        // from getStoreTypeName, has no 2040 case, and adds 1000.
        String storeTypeName = "超市";

        if (mSelectStore != null) {
            String industrySid = mSelectStore.getComSid();
            if ("7000".equals(industrySid)) {// 大卖场
                storeTypeName = "浙江大卖场";
            } else if ("6000".equals(industrySid)) {// 第一医药
                storeTypeName = "第一医药";
            } else if ("2000".equals(industrySid)) {// 生活超市,根据storeType区分小业态
                String storeType = mSelectStore.getStoreType();
                if ("2010".equals(storeType)) {
                    storeTypeName = "大卖场";
                } else if ("2020".equals(storeType)) {
                    storeTypeName = "超市";
                } else if ("2030".equals(storeType)) {
                    storeTypeName = "便利店";
                }
            } else if ("3000".equals(industrySid)) {// 到家精选
                storeTypeName = "到家精选";
            } else if ("1000".equals(industrySid)) {// 超市
                storeTypeName = "超市";
            }
        }
        return storeTypeName;
    }

    /**
     * @param distance 距离（米）
     * @return XXkm
     */
    @SuppressLint("DefaultLocale")
    public static String getDistanceShow(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        // Float.valueOf throws NumberFormatException for non-numeric text, which is not caught
        // here.
        float temp = Float.valueOf(distance);
        // Meters to kilometres with one decimal: "1234" becomes 1.234 and prints as "1.2km".
        StringBuilder str = new StringBuilder(String.format("%.1f", temp / 1000));
        str.append("km");
        return str.toString();
    }

    // 秒杀：GOODS_ROBBED， 未秒杀：GOODS_NORMAL；
    // saleStockStatus - "0"已售罄 "1"未售罄 "2"预售
    public static int getGoodsState(QhGoodsInfoBean goods) {
        // "0" (sold out) maps to GOODS_ROBBED; "1", "2" (presale) and any other value map to
        // GOODS_NORMAL. goods must be non-null.
        int quantity = QhUtil.GOODS_NORMAL;
        if (TextUtils.equals("0", goods.getSaleStockStatus())) {
            quantity = QhUtil.GOODS_ROBBED;
        } else if (TextUtils.equals("1", goods.getSaleStockStatus())) {
            quantity = QhUtil.GOODS_NORMAL;
        }
        return quantity;
    }

    /**
     * 是否显示限购数量
     */
    public static boolean ifShowLimitBuy(String str) {
        // Empty, the literal text "null" and "-1" all mean there is no limit to show.
        if (!TextUtils.isEmpty(str) && !"null".equals(str) && !"-1".equals(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmptyList(List list) {
        return (list == null || list.isEmpty());
    }

    /**
     * 精简地址
     */
    public static String simpleAddress(String address) {
        String shortAddress = "";
        if (!TextUtils.isEmpty(address)) {
            int subIndex = 0;
            // Only the first 区 or 县 counts, and only past index 0; 区 wins when both appear.
            // Example: "上海市浦东新区世纪大道" cuts after index 6 and yields "世纪大道".
            int subIndexQu = address.indexOf("区");
            int subIndexXian = address.indexOf("县");
            if (subIndexQu > 0) {
                subIndex = subIndexQu + 1;
            } else if (subIndexXian > 0) {
                subIndex = subIndexXian + 1;
            }
            shortAddress = address.substring(subIndex, address.length());
        }
        // If the cut leaves nothing, as when the address ends in 区, the full address is returned;
        // null input comes back as null.
        if (TextUtils.isEmpty(shortAddress)) {
            shortAddress = address;
        }
        return shortAddress;
    }


    /**
     * 该门店是否属于当前门店
     */
    public static boolean isSameStore(YkStoreEntity storeInfoBean, YkStoreEntity mSelectStore) {
        // Same store requires equal store codes and equal store types; null on either side gives
        // false.
        return storeInfoBean != null && mSelectStore != null && TextUtils.equals(storeInfoBean.getStoreCode(), mSelectStore.getStoreCode())
                && TextUtils.equals(storeInfoBean.getStoreType(), mSelectStore.getStoreType());
    }

    /**
     * 该门店是否属于当前门店
     */
    public static boolean isSameStore(YkStoreEntity storeInfoBean, QhOrderInfoBean mSelectStore) {
        // Only store codes are compared for orders.
        return storeInfoBean != null && mSelectStore != null && TextUtils.equals(storeInfoBean.getStoreCode(), mSelectStore.getStoreCode());
    }

    /**
     * 无货(stor<=0) 已下架(proSellBit=4)(促销品) 保持原有状态不变
     */
    public static String goodsStatus(QhFailGoodsListBean info) {
        String showGoods = "";
        if (info != null) {
            // Delisting wins over stock. Otherwise stock text that is null or unparsable counts as
            // 0, so "abc" shows 无货, while "3" yields an empty string.
            if (TextUtils.equals("4", info.getProSellBit())) {// 商品已下架
                showGoods = "已下架";
            } else {// 商品库存判断
                String storNum = info.getStor();
                int stor = 0;
                try {
                    stor = Integer.parseInt(storNum);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (stor < 1) {
                    showGoods = "无货";
                }
            }
        }
        return showGoods;
    }

    /**
     * 处理商品名称
     */
    public static String goodsName(String goodsName) {
        String name = "";
        if (TextUtils.isEmpty(goodsName)) {
            name = "";
        } else {
            // Html.fromHtml strips tags and decodes entities, then any CR and LF left are removed,
            // so "a&amp;b" becomes "a&b".
            name = Html.fromHtml(String.format("<p>%s</p>", goodsName)).toString().replaceAll("\r|\n", "");
        }
        return name;
    }

    /**
     * 该门店是否属于当前门店
     */
    public static boolean isSameStore(YkStoreEntity storeInfoBean, String storeCode,
                                      String industrySid) {
        // The store type is compared against the industrySid argument; a null storeInfoBean gives
        // false.
        return storeInfoBean != null && TextUtils.equals(storeInfoBean.getStoreCode(), storeCode)
                && TextUtils.equals(storeInfoBean.getStoreType(), industrySid);
    }

    /**
     * 保留2位小数
     */
    public static String formatPrice(String price) {
        String result = "";
        try {
            // Half-up to two places: "12.345" gives "12.35" and "1" gives "1.00"; null or
            // non-numeric input leaves "".
            result = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 去掉末尾多余的0
     */
    public static String formatPriceStripTrailingZeros(String price) {
        String result = "";
        try {
            // toPlainString keeps whole numbers in plain form: "12.50" gives "12.5" and "100"
            // gives "100" rather than "1E+2".
            result = new BigDecimal(price).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only for a parseable count above 0; empty, non-numeric or overflowing text gives false.
     */
    public static boolean isHasStockNum(String stor) {
        try {
            if (!TextUtils.isEmpty(stor)) {
                int stockNum = Integer.parseInt(stor);
                return stockNum > 0;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
