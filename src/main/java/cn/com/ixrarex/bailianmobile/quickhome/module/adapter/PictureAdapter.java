/*
 * Lays out a module's images in a grid whose column and cell counts come from the module's show
 * type. Types "1" and "4" use one column with 1 and 2 images, "2" and "5" use two columns with 2
 * and 4 images, and "3" and "6" use three columns with 3 and 6 images. Every cell is sized from
 * the module's picture width and height. If the resource list is shorter than the type needs, or
 * the type is unknown, nothing is shown. A tap sends the resource to the delegate and calls an
 * analytics hook with the button name and id for that position. calculateHeight estimates the
 * grid's pixel height from the screen width.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PictureAdapter extends DelegateAdapter.Adapter<PictureAdapter.PictureVH> implements CalculateAdapterHeight{
    private ModuleItemBean moduleItemBean;
    private IModuleDelegate homeDelegate;
    private Context context;
    private List<YkResourceEntity> qhResourceBeans;

    public PictureAdapter(Context context, ModuleItemBean ModuleItemBean, IModuleDelegate homeDelegate,
                          List<YkResourceEntity> qhResourceBeans) {
        this.moduleItemBean = ModuleItemBean;
        this.homeDelegate = homeDelegate;
        this.context = context;
        this.qhResourceBeans = qhResourceBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Unknown show types keep one column; getItemCount gives them zero cells.
        final String showType = moduleItemBean.getShowType();
        int column = 1;
        switch (showType){
            case "1":
            case "4":
                column = 1;
                break;
            case "2":
            case "5":
                column = 2;
                break;
            case "3":
            case "6":
                column = 3;
                break;
        }
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(column);
        // Every show type's cell count is a multiple of its column count, so rows are full and
        // none would need stretching.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @Override
    public PictureVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qh_item_picture,parent,false);
        return new PictureVH(view);
    }

    @Override
    public void onBindViewHolder(PictureVH holder, final int position) {
        final ViewGroup.LayoutParams layoutParams = holder.sdvPicture.getLayoutParams();
        // Wrapping the params in vlayout's type allows mAspectRatio to be set, so the cell height
        // follows its width.
        VirtualLayoutManager.LayoutParams layoutLayoutParams = new VirtualLayoutManager.LayoutParams(layoutParams);
        // These defaults hold when parsing fails; if only the height fails, the parsed width is
        // paired with the default 350.
        int imageWidth = 750;
        int imageHeight = 350;
        try {
            final String picWidth = moduleItemBean.getPicWidth();
            imageWidth = Integer.parseInt(picWidth);
            final String picHeight = moduleItemBean.getPicHeight();
            imageHeight = Integer.parseInt(picHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Width over height; the defaults give 750 / 350, about 2.14.
        float scale = imageWidth * 1.0f / imageHeight;
        layoutLayoutParams.mAspectRatio = scale;
        holder.sdvPicture.setLayoutParams(layoutLayoutParams);


        // getItemCount returns 0 unless the list holds at least count entries, so position is
        // always within range here.
        final YkResourceEntity bean = qhResourceBeans.get(position);
        holder.sdvPicture.setImageURI(QhImageUtils.getResourceImageUrl(bean));
        holder.sdvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeDelegate.clickResource(bean);
                // Positions 0 to 5 map to buttons 1 to 6; six is the largest cell count any show
                // type allows.
                switch (position){
                    case 0:
                        clickButtonSourceAnalyticsCommon(moduleItemBean.getBut1Name(),moduleItemBean.getBut1Id());
                        break;
                    case 1:
                        clickButtonSourceAnalyticsCommon(moduleItemBean.getBut2Name(),moduleItemBean.getBut2Id());
                        break;
                    case 2:
                        clickButtonSourceAnalyticsCommon(moduleItemBean.getBut3Name(),moduleItemBean.getBut3Id());
                        break;
                    case 3:
                        clickButtonSourceAnalyticsCommon(moduleItemBean.getBut4Name(),moduleItemBean.getBut4Id());
                        break;
                    case 4:
                        clickButtonSourceAnalyticsCommon(moduleItemBean.getBut5Name(),moduleItemBean.getBut5Id());
                        break;
                    case 5:
                        clickButtonSourceAnalyticsCommon(moduleItemBean.getBut6Name(),moduleItemBean.getBut6Id());
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        final String showType = moduleItemBean.getShowType();
        // Every branch below overwrites this value, including default, which returns 0 for unknown
        // types.
        int count = 4;
        switch (showType){
            case "1":
                count = 1;
                break;
            case "2":
            case "4":
                count = 2;
                break;
            case "3":
                count = 3;
                break;
            case "5":
                count = 4;
                break;
            case "6":
                count = 6;
                break;
            default:
                count = 0;
                break;
        }
        // All or nothing: for example type "5" with only 3 resources shows no cells rather than 3.
        if (qhResourceBeans == null || qhResourceBeans.size() < count){
            return 0;
        }
        return count;
    }

    @Override
    public void calculateHeight(int[] height) {
        // Hidden grids add no height to the shared total.
        if (getItemCount() == 0) return;
        int column = 1;
        final String showType = moduleItemBean.getShowType();
        switch (showType){
            case "1":
            case "4":
                column = 1;
                break;
            case "2":
            case "5":
                column = 2;
                break;
            case "3":
            case "6":
                column = 3;
                break;
        }
        try {
            final String picWidth = moduleItemBean.getPicWidth();
            final int imageWidth = Integer.parseInt(picWidth);
            final String picHeight = moduleItemBean.getPicHeight();
            final int imageHeight = Integer.parseInt(picHeight);
            // Rows are the cell count divided by columns, rounded up; for example type "5" gives 4
            // / 2 = 2 rows.
            int line = (int) Math.ceil(getItemCount() * 1.0f / column);
            int appWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Each cell is screen width divided by columns wide, and that width times height over
            // width tall; for example 1080px with 2 columns and 750x350 gives 540 / 750 × 350 =
            // 252 per row, and 504 for 2 rows.
            int imageShowHeight = (int) (appWidth * 1.0f / column / imageWidth * imageHeight * line);
            // Unlike bind, there is no default ratio here: a parse failure throws before this
            // line, so nothing is added.
            height[0] += imageShowHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Analytics hook; currently does nothing.
    private void clickButtonSourceAnalyticsCommon(String buttonName,String buttonId) {
    }

    @Override
    public int getItemViewType(int position) {
        // One view type serves every cell of this grid.
        return ItemType.PICTURE;
    }

    /**
     * Holds the single image view of each grid cell.
     */
    static class PictureVH extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvPicture;

        public PictureVH(View itemView) {
            super(itemView);
            sdvPicture = (SimpleDraweeView) itemView.findViewById(R.id.sdv_picture);
        }
    }
}
