/*
 * Shows a section heading row. The heading text is picked from the item's column-title value:
 * recommend gives "为你推荐" (recommended for you), and any other value gives "图文详情" (picture-and-text
 * details).
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;

public class ColumnTitleVH extends BaseViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_column_title;

    private TextView tvTitle;

    public ColumnTitleVH(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onBindViewHolder(Context ctx, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        ItemData.ColunmTitle colunmTitle = itemData.getColunmTitle();

        // This is a plain == comparison, so a null column title falls into the else branch and
        // shows the details heading.
        if (colunmTitle == ItemData.ColunmTitle.recommend){
            tvTitle.setText("为你推荐");
        } else {
            tvTitle.setText("图文详情");
        }
    }
}
