/*
 * Holds one goods review as a plain mutable record: each field starts null and changes only
 * through its own setter, and each getter returns the stored value as it is. Nested static classes
 * give the structured parts of a review their own shapes: ProcessBean for handling text,
 * PictureBean entries for attached images, VotesBean for the good and bad counts, ReplyBean
 * entries for replies, and CommentAgainBean for a follow-up review that carries its own ReplyBean
 * list. No method validates, converts or derives anything, so any check on scores, flags or times
 * is left to the code that reads the bean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

public class QhGoodsCommentBean {

    /**
     * Identifiers such as spuId, id, shopId and categoryCode are kept as text, and no method here
     * parses or compares them, so leading zeros or non-numeric ids come back exactly as they were
     * set.
     */
    private String spuId;
    private String isreply;
    /**
     * Fields typed Object, like this one, accept a value of any runtime type; nothing in the class
     * narrows it, so a reader must check the type before casting or risk a ClassCastException.
     */
    private Object delComment;
    private Object updater;
    /**
     * Timestamps here and in udate, orderTime, startStickTime and endStickTime are unparsed
     * strings, so ordering or comparing two of them needs the caller to parse a format this class
     * never checks.
     */
    private String datetime;
    /**
     * lscore, dscore, sscore, qscore and score are numeric-looking strings; arithmetic on them
     * needs parsing first, and a null or empty value reaches the caller unchanged.
     */
    private String lscore;
    /**
     * Flag-like fields such as istop, isreply, isAnony and isvalid are strings rather than
     * booleans, so a test needs string comparison, and a null flag stays distinct from every set
     * value.
     */
    private String istop;
    private String productPic;
    private Object word;
    /**
     * The outer review types its handling record as ProcessBean, while CommentAgainBean keeps its
     * own process as a plain Object, so the two cannot be read the same way.
     */
    private ProcessBean process;
    private String userid;
    private String endStickTime;
    private String assignerId;
    private String isAuto;
    private String isAnony;
    private String haveSensitive;
    private String dscore;
    /**
     * List fields keep whatever list the setter received, with no copy and no default, so a list
     * never set stays null rather than empty, and later changes to the caller's list show through
     * the getter.
     */
    private List<String> votes_user;
    private List<ReplyBean> reply;
    private String isLike;
    private String sscore;
    private String id;
    private String saleName;
    private String isvalid;
    private Object collection;
    private String qscore;
    private String productName;
    private String comments;
    private Object cameraicon;
    private String isgm;
    private String orderType;
    private String isProcess;
    private String score;
    /**
     * Typed as a PictureBean list here, unlike CommentAgainBean.pictures, which is a plain Object.
     */
    private List<PictureBean> pictures;
    private Object username;
    private String nickName;
    private String shopId;
    private Object isReport;
    private String ispic;
    private String isGrowthGiven;
    private Object dealTime;
    private List<String> tags;
    private String order_number;
    private Object updateTime;
    private Object msg;
    private Object attribute;
    /**
     * Null until setVotes is called, so reading getVotes().getGood() needs a null check on the
     * VotesBean first.
     */
    private VotesBean votes;
    private Object spuCode;
    private Object shopName;
    private String assigner;
    private Object headLine;
    private String day;
    private String categoryName;
    private Object storeId;
    private String isPicGiven;
    private Object question;
    private String mobile;
    private String dshry;
    private String isSelf;
    private String orderTime;
    private Object attrid1;
    private String categoryCode;
    private String headPic;
    private String isDeal;
    private String udate;
    private String isGiven;
    private Object attrid2;
    private Object dshh;
    private String channelId;
    private String saleNum;
    private String ip;
    private String isCanZP;
    private String product_id;
    /**
     * Follow-up review, null unless setCommentAgain was called; it holds its own content,
     * timestamps and replies and shares no fields with this outer bean.
     */
    private CommentAgainBean commentAgain;
    private Object buId;
    private String startStickTime;

    /**
     * Accessor names keep the field's underscore, as getProduct_id, getOrder_number and
     * getVotes_user do, so renaming one of these fields also means renaming its pair of methods by
     * hand.
     */
    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public Object getDelComment() {
        return delComment;
    }

    public void setDelComment(Object delComment) {
        this.delComment = delComment;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Reads the Object-typed tscoreList declared just below; the order of instance field
     * declarations does not affect access, so it behaves like the fields at the top.
     */
    public Object getTscoreList() {
        return tscoreList;
    }

    public void setTscoreList(Object tscoreList) {
        this.tscoreList = tscoreList;
    }

    /**
     * Declared after its accessors, yet it starts null like every other field because it has no
     * initializer.
     */
    private Object tscoreList;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getIsreply() {
        return isreply;
    }

    public void setIsreply(String isreply) {
        this.isreply = isreply;
    }

    public Object getUpdater() {
        return updater;
    }

    public void setUpdater(Object updater) {
        this.updater = updater;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getLscore() {
        return lscore;
    }

    public void setLscore(String lscore) {
        this.lscore = lscore;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public Object getWord() {
        return word;
    }

    public void setWord(Object word) {
        this.word = word;
    }

    public ProcessBean getProcess() {
        return process;
    }

    public void setProcess(ProcessBean process) {
        this.process = process;
    }

    public String getEndStickTime() {
        return endStickTime;
    }

    public void setEndStickTime(String endStickTime) {
        this.endStickTime = endStickTime;
    }

    public String getIsProcess() {
        return isProcess;
    }

    public void setIsProcess(String isProcess) {
        this.isProcess = isProcess;
    }

    public String getIsAnony() {
        return isAnony;
    }

    public void setIsAnony(String isAnony) {
        this.isAnony = isAnony;
    }

    public String getQscore() {
        return qscore;
    }

    public void setQscore(String qscore) {
        this.qscore = qscore;
    }

    public String getHaveSensitive() {
        return haveSensitive;
    }

    public void setHaveSensitive(String haveSensitive) {
        this.haveSensitive = haveSensitive;
    }

    public String getDscore() {
        return dscore;
    }

    public void setDscore(String dscore) {
        this.dscore = dscore;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getSscore() {
        return sscore;
    }

    public void setSscore(String sscore) {
        this.sscore = sscore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * replies directly.
     */
    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUdate() {
        return udate;
    }

    public void setUdate(String udate) {
        this.udate = udate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Null and an empty list are separate states here, so a loop over the result needs a null
     * check before it starts.
     */
    public List<PictureBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PictureBean> pictures) {
        this.pictures = pictures;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getDshh() {
        return dshh;
    }

    public void setDshh(Object dshh) {
        this.dshh = dshh;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getIsCanZP() {
        return isCanZP;
    }

    public void setIsCanZP(String isCanZP) {
        this.isCanZP = isCanZP;
    }

    public List<String> getVotes_user() {
        return votes_user;
    }

    public void setVotes_user(List<String> votes_user) {
        this.votes_user = votes_user;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsDeal() {
        return isDeal;
    }

    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Object getAttrid1() {
        return attrid1;
    }

    public void setAttrid1(Object attrid1) {
        this.attrid1 = attrid1;
    }

    public Object getBuId() {
        return buId;
    }

    public void setBuId(Object buId) {
        this.buId = buId;
    }

    public String getIsPicGiven() {
        return isPicGiven;
    }

    public void setIsPicGiven(String isPicGiven) {
        this.isPicGiven = isPicGiven;
    }

    public Object getAttrid2() {
        return attrid2;
    }

    public void setAttrid2(Object attrid2) {
        this.attrid2 = attrid2;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public Object getDealTime() {
        return dealTime;
    }

    public void setDealTime(Object dealTime) {
        this.dealTime = dealTime;
    }

    public VotesBean getVotes() {
        return votes;
    }

    public void setVotes(VotesBean votes) {
        this.votes = votes;
    }

    public String getAssignerId() {
        return assignerId;
    }

    public void setAssignerId(String assignerId) {
        this.assignerId = assignerId;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public Object getCollection() {
        return collection;
    }

    public void setCollection(Object collection) {
        this.collection = collection;
    }

    public String getIsgm() {
        return isgm;
    }

    public void setIsgm(String isgm) {
        this.isgm = isgm;
    }

    public String getIsGrowthGiven() {
        return isGrowthGiven;
    }

    public void setIsGrowthGiven(String isGrowthGiven) {
        this.isGrowthGiven = isGrowthGiven;
    }

    /**
     * Like tscoreList, this Object-typed value is declared below its accessors and has no fixed
     * runtime type.
     */
    public Object getOpeList() {
        return opeList;
    }

    public void setOpeList(Object opeList) {
        this.opeList = opeList;
    }

    /**
     * No initializer, so getOpeList returns null until setOpeList is called.
     */
    private Object opeList;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getIsGiven() {
        return isGiven;
    }

    public void setIsGiven(String isGiven) {
        this.isGiven = isGiven;
    }

    public Object getCameraicon() {
        return cameraicon;
    }

    public void setCameraicon(Object cameraicon) {
        this.cameraicon = cameraicon;
    }

    public CommentAgainBean getCommentAgain() {
        return commentAgain;
    }

    public void setCommentAgain(CommentAgainBean commentAgain) {
        this.commentAgain = commentAgain;
    }

    public String getDshry() {
        return dshry;
    }

    public void setDshry(String dshry) {
        this.dshry = dshry;
    }

    public Object getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(Object spuCode) {
        this.spuCode = spuCode;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public Object getIsReport() {
        return isReport;
    }

    public void setIsReport(Object isReport) {
        this.isReport = isReport;
    }

    public String getIspic() {
        return ispic;
    }

    public void setIspic(String ispic) {
        this.ispic = ispic;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public String getIsAuto() {
        return isAuto;
    }

    public void setIsAuto(String isAuto) {
        this.isAuto = isAuto;
    }

    public Object getAttribute() {
        return attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public Object getQuestion() {
        return question;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStartStickTime() {
        return startStickTime;
    }

    public void setStartStickTime(String startStickTime) {
        this.startStickTime = startStickTime;
    }

    public Object getHeadLine() {
        return headLine;
    }

    public void setHeadLine(Object headLine) {
        this.headLine = headLine;
    }

    public String getAssigner() {
        return assigner;
    }

    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Static nested, so it can be created without an enclosing review; its setters change only
     * these four strings and never touch the outer bean's isProcess or dealTime.
     */
    public static class ProcessBean {
        /**
         * reason : 文本含有广告内容
         * result : 1
         * dateTime : 2018-04-26 19:56:49
         * handler : 自动过期
         */

        private String reason;
        /**
         * result is kept as text even when it holds digits, so a numeric check needs parsing or
         * string comparison.
         */
        private String result;
        private String dateTime;
        private String handler;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getHandler() {
            return handler;
        }

        public void setHandler(String handler) {
            this.handler = handler;
        }
    }

    /**
     * One attached image; imgMin, url, imgMax and cephUrl are independent strings, none derived
     * from another, so each must be set on its own and any of them may be null while the rest are
     * set.
     */
    public static class PictureBean {
        /**
         * dshry : 0.0
         * pid : 200013
         * imgMin : http://localhost:8080/images/origin/YZ_COMMENT_PIC/YZ_COMMENT_1804261713113974803200/YZ_GOODS_ELLIPSE_1804255565734475771338.png
         * url : http://localhost:8080/images/origin/YZ_COMMENT_PIC/YZ_COMMENT_1804261713113974803200/YZ_GOODS_ELLIPSE_1804255565734475771338.png
         * datetime : 2018-04-26 17:11:39
         * cephUrl : ceph://4/base/images/origin/YZ_COMMENT_PIC/YZ_COMMENT_1804261713113974803200/YZ_GOODS_ELLIPSE_1804255565734475771338.png
         * imgMax : http://localhost:8080/images/origin/YZ_COMMENT_PIC/YZ_COMMENT_1804261713113974803200/YZ_GOODS_ELLIPSE_1804255565734475771338.png
         * msg : null
         * isvalid : 1
         * udate : 2018-04-26 17:11:39
         */

        private String dshry;
        private String pid;
        private String imgMin;
        private String url;
        private String datetime;
        private String cephUrl;
        private String imgMax;
        /**
         * An Object-typed message slot with no fixed runtime type, separate from the outer
         * review's msg.
         */
        private Object msg;
        private String isvalid;
        private String udate;


        public String getDshry() {
            return dshry;
        }

        public void setDshry(String dshry) {
            this.dshry = dshry;
        }

        public String getImgMin() {
            return imgMin;
        }

        public void setImgMin(String imgMin) {
            this.imgMin = imgMin;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUdate() {
            return udate;
        }

        public void setUdate(String udate) {
            this.udate = udate;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getCephUrl() {
            return cephUrl;
        }

        public void setCephUrl(String cephUrl) {
            this.cephUrl = cephUrl;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImgMax() {
            return imgMax;
        }

        public void setImgMax(String imgMax) {
            this.imgMax = imgMax;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }
    }

    /**
     * Keeps the good and bad counts as strings and computes no total or ratio; for example good
     * "4" and bad "2" give 6 only after each is parsed with Integer.parseInt, and a null count
     * makes that parse throw.
     */
    public static class VotesBean {
        /**
         * bad : 3
         * good : 6
         */

        private String bad;
        private String good;

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public String getBad() {
            return bad;
        }

        public void setBad(String bad) {
            this.bad = bad;
        }
    }

    /**
     * Shared by the outer reply list and by CommentAgainBean.reply, so adding or renaming a field
     * here changes the entry shape for both lists.
     */
    public static class ReplyBean {
        /**
         * datetime : 2018-04-18 10:07:00
         * content : 感谢您对我们服务的支持!
         * author : 购物广场
         */

        private String datetime;
        private String content;
        private String author;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }
    }

    /**
     * A follow-up review with a looser shape than the outer bean: process and pictures are plain
     * Object here instead of ProcessBean and a PictureBean list, so readers cannot reuse the outer
     * typed handling and must check runtime types themselves.
     */
    public static class CommentAgainBean {
        /**
         * process : null
         * dshry : 0.0
         * pictures : null
         * isProcess : null
         * assignerId : null
         * datetime : 2018-04-20 17:04:06
         * word : null
         * content : 1
         * reply : [{"datetime":"2018-04-20 17:04:33","content":"感谢您对我们服务的支持!","author":"购物广场"}]
         * ispic : null
         * isreply : 1
         * udate : 2018-04-20 17:04:06
         * isDeal : 0
         * isvalid : 1
         * msg : null
         * updateTime : null
         * dealTime : null
         */

        private Object process;
        private String dshry;
        private Object pictures;
        /**
         * isProcess is Object here but String on the outer bean, so values cannot be compared
         * across the two without conversion.
         */
        private Object isProcess;
        private Object assignerId;
        private String datetime;
        private Object word;
        private String content;
        private String isreply;
        private Object ispic;
        private String udate;
        private String isDeal;
        private String isvalid;
        private Object msg;
        private Object updateTime;
        private Object dealTime;
        /**
         * Holds the same ReplyBean type as the outer reply list, so one rendering path can serve
         * both.
         */
        private List<ReplyBean> reply;

        public Object getDealTime() {
            return dealTime;
        }

        public void setDealTime(Object dealTime) {
            this.dealTime = dealTime;
        }

        public String getDshry() {
            return dshry;
        }

        public void setDshry(String dshry) {
            this.dshry = dshry;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getPictures() {
            return pictures;
        }

        public void setPictures(Object pictures) {
            this.pictures = pictures;
        }

        public Object getIsProcess() {
            return isProcess;
        }

        public void setIsProcess(Object isProcess) {
            this.isProcess = isProcess;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getIsDeal() {
            return isDeal;
        }

        public void setIsDeal(String isDeal) {
            this.isDeal = isDeal;
        }

        public Object getProcess() {
            return process;
        }

        public void setProcess(Object process) {
            this.process = process;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public Object getAssignerId() {
            return assignerId;
        }

        public void setAssignerId(Object assignerId) {
            this.assignerId = assignerId;
        }

        public Object getWord() {
            return word;
        }

        public void setWord(Object word) {
            this.word = word;
        }

        public Object getIspic() {
            return ispic;
        }

        public void setIspic(Object ispic) {
            this.ispic = ispic;
        }

        public String getUdate() {
            return udate;
        }

        public void setUdate(String udate) {
            this.udate = udate;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getIsreply() {
            return isreply;
        }

        public void setIsreply(String isreply) {
            this.isreply = isreply;
        }

        /**
         * Returns the stored list, or null if none was set, so callers must null-check before
         * iterating.
         */
        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }
    }
}
