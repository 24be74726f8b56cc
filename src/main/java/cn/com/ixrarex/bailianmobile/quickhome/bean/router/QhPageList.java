/*
 * Root of the route table: a base path plus the list of pages.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.router;

import java.util.List;

/**
 * 路由表 assets/qhrouter.json
 */
public class QhPageList {

    private String basePath;
    private List<QhPage> pages;

    public String getBasePath() {
        // Null becomes an empty string, so prefixing a page path never yields "null"; pages gets
        // no such default.
        return basePath == null ? "" : basePath;
    }

    public List<QhPage> getPages() {
        return pages;
    }
}
