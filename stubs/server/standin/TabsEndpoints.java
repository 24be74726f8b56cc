// Stand-in backend: what the home (find), mine and partner tabs call (member details, stores by address,
// category goods, store delivery time, messages, app version, partner ranks, results, tasks and store activities).
package standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The member is found by the token the app sends; the partner figures come from the seed's
 * "partner" section and what the app sent (task steps done, "partnerTaskDone").
 */
class TabsEndpoints implements StandInServer.Endpoints {

    private static final String PORTAL = "/portal";
    private static final String FAIL = "00100001";

    @Override
    public void register() {
        // 我的：会员信息、修改资料、上传头像
        StandInServer.mw(PORTAL + "/account/queryByToken.htm", request -> memberInfo(member(request)));
        StandInServer.mw(PORTAL + "/account/update.htm", request -> {
            JSONObject member = member(request);
            JSONObject p = request.params;
            for (String key : new String[]{"nickName", "birthYear", "birthMonth", "birthDay", "avatarUrl"}) {
                if (p.has(key)) {
                    member.put("avatarUrl".equals(key) ? "headPic" : key, p.getString(key));
                }
            }
            if (p.has("gender")) {
                member.put("gender", p.getInt("gender"));
            }
            if (p.has("hobbyList")) {
                member.put("hobbyList", p.get("hobbyList") instanceof JSONArray ? p.getJSONArray("hobbyList") : new JSONArray(p.getString("hobbyList")));
            }
            return "";
        });
        StandInServer.mw(PORTAL + "/account/avatarUpload.htm", request -> {
            if (request.params.optString("base64Content").isEmpty()) {
                throw new StandInServer.Fail(FAIL, "图片为空");
            }
            JSONObject member = member(request);
            String url = StandInServer.start() + "/img/member/" + member.getString("memberId") + "-" + request.params.optString("fileName");
            member.put("headPic", url);
            return new JSONObject().put("mediaCephUrl", url);
        });
        // 首页：地址所在城市的门店、分类商品
        StandInServer.mw("/app/site/nsRangeByPosOrAddr.htm", request -> {
            String address = request.params.optString("address");
            String cityName = request.params.optString("cityName");
            List<JSONObject> found = new ArrayList<>();
            JSONArray stores = StandInServer.data().getJSONArray("stores");
            for (int i = 0; i < stores.length(); i++) {
                String city = city(stores.getJSONObject(i).getString("address"));
                if (!address.isEmpty() && (city.equals(cityName) || address.startsWith(city.replace("市", "")))) {
                    found.add(storeInfo(stores.getJSONObject(i)));
                }
            }
            // 同一区的门店在前
            Collections.sort(found, (a, b) -> Boolean.compare(address.contains(district(b.optString("addr"))), address.contains(district(a.optString("addr")))));
            return new JSONObject().put("list", new JSONArray(found));
        });
        StandInServer.qh("/h5-web/kdjapp/goods/V3/searchApi.html", request -> {
            String category = request.params.optString("categoryId");
            String shop = request.params.optString("shopCode");
            JSONArray all = StandInServer.data().getJSONArray("goods");
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) {
                JSONObject g = all.getJSONObject(i);
                if ((shop.isEmpty() || shop.equals(g.getString("storeCode"))) && g.getString("categoryId").startsWith(category)
                        && (!request.params.optBoolean("onlyHasGoods") || g.optInt("stock") > 0)) {
                    JSONObject info = QuickHomeEndpoints.toGoodsInfo(g);
                    JSONArray pic = new JSONArray().put(g.getString("picUrl"));
                    info.getJSONObject("pic").put("10005", pic).put("10010", pic);
                    found.add(info);
                }
            }
            int size = Math.max(1, request.params.optInt("pageSize", 20));
            JSONObject paging = new JSONObject().put("pageNum", request.params.optInt("pageNumber") + 1).put("pageSize", size);
            return new JSONObject().put("totalCount", found.size()).put("totalPage", (found.size() + size - 1) / size)
                    .put("pageNum", paging.getInt("pageNum")).put("pageSize", size)
                    .put("goodsInfoList", new JSONArray(page(found, paging)));
        });
        // 首页：门店配送时间、未读消息、新版本
        StandInServer.mw(PORTAL + "/site/queryDeliveryTime.htm", request -> delivery(request.params.optString("shopCode")));
        StandInServer.mw(PORTAL + "/message/queryUnReadCount.htm", request -> {
            String memberId = member(request).getString("memberId");
            JSONArray messages = StandInServer.data().getJSONArray("messages");
            int count = 0;
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                if (memberId.equals(m.optString("memberId")) && !m.optBoolean("read")) {
                    count++;
                }
            }
            return new JSONObject().put("count", count);
        });
        StandInServer.mw(PORTAL + "/app/queryNewVersion.htm", request -> {
            JSONObject latest = StandInServer.data().getJSONObject("appVersion");
            return newer(latest.getString("version"), request.params.optString("version")) ? latest : null;
        });

        // 伙伴：排名、榜单、头像
        StandInServer.mw(PORTAL + "/ykRank/queryRankInfo.htm", request -> {
            String memberId = request.params.optString("memberId");
            return new JSONObject().put("saleRank", rankOf(memberId, "sales")).put("registerRank", rankOf(memberId, "registers"));
        });
        StandInServer.mw(PORTAL + "/ykRank/queryRankList.htm", request -> {
            String field = "1".equals(request.params.optString("rankType")) ? "sales" : "registers";
            List<JSONObject> ranked = ranked(field);
            JSONArray list = new JSONArray();
            for (JSONObject row : page(ranked, request.params)) {
                list.put(new JSONObject().put("memberId", row.getString("memberId")).put("name", row.getString("name"))
                        .put("phone", row.getString("phone")).put("logoUrl", row.getString("logoUrl"))
                        .put("dataValue", String.valueOf(row.getInt(field))).put("rank", ranked.indexOf(row) + 1));
            }
            return new JSONObject().put("list", list);
        });
        StandInServer.mw(PORTAL + "/market/getLogoUrl.htm", request -> {
            JSONObject row = partnerMember(request.params.optString("memberId"));
            if (row == null) {
                throw new StandInServer.Fail(FAIL, "不是伙伴");
            }
            return new JSONObject().put("logoUrl", row.getString("logoUrl")).put("nickName", row.getString("name"));
        });

        // 伙伴：积分、奖励金明细与累计
        StandInServer.mw(PORTAL + "/market/getProfitList.htm", request -> results("points", request.params));
        StandInServer.mw(PORTAL + "/market/getAwardList.htm", request -> results("awards", request.params));
        StandInServer.mw(PORTAL + "/market/getSumProfit.htm", request -> sum("points"));
        StandInServer.mw(PORTAL + "/market/getSumAward.htm", request -> sum("awards"));

        // 伙伴活动页：播报、本月业绩、推荐任务、今日推荐、门店活动
        StandInServer.mw(PORTAL + "/market/getBroadcastList.htm", request -> partner().getJSONArray("broadcasts"));
        StandInServer.mw(PORTAL + "/market/getMonthPerformance.htm", request -> {
            JSONObject me = partnerMember(member(request).getString("memberId"));
            JSONObject month = new JSONObject(partner().getJSONObject("month").toString());
            return month.put("monthSales", me == null ? "0" : String.valueOf(me.getInt("sales")))
                    .put("monthRegisters", me == null ? "0" : String.valueOf(me.getInt("registers")));
        });
        StandInServer.mw(PORTAL + "/market/getTaskSchedule.htm", request -> {
            JSONObject task = partner().getJSONObject("task");
            int done = StandInServer.data().optInt("partnerTaskDone");
            JSONArray steps = new JSONArray();
            for (int i = 0; i < task.getInt("steps"); i++) {
                steps.put(new JSONObject().put("completeFlag", i < done ? 1 : 0));
            }
            JSONObject current = new JSONObject().put("id", task.getString("id")).put("taskName", task.getString("taskName"))
                    .put("recommendStartTime", task.getString("recommendStartTime")).put("recommendEndTime", task.getString("recommendEndTime"));
            return new JSONObject().put("task", current).put("completeNum", String.valueOf(done))
                    .put("totalNum", String.valueOf(task.getInt("steps"))).put("list", steps);
        });
        StandInServer.mw(PORTAL + "/market/saveTaskStatus.htm", request -> {
            JSONObject task = task(request.params.optString("taskId"));
            StandInServer.data().put("partnerTaskDone", Math.min(task.getInt("steps"), StandInServer.data().optInt("partnerTaskDone") + 1));
            return "";
        });
        StandInServer.mw(PORTAL + "/market/getTaskContent.htm", request -> {
            JSONArray goodsIds = task(request.params.optString("taskId")).getJSONArray("goods");
            JSONArray list = new JSONArray();
            for (int i = 0; i < goodsIds.length(); i++) {
                JSONObject g = goods(goodsIds.getString(i));
                list.put(new JSONObject().put("contentCode", g.getString("goodsId")).put("contentName", g.getString("goodsName"))
                        .put("contentType", "1").put("picUrl", g.getString("picUrl")).put("salePrice", money(g.getDouble("salePrice")))
                        .put("price", money(g.optDouble("marketPrice", g.getDouble("salePrice"))))
                        .put("aH5Url", StandInServer.start() + "/h5/goods/" + g.getString("goodsId")));
            }
            return new JSONObject().put("list", list);
        });
        StandInServer.mw(PORTAL + "/market/getTodayShareGoods.htm", request -> {
            JSONArray ids = partner().getJSONArray("shareGoods");
            JSONArray list = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject g = goods(ids.getString(i));
                list.put(new JSONObject().put("sid", g.getString("goodsId")).put("salesName", g.getString("goodsName"))
                        .put("salePrice", money(g.getDouble("salePrice"))).put("basePrice", money(g.optDouble("marketPrice", g.getDouble("salePrice"))))
                        .put("pic_10010", new JSONArray().put(g.getString("picUrl"))));
            }
            return new JSONObject().put("list", list);
        });
        StandInServer.mw(PORTAL + "/market/getStoreBenefitList.htm", request -> new JSONObject().put("list", partner().getJSONArray("benefits")));
    }

    /**
     * 请求带的会员 token（参数 member_token / memberToken，或请求头）对应的会员
     */
    private static JSONObject member(StandInServer.Request request) throws Exception {
        String token = request.params.optString("member_token", request.params.optString("memberToken", request.memberToken));
        JSONObject seed = StandInServer.data().getJSONObject("member");
        if (seed.getString("memberToken").equals(token)) {
            return seed;
        }
        JSONArray members = StandInServer.data().optJSONArray("loginMembers");
        for (int i = 0; members != null && i < members.length(); i++) {
            if (members.getJSONObject(i).getString("memberToken").equals(token)) {
                return members.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100210", "登录失效");
    }

    /**
     * 会员信息，爱好标出选中的
     */
    private static JSONObject memberInfo(JSONObject member) throws Exception {
        JSONArray hobbies = StandInServer.data().getJSONArray("hobbies");
        String chosen = String.valueOf(member.optJSONArray("hobbyList"));
        JSONArray hobbys = new JSONArray();
        for (int i = 0; i < hobbies.length(); i++) {
            JSONObject h = hobbies.getJSONObject(i);
            hobbys.put(new JSONObject(h.toString()).put("selected", chosen.contains("\"" + h.getString("code") + "\"")));
        }
        return new JSONObject().put("memberId", member.getString("memberId")).put("mobile", member.getString("mobile"))
                .put("nickName", member.optString("nickName")).put("avatarUrl", member.optString("headPic"))
                .put("gender", member.optInt("gender", -1)).put("birthYear", member.optString("birthYear", "0"))
                .put("birthMonth", member.optString("birthMonth", "0")).put("birthDay", member.optString("birthDay", "0"))
                .put("manageFlag", member.optBoolean("manageFlag")).put("hobbys", hobbys);
    }

    /**
     * 地址里的城市（到“市”为止）
     */
    private static String city(String address) {
        int end = address.indexOf('市');
        return end < 0 ? address.substring(0, Math.min(2, address.length())) : address.substring(0, end + 1);
    }

    /**
     * 地址里的区（市之后到“区”为止）
     */
    private static String district(String address) {
        int from = address.indexOf('市') + 1;
        int end = address.indexOf('区', from);
        return end < 0 ? address : address.substring(from, end + 1);
    }

    /**
     * 种子门店（quickhome 的门店形状）加上首页和我的页读的营业时间、业态、城市和推荐标记
     */
    private static JSONObject storeInfo(JSONObject store) throws Exception {
        String[] hours = store.getString("businessHours").split("-");
        return QuickHomeEndpoints.toStore(store, null).put("bizId", store.getString("storeType"))
                .put("beginTime", hours[0]).put("endTime", hours[1]).put("cityName", city(store.getString("address")))
                .put("isRecommend", "0");
    }

    /**
     * 门店配送：营业时间内 flag 2 和配送标签，其余 flag 1 已打烊
     */
    private static JSONObject delivery(String storeCode) throws Exception {
        JSONArray stores = StandInServer.data().getJSONArray("stores");
        for (int i = 0; i < stores.length(); i++) {
            JSONObject store = stores.getJSONObject(i);
            if (store.getString("storeCode").equals(storeCode)) {
                String[] hours = store.getString("businessHours").split("-");
                Calendar now = Calendar.getInstance();
                String time = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
                boolean open = time.compareTo(hours[0]) >= 0 && time.compareTo(hours[1]) < 0;
                return new JSONObject().put("flag", open ? 2 : 1).put("labelStr", open ? "最快30分钟送达" : "已打烊")
                        .put("periodFlag", open ? "1" : "0").put("beginTime", hours[0]).put("endTime", hours[1])
                        .put("pickTime", "15").put("dispatchTime", "30");
            }
        }
        throw new StandInServer.Fail(FAIL, "门店不存在");
    }

    /**
     * a 比 b 新（按点分的数字比较）
     */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D.*", "")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static JSONObject partner() throws Exception {
        return StandInServer.data().getJSONObject("partner");
    }

    private static JSONObject partnerMember(String memberId) throws Exception {
        JSONArray members = partner().getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("memberId").equals(memberId)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * 按 field 从大到小排的伙伴
     */
    private static List<JSONObject> ranked(final String field) throws Exception {
        JSONArray members = partner().getJSONArray("members");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < members.length(); i++) {
            list.add(members.getJSONObject(i));
        }
        Collections.sort(list, (a, b) -> Integer.compare(b.optInt(field), a.optInt(field)));
        return list;
    }

    /**
     * 会员的名次、数值和与上一名的差；不在榜上时名次为 0
     */
    private static JSONObject rankOf(String memberId, String field) throws Exception {
        List<JSONObject> list = ranked(field);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getString("memberId").equals(memberId)) {
                int gap = i == 0 ? 0 : list.get(i - 1).getInt(field) - list.get(i).getInt(field);
                return new JSONObject().put("rank", String.valueOf(i + 1)).put("dataValue", String.valueOf(list.get(i).getInt(field)))
                        .put("toPreNums", String.valueOf(gap));
            }
        }
        return new JSONObject().put("rank", "0").put("dataValue", "0").put("toPreNums", "0");
    }

    /**
     * pageNum（从 1 起）、pageSize 这一页
     */
    private static <T> List<T> page(List<T> all, JSONObject params) {
        int size = Math.max(1, params.optInt("pageSize", 10));
        int from = (Math.max(1, params.optInt("pageNum", 1)) - 1) * size;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * 明细的一页，每条带上所在月份和该月的合计
     */
    private static JSONObject results(String section, JSONObject params) throws Exception {
        JSONArray entries = partner().getJSONArray(section);
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            String month = e.getString("date").substring(0, 7);
            all.add(new JSONObject().put("sendTime", month).put("time", Long.parseLong(month.replace("-", "")))
                    .put("allPoints", String.valueOf(monthTotal(entries, month)))
                    .put("detail", new JSONObject().put("time", e.getString("date")).put("score", String.valueOf(e.getInt("score")))
                            .put("type", e.getString("type"))));
        }
        int pageNum = Math.max(1, params.optInt("pageNum", 1));
        return new JSONObject().put("data", new JSONArray(page(all, params))).put("nextPageNum", pageNum + 1)
                .put("nextPageSize", params.optInt("pageSize", 10));
    }

    private static int monthTotal(JSONArray entries, String month) throws Exception {
        int total = 0;
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("date").startsWith(month)) {
                total += entries.getJSONObject(i).getInt("score");
            }
        }
        return total;
    }

    /**
     * 累计和最近一个月的合计
     */
    private static JSONObject sum(String section) throws Exception {
        JSONArray entries = partner().getJSONArray(section);
        int total = 0;
        String latest = "";
        for (int i = 0; i < entries.length(); i++) {
            total += entries.getJSONObject(i).getInt("score");
            String month = entries.getJSONObject(i).getString("date").substring(0, 7);
            latest = month.compareTo(latest) > 0 ? month : latest;
        }
        return new JSONObject().put("totalPoints", String.valueOf(total)).put("curMonthPoints", String.valueOf(monthTotal(entries, latest)));
    }

    private static JSONObject task(String taskId) throws Exception {
        JSONObject task = partner().getJSONObject("task");
        if (!task.getString("id").equals(taskId)) {
            throw new StandInServer.Fail(FAIL, "任务不存在");
        }
        return task;
    }

    private static JSONObject goods(String goodsId) throws Exception {
        JSONArray all = StandInServer.data().getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("goodsId").equals(goodsId)) {
                return all.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail(FAIL, "商品不存在");
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
