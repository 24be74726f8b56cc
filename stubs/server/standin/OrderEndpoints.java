// Stand-in backend: the orders of the member (list by status, detail, logistics, cancel) and their
// after-sales (refund application, upload of credentials, returns and their detail), and the store a
// self-pickup order is picked up at. Orders live in the
// shop data's "orders" list, one entry a sub-order with the fields of the order detail; orders of one
// purchase share parentOrderNo. Returns live in "returns".
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderEndpoints implements StandInServer.Endpoints {

    /**
     * The statuses of each list tab (flag): 1 to pay, 2 to deliver or delivering, 4 complete; 0 is all.
     */
    private static final Map<String, List<String>> FLAGS = new LinkedHashMap<>();

    static {
        FLAGS.put("1", Arrays.asList("1001", "1041", "1042", "1044"));
        FLAGS.put("2", Arrays.asList("1003", "1004", "1023", "1090", "1091", "1080", "1035",
                "1005", "1006", "1009", "10052", "10050", "10054"));
        FLAGS.put("4", Arrays.asList("1007"));
    }

    @Override
    public void register() {
        // 订单列表：会员的订单，按状态筛选，按父订单分组，分页
        StandInServer.mw("/portal/order/getOrderParentList.htm", request -> {
            JSONObject member = QhOrderEndpoints.member(request);
            List<String> statuses = FLAGS.get(request.params.optString("flag"));
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject group : groups(null)) {
                JSONObject first = group.getJSONArray("orderList").getJSONObject(0);
                if (QhOrderEndpoints.owns(member, first) && (statuses == null || statuses.contains(first.getString("orderStatus")))) {
                    groups.add(group);
                }
            }
            return page(groups, request.params.optInt("pageNumber", 1), request.params.optInt("pageSize", 10));
        });
        // 会员的订单数：每个标签一项
        StandInServer.mw("/portal/order/getOrderSumByStatus.htm", request -> {
            JSONObject member = QhOrderEndpoints.member(request);
            JSONArray list = new JSONArray();
            for (Map.Entry<String, List<String>> flag : FLAGS.entrySet()) {
                int sum = 0;
                for (JSONObject order : orders()) {
                    if (QhOrderEndpoints.owns(member, order) && flag.getValue().contains(order.getString("orderStatus"))) {
                        sum++;
                    }
                }
                list.put(new JSONObject().put("flag", flag.getKey()).put("sum", String.valueOf(sum)));
            }
            return new JSONObject().put("orderStatusList", list);
        });
        StandInServer.mw("/portal/order/getOrderDetail.htm", request -> order(request.params.optString("orderNo")));
        StandInServer.mw("/app/order/getOrderLogisticsv2.htm", request -> {
            JSONArray logistics = order(request.params.optString("orderNo")).optJSONArray("logistics");
            return new JSONObject().put("list", logistics == null ? new JSONArray() : logistics);
        });
        // 取消父订单下的全部订单
        StandInServer.mw("/app/order/cancelOrderByParentNov2.htm", request -> {
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : orders()) {
                if (order.getString("parentOrderNo").equals(request.params.optString("parentNo"))) {
                    orders.add(order);
                }
            }
            if (orders.isEmpty() || orders.get(0).optInt("cancelFlag") == 0) {
                throw new StandInServer.Fail("00100002", "订单不能取消");
            }
            for (JSONObject order : orders) {
                order.put("orderStatus", "1029").put("cancelFlag", 0);
                order.getJSONArray("orderHistroryList").put(0, new JSONObject().put("orderNo", order.getString("orderNo"))
                        .put("orderStatus", "1029").put("displyStatus", "订单已取消").put("orderTime", now()).put("operateTime", now()));
            }
            return new JSONObject().put("resCode", StandInServer.RES_CODE_SUCCESS);
        });

        // 自提门店：营业时间拆成开始和结束
        StandInServer.mw("/app/site/storeList.htm", request -> {
            JSONArray list = new JSONArray();
            JSONArray stores = StandInServer.data().getJSONArray("stores");
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.getJSONObject(i);
                if (store.getString("storeCode").equals(request.params.optString("storeCode"))) {
                    String[] hours = store.optString("businessHours").split("-");
                    list.put(new JSONObject().put("storeCode", store.getString("storeCode")).put("storeName", store.getString("storeName"))
                            .put("addr", store.optString("address")).put("phone", store.optString("phone"))
                            .put("beginTime", hours[0]).put("endTime", hours.length > 1 ? hours[1] : ""));
                }
            }
            return new JSONObject().put("list", list);
        });

        // 退款原因
        StandInServer.mw("/portal/site/dict/list.htm", request -> new JSONObject().put("list",
                "Customer_reason".equals(request.params.optString("type")) ? StandInServer.data().getJSONArray("refundReasons") : new JSONArray()));
        // 可退的商品：指定的子订单，没有指定时为全部可退的商品
        StandInServer.mw("/portal/order/getOrderReturnDetail.htm", request -> {
            JSONObject order = order(request.params.optString("orderNo"));
            JSONArray asked = request.params.optJSONArray("orderDetailNos");
            JSONArray lines = new JSONArray();
            JSONArray all = order.getJSONArray("orderDetailList");
            for (int i = 0; i < all.length(); i++) {
                JSONObject line = all.getJSONObject(i);
                if (asked != null && asked.length() > 0 ? contains(asked, line.getString("orderDetailNo")) : line.optInt("returnFlag") != 0) {
                    lines.put(new JSONObject(line.toString()).put("maxReturnQuantity", line.getInt("saleSum") - line.optInt("returned")));
                }
            }
            return new JSONObject().put("orderNo", order.getString("orderNo")).put("orderDetailList", lines)
                    .put("receptName", order.optString("receptName")).put("orderPhone", order.optString("receptPhone"));
        });
        // 退款金额：数量乘单价
        StandInServer.mw("/portal/order/calculationRefundOrder.htm", request -> {
            JSONObject order = order(request.params.optString("orderNo"));
            JSONArray asked = request.params.getJSONArray("orderChageUpdateDetailDTOList");
            BigDecimal money = BigDecimal.ZERO;
            for (int i = 0; i < asked.length(); i++) {
                JSONObject line = line(order, asked.getJSONObject(i).getString("orderDetailNo"));
                money = money.add(new BigDecimal(line.getString("salePrice")).multiply(new BigDecimal(asked.getJSONObject(i).getString("num"))));
            }
            return new JSONObject().put("readyMoney", money.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        });
        // 凭证图片：每张一个地址
        StandInServer.mw("/portal/media/batchUpload.htm", request -> {
            JSONArray medias = request.params.getJSONArray("medias");
            JSONArray result = new JSONArray();
            for (int i = 0; i < medias.length(); i++) {
                String id = "M" + System.nanoTime();
                String url = StandInServer.start() + "/img/upload/" + id + "_" + medias.getJSONObject(i).optString("fileName");
                result.put(new JSONObject().put("result", "success").put("mediaId", id).put("mediaUrl", url).put("mediaCephUrl", url));
            }
            return result;
        });
        // 提交退款申请：生成售后单，记下退的数量
        StandInServer.mw("/portal/order/submitReturn.htm", request -> {
            JSONObject order = order(request.params.optString("orderNo"));
            JSONArray asked = request.params.getJSONArray("detailDtos");
            JSONArray returns = StandInServer.data().getJSONArray("returns");
            String returnNo = "R" + (1001 + returns.length());
            JSONArray items = new JSONArray();
            BigDecimal money = BigDecimal.ZERO;
            for (int i = 0; i < asked.length(); i++) {
                JSONObject line = line(order, asked.getJSONObject(i).getString("orderDetailNo"));
                int num = asked.getJSONObject(i).getInt("refundNum");
                int returned = line.optInt("returned") + num;
                if (num <= 0 || returned > line.getInt("saleSum")) {
                    throw new StandInServer.Fail("00100002", "退货数量不正确");
                }
                line.put("returned", returned).put("returnFlag", returned < line.getInt("saleSum") ? 1 : 0);
                money = money.add(new BigDecimal(line.getString("salePrice")).multiply(new BigDecimal(num)));
                items.put(new JSONObject().put("goodsId", line.getString("goodsId")).put("goodsCode", line.getString("goodsCode"))
                        .put("goodsName", line.getString("goodsName")).put("goodsImage", line.getString("picUrl"))
                        .put("showSalePrice", line.getString("showSalePrice")).put("returnQuantity", String.valueOf(num))
                        .put("goodsAttrList", line.getJSONArray("goodsAttrList"))
                        .put("returnReasonName", request.params.optString("refundReaDesc"))
                        .put("returnReasonDesc", request.params.optString("questionDesc")));
            }
            String time = String.valueOf(System.currentTimeMillis());
            returns.put(new JSONObject().put("returnNo", returnNo).put("orderNo", order.getString("orderNo"))
                    .put("applyTime", time).put("updateTime", time).put("lastUpdate", time).put("applyType", "1").put("serviceType", "1")
                    .put("statusCode", "1").put("statusName", "审核中").put("statusDesc", "退款申请已提交，等待商家审核")
                    .put("refundAmount", money.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                    .put("returnReasonName", request.params.optString("refundReaDesc"))
                    .put("returnReasonDesc", request.params.optString("questionDesc"))
                    .put("reasonImageList", request.params.optString("reasonImageList"))
                    .put("contactPeople", request.params.optString("contactPeople"))
                    .put("contactPhone", request.params.optString("contactPhone")).put("items", items));
            order.put("returnNum", order.optInt("returnNum") + 1);
            return new JSONObject().put("returnNo", returnNo);
        });
        // 售后单列表：全部或某订单的，分页
        StandInServer.mw("/portal/order/getReturnList.htm", request -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject item : returns(request.params.optString("orderNo"))) {
                JSONArray refunds = new JSONArray();
                for (int i = 0; i < item.getJSONArray("items").length(); i++) {
                    refunds.put(new JSONObject().put("goodsImage", item.getJSONArray("items").getJSONObject(i).getString("goodsImage")));
                }
                list.add(new JSONObject(item.toString()).put("refunds", refunds));
            }
            return page(list, request.params.optInt("currentPage", 1), request.params.optInt("pageSize", 10));
        });
        StandInServer.mw("/portal/order/getReturn.htm", request -> {
            for (JSONObject item : returns("")) {
                if (item.getString("returnNo").equals(request.params.optString("returnNo"))) {
                    return item;
                }
            }
            throw new StandInServer.Fail("00100002", "售后单不存在");
        });
        StandInServer.mw("/portal/order/getRefundApplyByOrderNos.htm", request -> {
            JSONArray result = new JSONArray();
            JSONArray orderNos = request.params.getJSONArray("orderNoList");
            for (JSONObject item : returns("")) {
                if (contains(orderNos, item.getString("orderNo"))) {
                    result.put(new JSONObject().put("applyNo", item.getString("returnNo")).put("orderNo", item.getString("orderNo"))
                            .put("refundStatus", item.getString("statusCode")));
                }
            }
            return result;
        });
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全部订单，收银台报过已支付的转为已支付（QhOrderEndpoints）
     */
    private static List<JSONObject> orders() throws Exception {
        return QhOrderEndpoints.orders();
    }

    /** 订单所在的父订单（按单号查订单列表，GoodsDetailEndpoints 注册这个路径） */
    static JSONObject parentPage(String orderNo) throws Exception {
        return page(groups(order(orderNo).getString("parentOrderNo")), 1, 10);
    }

    private static JSONObject order(String orderNo) throws Exception {
        for (JSONObject order : orders()) {
            if (order.getString("orderNo").equals(orderNo)) {
                return order;
            }
        }
        throw new StandInServer.Fail("00100002", "订单不存在");
    }

    private static JSONObject line(JSONObject order, String orderDetailNo) throws Exception {
        JSONArray lines = order.getJSONArray("orderDetailList");
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONObject(i).getString("orderDetailNo").equals(orderDetailNo)) {
                return lines.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100002", "商品不在订单中");
    }

    /**
     * The orders grouped by parent order (all parents, or one), with the sums of the group.
     */
    private static List<JSONObject> groups(String parent) throws Exception {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject order : orders()) {
            String parentNo = order.getString("parentOrderNo");
            if (parent != null && !parent.equals(parentNo)) {
                continue;
            }
            JSONObject group = groups.get(parentNo);
            if (group == null) {
                group = new JSONObject().put("parentOrderNo", parentNo).put("orderList", new JSONArray())
                        .put("omsNotifyUrl", StandInServer.start() + "/oms/notify");
                groups.put(parentNo, group);
            }
            group.getJSONArray("orderList").put(order);
            add(group, "allNeedMoney", order.getString("needMoney"));
            add(group, "allSendCost", order.getString("sendCost"));
            add(group, "allGoodsPrice", order.getString("showSaleMoneySum"));
            add(group, "showAllGoodsPrice", order.getString("showSaleMoneySum"));
            add(group, "activityDiscount", order.getString("showDiscountMoneySum"));
            add(group, "showActivityDiscount", order.getString("showDiscountMoneySum"));
        }
        return new ArrayList<>(groups.values());
    }

    private static void add(JSONObject group, String key, String money) throws Exception {
        group.put(key, new BigDecimal(group.optString(key, "0")).add(new BigDecimal(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    private static List<JSONObject> returns(String orderNo) throws Exception {
        JSONArray array = StandInServer.data().getJSONArray("returns");
        List<JSONObject> returns = new ArrayList<>();
        for (int i = array.length() - 1; i >= 0; i--) {
            if (orderNo.isEmpty() || orderNo.equals(array.getJSONObject(i).getString("orderNo"))) {
                returns.add(array.getJSONObject(i));
            }
        }
        return returns;
    }

    private static JSONObject page(List<JSONObject> all, int pageNo, int pageSize) throws Exception {
        int start = Math.min((pageNo - 1) * pageSize, all.size());
        int end = Math.min(start + pageSize, all.size());
        return new JSONObject().put("count", all.size()).put("pageSize", pageSize).put("currentPage", pageNo)
                .put("pages", Math.max(1, (all.size() + pageSize - 1) / pageSize)).put("start", start).put("end", end)
                .put("list", new JSONArray(all.subList(start, end)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
