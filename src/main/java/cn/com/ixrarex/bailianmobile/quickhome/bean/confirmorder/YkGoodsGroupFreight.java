/*
 * Groups a list of QhGoodsGroup with a merchantId, an index, a chosen determineDateTimeId, the
 * SendInfo options and the YkDetermineDateTimeDetailDto entries, all as plain fields with getters
 * and setters. No method links these values. Nothing checks that determineDateTimeId matches an
 * entry in determineDateTimeDetailDtoList, and every list is stored and returned by reference, so
 * it stays null until set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.YkDetermineDateTimeDetailDto;

import java.util.List;

public class YkGoodsGroupFreight  {
    private List<QhGoodsGroup> goodsGroupList;
    private String assignFlag;
    private String merchantId;
    /**
     * index is a String, so any ordering or lookup by it is a text comparison unless the caller
     * parses it.
     */
    private String index;
    private String determineDateTimeId;
    private List<SendInfo> sendInfoList;
    private List<YkDetermineDateTimeDetailDto> determineDateTimeDetailDtoList;

    public List<QhGoodsGroup> getGoodsGroupList() {
        return goodsGroupList;
    }

    public void setGoodsGroupList(List<QhGoodsGroup> goodsGroupList) {
        this.goodsGroupList = goodsGroupList;
    }

    public String getAssignFlag() {
        return assignFlag;
    }

    public void setAssignFlag(String assignFlag) {
        this.assignFlag = assignFlag;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getDetermineDateTimeId() {
        return determineDateTimeId;
    }

    public void setDetermineDateTimeId(String determineDateTimeId) {
        this.determineDateTimeId = determineDateTimeId;
    }

    public List<SendInfo> getSendInfoList() {
        return sendInfoList;
    }

    public void setSendInfoList(List<SendInfo> sendInfoList) {
        this.sendInfoList = sendInfoList;
    }

    public List<YkDetermineDateTimeDetailDto> getDetermineDateTimeDetailDtoList() {
        return determineDateTimeDetailDtoList;
    }

    public void setDetermineDateTimeDetailDtoList(List<YkDetermineDateTimeDetailDto> determineDateTimeDetailDtoList) {
        this.determineDateTimeDetailDtoList = determineDateTimeDetailDtoList;
    }

    /**
     * An inner class without static, so each SendInfo holds a hidden reference to an enclosing
     * YkGoodsGroupFreight and can only be built as outer.new SendInfo(). The enclosing instance is
     * an implicit constructor argument.
     */
    public class SendInfo{
        private String sendType;
        private String id;
        private String sendTypeSid;

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSendTypeSid() {
            return sendTypeSid;
        }

        public void setSendTypeSid(String sendTypeSid) {
            this.sendTypeSid = sendTypeSid;
        }
    }
}
