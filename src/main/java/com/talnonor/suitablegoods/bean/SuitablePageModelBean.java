/*
 * Carries one page of search results with its paging data.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitablePageModelBean {
    public String pageSize;
    /**
     * The only numeric field, so an absent count reads 0, while the other paging values stay null.
     */
    public int count;
    public String pageNo;
    public String totalPage;
    public String params;
    /**
     * Nested lists: each inner list is one row of SuitableRowsBean items, so rows.get(0).get(1) is
     * the second item of the first row.
     */
    public List<List<SuitableRowsBean>> rows;

    @Override
    public String toString() {
        return "SuitablePageModelBean{" +
                "pageSize='" + pageSize + '\'' +
                ", count=" + count +
                ", pageNo='" + pageNo + '\'' +
                ", totalPage='" + totalPage + '\'' +
                ", params='" + params + '\'' +
                ", rows=" + rows +
                '}';
    }
}
