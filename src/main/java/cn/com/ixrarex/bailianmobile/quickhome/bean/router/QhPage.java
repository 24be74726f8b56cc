/*
 * One route-table entry mapping a path and its aliases to an Activity class name; no setters
 * exist.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.router;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由表中的一个页面：路径、别名和目标Activity类名
 */
public class QhPage {

    private String path;
    private List<String> pageAlias;
    private String activity;

    public String getPath() {
        return path;
    }

    public List<String> getPageAlias() {
        // Returns a fresh empty list when pageAlias is null, so callers can loop without a check,
        // though items added to it are not kept.
        return pageAlias == null ? new ArrayList<String>() : pageAlias;
    }

    public String getActivity() {
        return activity;
    }
}
