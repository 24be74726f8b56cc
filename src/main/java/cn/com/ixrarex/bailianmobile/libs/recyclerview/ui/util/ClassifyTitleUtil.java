/*
 * Singleton that connects a category tab strip and a left title view to the listener set most
 * recently. Page type and sort order are kept in static fields that other code reads. setViewData
 * installs click handlers that read the listener and the sort flag at click time, so setting
 * either after setViewData still takes effect.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util;

import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.adapter.DetailNavigatorAdapter;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.SearchCateBean;

/**
 * 分类标题栏：分类切换和左侧标题（排序）点击，交给当前的监听方
 */
public class ClassifyTitleUtil {

    /**
     * 页面类型，"1" 为特价页（商品价格不直接显示）
     */
    public static String pageType = "";

    /**
     * 排序方式：0 默认，1 升序，2 降序
     */
    public static int sortUp = 0;

    private static final ClassifyTitleUtil INSTANCE = new ClassifyTitleUtil();

    /**
     * Only one listener at a time; setting a new one redirects every view already wired.
     */
    private noticeChangePageListener changePageListener;
    private boolean sort;

    public interface noticeChangePageListener {

        void changePage(int position);

        void sortProduct(int sortType);

        void leftSpaceandle();
    }

    public static ClassifyTitleUtil getInstance() {
        return INSTANCE;
    }

    public void setChangePageListener(noticeChangePageListener changePageListener) {
        this.changePageListener = changePageListener;
    }

    /**
     * 左侧标题是否为排序按钮
     */
    public void setSort(boolean sort) {
        this.sort = sort;
    }

    public void setSpecial(boolean special) {
        // Writes the static page type that all readers share.
        pageType = special ? "1" : "0";
    }

    public void setViewData(List<SearchCateBean> categoryList, DetailNavigatorAdapter adapter, String leftTitle,
                            TextView leftTitleView, MagicIndicator indicator, CommonNavigator navigator) {
        leftTitleView.setText(leftTitle);
        leftTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before any listener is set do nothing.
                if (changePageListener == null) {
                    return;
                }
                if (sort) {
                    // Toggles between ascending and descending: starting from the default 0,
                    // clicks give 1, then 2, then 1.
                    sortUp = sortUp == 1 ? 2 : 1;
                    changePageListener.sortProduct(sortUp);
                } else {
                    // A title that is not a sort button reports a plain click through
                    // leftSpaceandle.
                    changePageListener.leftSpaceandle();
                }
            }
        });
        // Tab clicks forward only the index, and the category list passed in is ignored.
        adapter.setTitleClick(new DetailNavigatorAdapter.OnTitleClick() {
            @Override
            public void onClick(int index, List<SearchCateBean> datas) {
                if (changePageListener != null) {
                    changePageListener.changePage(index);
                }
            }
        });
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
    }
}
