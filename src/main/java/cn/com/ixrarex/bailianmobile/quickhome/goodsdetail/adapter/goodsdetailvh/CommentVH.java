/*
 * Shows the review summary card on the goods detail page. The header shows the total review count
 * and the good-review rate from a QhGoodsPageCommentBean. Below it, up to two review slots are
 * filled from the bean's rows through bindComment. Each slot is a fixed set of views (avatar,
 * name, five star icons, text, four thumbnails and a picture-count label). The CommentTabAdapter
 * static helpers supply the name, stars and text. Tapping the card asks the listener to open the
 * full review page, but only while at least one row exists.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPageCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.CommentTabAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

public class CommentVH extends BaseViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_comment;

    /**
     * Header views: the review count in brackets and the good-review rate.
     */
    TextView tvEvaluationNumber;
    TextView tvGoodEvaluation;

    /**
     * Views for the first review slot. vLine1 is the divider drawn between slot one and slot two.
     */
    RelativeLayout rlEvaluation1;
    SimpleDraweeView sdvPersonHead1;
    TextView tvPersonName1;
    ImageView ivRating11;
    ImageView ivRating12;
    ImageView ivRating13;
    ImageView ivRating14;
    ImageView ivRating15;
    TextView tvEvaluation1;
    LinearLayout llEvaluation1;
    SimpleDraweeView sdvEvaluation11;
    SimpleDraweeView sdvEvaluation12;
    SimpleDraweeView sdvEvaluation13;
    SimpleDraweeView sdvEvaluation14;
    TextView tvPictureNumber1;
    View vLine1;

    /**
     * Views for the second review slot, followed by the "look all" link that is shown whenever any
     * row exists.
     */
    RelativeLayout rlEvaluation2;
    SimpleDraweeView sdvPersonHead2;
    TextView tvPersonName2;
    ImageView ivRating21;
    ImageView ivRating22;
    ImageView ivRating23;
    ImageView ivRating24;
    ImageView ivRating25;
    TextView tvEvaluation2;
    LinearLayout llEvaluation2;
    SimpleDraweeView sdvEvaluation21;
    SimpleDraweeView sdvEvaluation22;
    SimpleDraweeView sdvEvaluation23;
    SimpleDraweeView sdvEvaluation24;
    TextView tvPictureNumber2;
    TextView tvLookAll;

    /**
     * Looks up every view once, so that later binds only set content and visibility.
     */
    public CommentVH(View itemView) {
        super(itemView);

        tvEvaluationNumber = itemView.findViewById(R.id.tv_evaluation_number);
        tvGoodEvaluation = itemView.findViewById(R.id.tv_good_evaluation);
        rlEvaluation1 = itemView.findViewById(R.id.rl_evaluation_1);
        sdvPersonHead1 = itemView.findViewById(R.id.sdv_person_head_1);
        tvPersonName1 = itemView.findViewById(R.id.tv_person_name_1);
        ivRating11 = itemView.findViewById(R.id.iv_rating_1_1);
        ivRating12 = itemView.findViewById(R.id.iv_rating_1_2);
        ivRating13 = itemView.findViewById(R.id.iv_rating_1_3);
        ivRating14 = itemView.findViewById(R.id.iv_rating_1_4);
        ivRating15 = itemView.findViewById(R.id.iv_rating_1_5);
        tvEvaluation1 = itemView.findViewById(R.id.tv_evaluation_1);
        llEvaluation1 = itemView.findViewById(R.id.ll_evaluation_1);
        sdvEvaluation11 = itemView.findViewById(R.id.sdv_evaluation_1_1);
        sdvEvaluation12 = itemView.findViewById(R.id.sdv_evaluation_1_2);
        sdvEvaluation13 = itemView.findViewById(R.id.sdv_evaluation_1_3);
        sdvEvaluation14 = itemView.findViewById(R.id.sdv_evaluation_1_4);
        tvPictureNumber1 = itemView.findViewById(R.id.tv_picture_number_1);
        vLine1 = itemView.findViewById(R.id.v_line_1);

        rlEvaluation2 = itemView.findViewById(R.id.rl_evaluation_2);
        sdvPersonHead2 = itemView.findViewById(R.id.sdv_person_head_2);
        tvPersonName2 = itemView.findViewById(R.id.tv_person_name_2);
        ivRating21 = itemView.findViewById(R.id.iv_rating_2_1);
        ivRating22 = itemView.findViewById(R.id.iv_rating_2_2);
        ivRating23 = itemView.findViewById(R.id.iv_rating_2_3);
        ivRating24 = itemView.findViewById(R.id.iv_rating_2_4);
        ivRating25 = itemView.findViewById(R.id.iv_rating_2_5);
        tvEvaluation2 = itemView.findViewById(R.id.tv_evaluation_2);
        llEvaluation2 = itemView.findViewById(R.id.ll_evaluation_2);
        sdvEvaluation21 = itemView.findViewById(R.id.sdv_evaluation_2_1);
        sdvEvaluation22 = itemView.findViewById(R.id.sdv_evaluation_2_2);
        sdvEvaluation23 = itemView.findViewById(R.id.sdv_evaluation_2_3);
        sdvEvaluation24 = itemView.findViewById(R.id.sdv_evaluation_2_4);
        tvPictureNumber2 = itemView.findViewById(R.id.tv_picture_number_2);
        tvLookAll = itemView.findViewById(R.id.tv_look_all);
    }

    /**
     * Sets the header first, then picks the slot layout from the row count: none, exactly one, or
     * two or more.
     */
    @Override
    public void onBindViewHolder(Context ctx, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {

        // The click listener is attached on every bind and then removed again further down when
        // there are no rows. The final state is therefore decided by this bind's data.
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onGoodsDetailListener != null){
                    onGoodsDetailListener.showAllCommentsPage();
                }
            }
        });

        QhGoodsPageCommentBean qhGoodsPageCommentBean = itemData.getQhGoodsPageCommentBean();

        // Starts as false, so a null, empty or non-numeric allCount is treated as "no reviews".
        // The BigDecimal constructor throws in those cases and the catch swallows the error. For
        // example, "12" compares greater than 0 and gives true, while "0" or "abc" gives false.
        boolean hasRecord = false;

        if (qhGoodsPageCommentBean != null){
            try {
                String allCount = qhGoodsPageCommentBean.getAllCount();
                hasRecord = new BigDecimal(allCount).compareTo(new BigDecimal("0")) > 0;
            } catch (Exception e){
                e.printStackTrace();
            }

            if (hasRecord){
                // For allCount "15" and likeRate "98%", the header reads "(15条评价)" and "好评98%".
                // likeRate is appended as-is, with no percent sign added.
                tvEvaluationNumber.setText("(" + qhGoodsPageCommentBean.getAllCount() + "条评价)");
                tvEvaluationNumber.setTextColor(Color.parseColor("#333333"));
                tvGoodEvaluation.setText("好评" + qhGoodsPageCommentBean.getLikeRate());
                tvGoodEvaluation.setTextColor(Color.parseColor("#FF4026"));
            } else {
                // No reviews: the header shows "(暂无评价)" (no reviews yet) and a fixed "好评0%", both
                // in dark grey instead of the normal colours.
                tvEvaluationNumber.setText("(暂无评价)");
                tvEvaluationNumber.setTextColor(Color.parseColor("#3F3F3F"));
                tvGoodEvaluation.setText("好评0%");
                tvGoodEvaluation.setTextColor(Color.parseColor("#3F3F3F"));
            }
        }

        if (qhGoodsPageCommentBean != null && qhGoodsPageCommentBean.getRows() != null && !qhGoodsPageCommentBean.getRows().isEmpty()){
            List<QhGoodsCommentBean> rows = qhGoodsPageCommentBean.getRows();

            // Exactly one row fills only slot one. The divider is made INVISIBLE, so it keeps its
            // space but is not drawn, and slot two is GONE.
            if (rows.size() == 1){
                rlEvaluation1.setVisibility(View.VISIBLE);
                vLine1.setVisibility(View.INVISIBLE);
                rlEvaluation2.setVisibility(View.GONE);
                tvLookAll.setVisibility(View.VISIBLE);

                bindComment(rows.get(0), rlEvaluation1, sdvPersonHead1, tvPersonName1, ivRating11, ivRating12, ivRating13, ivRating14, ivRating15, tvEvaluation1, llEvaluation1, sdvEvaluation11, sdvEvaluation12, sdvEvaluation13, sdvEvaluation14, tvPictureNumber1);

            } else {
                // This branch means two or more rows. Only rows 0 and 1 are shown, and any further
                // rows are left out of the card.
                rlEvaluation1.setVisibility(View.VISIBLE);
                vLine1.setVisibility(View.VISIBLE);
                rlEvaluation2.setVisibility(View.VISIBLE);
                tvLookAll.setVisibility(View.VISIBLE);

                QhGoodsCommentBean c1 = rows.get(0);
                QhGoodsCommentBean c2 = rows.get(1);

                bindComment(c1, rlEvaluation1, sdvPersonHead1, tvPersonName1, ivRating11, ivRating12, ivRating13, ivRating14, ivRating15, tvEvaluation1, llEvaluation1, sdvEvaluation11, sdvEvaluation12, sdvEvaluation13, sdvEvaluation14, tvPictureNumber1);
                bindComment(c2, rlEvaluation2, sdvPersonHead2, tvPersonName2, ivRating21, ivRating22, ivRating23, ivRating24, ivRating25, tvEvaluation2, llEvaluation2, sdvEvaluation21, sdvEvaluation22, sdvEvaluation23, sdvEvaluation24, tvPictureNumber2);
            }

        } else {
            // Without rows both slots and the "look all" link are hidden, and the click listener
            // set above is cleared, so tapping the card does nothing.
            rlEvaluation1.setVisibility(View.GONE);
            rlEvaluation2.setVisibility(View.GONE);
            tvLookAll.setVisibility(View.GONE);

            itemView.setOnClickListener(null);
        }
    }

    /**
     * Fills one review slot from a single comment. The caller passes in either slot one's views or
     * slot two's views. The avatar falls back to a bundled image, and the stars, name and text
     * come from the CommentTabAdapter helpers, so the comment tab and this card show the same
     * format.
     */
    private void bindComment(QhGoodsCommentBean commentBean, RelativeLayout rl, SimpleDraweeView sdvPersonHead, TextView tvPersonName, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, TextView tvEvaluation, LinearLayout ll, SimpleDraweeView sdv1, SimpleDraweeView sdv2, SimpleDraweeView sdv3, SimpleDraweeView sdv4, TextView tvPictureNumber){

        String headPic = commentBean.getHeadPic();

        sdvPersonHead.setImageURI(TextUtils.isEmpty(headPic) ? "res://quickhome/" + R.drawable.qh_icon_default_head_white : headPic);
        tvPersonName.setText(CommentTabAdapter.getCommentPersonName(commentBean));

        // The helper decides which of the five star icons show as filled for this comment's score.
        CommentTabAdapter.setCommentScoreStar(commentBean, iv1, iv2, iv3, iv4, iv5);

        tvEvaluation.setText(CommentTabAdapter.getCommmentContent(commentBean));

        List<QhGoodsCommentBean.PictureBean> pictures = commentBean.getPictures();

        // Picture slots, the picture-count text and the picture row are set here on every bind, so
        // a recycled holder keeps no images, count or hidden row from an earlier comment.
        if (pictures != null && !pictures.isEmpty()){
            ll.setVisibility(View.VISIBLE);
            sdv2.setImageURI((String) null);
            sdv3.setImageURI((String) null);
            sdv4.setImageURI((String) null);
            tvPictureNumber.setVisibility(View.GONE);
            // With 1 to 4 pictures, one thumbnail is set per picture and the rest stay cleared.
            // For example, 3 pictures fill slots 1 to 3, leave slot 4 empty and keep the count
            // label hidden.
            if (pictures.size() == 1){
                sdv1.setImageURI(pictures.get(0).getImgMin());
            } else if (pictures.size() == 2){
                sdv1.setImageURI(pictures.get(0).getImgMin());
                sdv2.setImageURI(pictures.get(1).getImgMin());
            } else if (pictures.size() == 3){
                sdv1.setImageURI(pictures.get(0).getImgMin());
                sdv2.setImageURI(pictures.get(1).getImgMin());
                sdv3.setImageURI(pictures.get(2).getImgMin());
            } else if (pictures.size() == 4){
                sdv1.setImageURI(pictures.get(0).getImgMin());
                sdv2.setImageURI(pictures.get(1).getImgMin());
                sdv3.setImageURI(pictures.get(2).getImgMin());
                sdv4.setImageURI(pictures.get(3).getImgMin());
            } else {
                // Five or more pictures fill all four thumbnails and show the total count. For
                // example, 7 pictures show the first four and the label "共7张图" (7 pictures in
                // total).
                sdv1.setImageURI(pictures.get(0).getImgMin());
                sdv2.setImageURI(pictures.get(1).getImgMin());
                sdv3.setImageURI(pictures.get(2).getImgMin());
                sdv4.setImageURI(pictures.get(3).getImgMin());

                tvPictureNumber.setVisibility(View.VISIBLE);
                tvPictureNumber.setText("共" + pictures.size() + "张图");
            }
        } else {
            // A null or empty picture list hides the whole thumbnail row.
            ll.setVisibility(View.GONE);
        }
    }
}
