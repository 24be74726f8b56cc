/*
 * Describes one detail row tied to a determine-date-time record. It keeps the table row, column
 * and info text together with a list of YkTableRowCol entries. All values are strings or a list,
 * stored and returned as given with no checks and no derived state.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.List;

public class YkDetermineDateTimeDetailDto {
    private String did;
    private String fkDetermineDateTime;
    private String tableCol;
    private String tableInfo;
    private String tableRow;
    /**
     * The getter returns this list reference directly, so callers share it with this object. It is
     * null until setTableRowCol runs.
     */
    private List<YkTableRowCol> tableRowCol;
    private String determineDateTimeId;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getFkDetermineDateTime() {
        return fkDetermineDateTime;
    }

    public void setFkDetermineDateTime(String fkDetermineDateTime) {
        this.fkDetermineDateTime = fkDetermineDateTime;
    }

    public String getTableCol() {
        return tableCol;
    }

    public void setTableCol(String tableCol) {
        this.tableCol = tableCol;
    }

    public String getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(String tableInfo) {
        this.tableInfo = tableInfo;
    }

    public String getTableRow() {
        return tableRow;
    }

    public void setTableRow(String tableRow) {
        this.tableRow = tableRow;
    }

    public String getDetermineDateTimeId() {
        return determineDateTimeId;
    }

    public void setDetermineDateTimeId(String determineDateTimeId) {
        this.determineDateTimeId = determineDateTimeId;
    }

    public List<YkTableRowCol> getTableRowCol() {
        return tableRowCol;
    }

    public void setTableRowCol(List<YkTableRowCol> tableRowCol) {
        this.tableRowCol = tableRowCol;
    }
}
