/*
 * Groups an index, an all-day marker, two ids and a merchant id with a list of
 * YkDetermineDateTimeDetailDto detail rows. Each field is stored and returned as given, with no
 * checks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.List;

public class YkGoodsGroupFreight {
    private String index;
    /**
     * isAllDay is a String, not a boolean, so callers must compare its text; this class defines no
     * accepted values.
     */
    private String isAllDay;
    private String dId;
    private String determineDateTimeId;
    private String merchantId;
    private List<YkDetermineDateTimeDetailDto> determineDateTimeDetailDtoList;

    /**
     * The accessors keep the field's lower-case first letter, getdId and setdId, rather than
     * getDId.
     */
    public String getdId() {
        return dId;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }

    public String getDetermineDateTimeId() {
        return determineDateTimeId;
    }

    public void setDetermineDateTimeId(String determineDateTimeId) {
        this.determineDateTimeId = determineDateTimeId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(String isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public List<YkDetermineDateTimeDetailDto> getDetermineDateTimeDetailDtoList() {
        return determineDateTimeDetailDtoList;
    }

    public void setDetermineDateTimeDetailDtoList(List<YkDetermineDateTimeDetailDto> determineDateTimeDetailDtoList) {
        this.determineDateTimeDetailDtoList = determineDateTimeDetailDtoList;
    }
}
