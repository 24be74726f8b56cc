/*
 * Binds the category-title row: bind reads the category list and left title from the floor's
 * ProductEntity and passes them, with a new adapter and navigator, to the ClassifyTitleUtil
 * singleton, which fills the indicator and title. The constructor registers the holder as the
 * singleton's listener. Page changes, sort changes and left-space taps therefore come back through
 * changePage, sortProduct and leftSpaceandle, which pass them on to the ClassifyTitleClickEvent
 * saved in bind. sortUp keeps the last sort direction, and bind uses it to pick the arrow on the
 * left title.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.classifytitile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.ClassifyTitleClickEvent;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.adapter.DetailNavigatorAdapter;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.ProductEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.SearchCateBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.ClassifyTitleUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ClassifyTitileHolder extends BaseFloorHolder<Floor<ProductEntity>> implements ClassifyTitleUtil.noticeChangePageListener{
    public String TAG = "ClassifyTitileHolder";
    private MagicIndicator mMagicIndicator;
    private LinearLayout mClassifyLayout;
    private ClassifyTitleUtil mUtil;
    private TextView mLeftTitle;
    private CommonNavigator mCommonNavigator;

    private List<SearchCateBean> categoryList;
    private ClassifyTitleClickEvent mActEvent;

    /**
     * Arrow state shown by bind: 1 means up, 2 means down, and any other value means neutral.
     */
    private int sortUp;

    public ClassifyTitileHolder(View itemView) {
        super(itemView);
        mUtil = ClassifyTitleUtil.getInstance();
        sortUp = 0;
        // Resets the static sort state on ClassifyTitleUtil together with this holder's own, so
        // both start at 0.
        ClassifyTitleUtil.sortUp = 0;
        // mActEvent stays null until bind, so any callback that arrives earlier is not forwarded.
        mUtil.setChangePageListener(this);
        mClassifyLayout = (LinearLayout) itemView.findViewById(R.id.classify_layout);
        mLeftTitle = (TextView) itemView.findViewById(R.id.wg_left_title);
        mMagicIndicator = (MagicIndicator) itemView.findViewById(R.id.classify_indicator);

    }

    @Override
    public void bind(Floor<ProductEntity> data) {
        if (data == null) {
            return;
        }

        ProductEntity mProductEntity = data.getData();
        categoryList = mProductEntity.getSearchCateListBean().getSearchCategory();
        DetailNavigatorAdapter adapter = new DetailNavigatorAdapter(categoryList);
        // A new navigator is built on every bind and stored, because changePage refreshes it, so
        // changePage expects bind to have run.
        mCommonNavigator = new CommonNavigator(itemView.getContext());

        mUtil.setSort(mProductEntity.isSort());
        // With sorting on, the arrow follows sortUp: after sortProduct(1) a rebind shows
        // sort_up_bg, and while sortUp is 0 it shows sort_normal_bg. With sorting off, every
        // compound drawable is cleared.
        if (mProductEntity.isSort()){
            if (sortUp == 1){
                mLeftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up_bg, 0);
            }else if (sortUp == 2){
                mLeftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_bg, 0);
            }else{
                mLeftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_normal_bg, 0);
            }
        }else{
            mLeftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        }

        mUtil.setSpecial(mProductEntity.isSpecial());
        mUtil.setViewData(categoryList,adapter,mProductEntity.getLeftTitle(),mLeftTitle,mMagicIndicator,mCommonNavigator);
        // The cast expects a ClassifyTitleClickEvent, and the callbacks below skip forwarding
        // while it is null.
        mActEvent = (ClassifyTitleClickEvent) data.getUiEvent();
    }

    /**
     * 切换商品分类页，选中对应位置
     */
    @Override
    public void changePage(int position) {
        mMagicIndicator.onPageSelected(position);
        mCommonNavigator.notifyDataSetChanged();
        if (mActEvent != null){
            mActEvent.changePageRequest(position);
        }
    }

    /**
     * 商品排序方式变更，为1时升序，否则降序
     */
    @Override
    public void sortProduct(int sortType) {
        // Stores the type so that a later bind shows the same arrow. Here every value except 1
        // shows the down arrow, whereas bind shows neutral for values other than 1 and 2.
        sortUp = sortType;
        if (sortUp == 1){
            mLeftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up_bg, 0);
        }else{
            mLeftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_bg, 0);
        }

        if (mActEvent != null){
            mActEvent.sortProductRequest(sortType);
        }
    }

    @Override
    public void leftSpaceandle() {
        if (mActEvent != null){
            mActEvent.leftSpaceandle();
        }
    }
}
