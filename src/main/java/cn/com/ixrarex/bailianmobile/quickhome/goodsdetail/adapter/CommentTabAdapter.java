/*
 * Renders a product's comment list in a RecyclerView with two row kinds: comment rows and a footer
 * row that shows either a spinning loading ring or an end-of-list image. The caller supplies a
 * list of ItemData. getItemViewType reads each entry's type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends the holder to bindComment or bindBottom. The static
 * helpers for name masking, star rating and fallback text need no adapter instance. Taps on an
 * unliked comment go to the listener set through setOnClickLikeListener; until one is set, those
 * taps do nothing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Iterator;
import java.util.List;

public class CommentTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values stored in ItemData.type and returned by getItemViewType. onCreateViewHolder inflates
     * a layout only for these two values.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_BOTTOM = 1;

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after the
     * matching notify call.
     */
    private List<ItemData> mDatas;

    public CommentTabAdapter(Context context, List<ItemData> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the two constants, so every ItemData must carry
        // one of them.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_COMMENT:
                View inflate1 = LayoutInflater.from(context).inflate(R.layout.item_qh_goods_comment_tab_comment, parent, false);
                holder = new CommentVH(inflate1);
                break;
            case TYPE_BOTTOM:
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_qh_goods_comment_tab_bottom, parent, false);
                holder = new BottomVH(inflate2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {// 条目数据
        // Every row, including the footer, is looked up by the same adapter position as in
        // getItemCount.
        ItemData itemData = mDatas.get(position);
        // 布局
        if (holder instanceof CommentVH) {
            bindComment((CommentVH) holder, itemData, position);
        } else if (holder instanceof BottomVH) {
            bindBottom((BottomVH) holder, itemData);
        }
    }

    /**
     * Fills every child view on each bind, including hiding the optional sections, because
     * recycled holders keep the visibility and text from the comment they showed last.
     */
    private void bindComment(final CommentVH holder, final ItemData itemData, final int position) {
        final QhGoodsCommentBean qhGoodsCommentBean = itemData.getQhGoodsCommentBean();
        String headPic = qhGoodsCommentBean.getHeadPic();// 用户头像
        if (TextUtils.isEmpty(headPic)) {
            headPic = "res://quickhome/" + R.drawable.qh_icon_default_head_white;
        }
        holder.sdvPersonHead.setImageURI(headPic);// 顾客头像

        // 顾客名称
        String commentPersonName = getCommentPersonName(qhGoodsCommentBean);
        holder.tvPersonName.setText(commentPersonName);

        // 评价星星
        setCommentScoreStar(qhGoodsCommentBean, holder.ivRating1, holder.ivRating2, holder.ivRating3, holder.ivRating4, holder.ivRating5);

        // 评论日期
        String commentDay = qhGoodsCommentBean.getDatetime();
        // Keeps only the part before the first space, then swaps dashes for dots, so "yyyy-MM-dd
        // HH:mm:ss" displays as "yyyy.MM.dd". A value with no space keeps its full text, and a
        // null date is shown as empty text.
        if (!TextUtils.isEmpty(commentDay) && commentDay.contains(" ")) {
            commentDay = commentDay.split(" ")[0];
        }
        if (commentDay != null) {
            commentDay = commentDay.replaceAll("-", ".");
        }
        holder.tvCommentDay.setText(commentDay);

        // 评论标签
        List<String> tags = qhGoodsCommentBean.getTags();
        if (tags != null && !tags.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // Joins tags with four spaces and none after the last, so ["A", "B", "C"] becomes "A
            // B    C".
            for (Iterator<String> iterator = tags.iterator(); iterator.hasNext(); ) {
                String tag = iterator.next();
                sb.append(tag);
                if (iterator.hasNext()) {
                    sb.append("    ");
                }
            }
            holder.tvCommentTag.setVisibility(View.VISIBLE);
            holder.tvCommentTag.setText(sb);
        } else {
            holder.tvCommentTag.setVisibility(View.GONE);
        }

        // 评论内容
        String commentContent = getCommmentContent(qhGoodsCommentBean);
        holder.tvCommentContent.setText(commentContent);

        // 评论图片
        setCommentPictures(qhGoodsCommentBean.getPictures(), qhGoodsCommentBean.getComments(), holder.rvCommentPic);

        // 客服回答
        List<QhGoodsCommentBean.ReplyBean> reply = qhGoodsCommentBean.getReply();
        // Only the first reply is shown. Its content is joined into an HTML string, so any markup
        // inside it is interpreted by Html.fromHtml along with the red label.
        if (reply != null && !reply.isEmpty() && reply.get(0) != null) {
            holder.tvCustomerServiceAnswer.setVisibility(View.VISIBLE);
            holder.tvCustomerServiceAnswer.setText(Html.fromHtml("<font color='#F23030'>客服回答：</font>" + reply.get(0).getContent()));
        } else {
            holder.tvCustomerServiceAnswer.setVisibility(View.GONE);
        }

        // 追加评论
        final QhGoodsCommentBean.CommentAgainBean commentAgain = qhGoodsCommentBean.getCommentAgain();
        if (commentAgain == null) {
            holder.tvTimeInterval.setVisibility(View.GONE);
            holder.tvCommentContentAgain.setVisibility(View.GONE);
            holder.tvCustomerServiceAnswerAgain.setVisibility(View.GONE);
        } else {
            // 时间间隔
            long againCommentTime = QhDateUtil.getTime("yyyy-MM-dd HH:mm:ss", qhGoodsCommentBean.getDatetime());
            long timeNow = QhDateUtil.getTime("yyyy-MM-dd HH:mm:ss", commentAgain.getDatetime());
            long day = (timeNow - againCommentTime) / 86400000L;
            holder.tvTimeInterval.setVisibility(View.VISIBLE);
            holder.tvTimeInterval.setText(day + "天后追加的评论：");

            // 追评内容
            holder.tvCommentContentAgain.setVisibility(View.VISIBLE);
            holder.tvCommentContentAgain.setText(commentAgain.getContent());

            // 追评客服回答
            List<QhGoodsCommentBean.ReplyBean> replyAgain = commentAgain.getReply();
            if (replyAgain != null && !replyAgain.isEmpty() && replyAgain.get(0) != null) {
                holder.tvCustomerServiceAnswerAgain.setVisibility(View.VISIBLE);
                holder.tvCustomerServiceAnswerAgain.setText(Html.fromHtml("<font color='#F23030'>客服回答：</font>" + replyAgain.get(0).getContent()));
            } else {
                holder.tvCustomerServiceAnswerAgain.setVisibility(View.GONE);
            }
        }

        // 点赞
        if (YKUserInfoUtil.isLogin() && TextUtils.equals("01", qhGoodsCommentBean.getIsLike())) {// 登录了，是否已点赞
            holder.ivLike.setImageResource(R.drawable.qh_icon_like_orange);
            // 已点赞，单击提示
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QhToastUtil.showShort(context, "您已点赞过啦");
                }
            };
            // Setting a new listener on each bind replaces the one left from the holder's previous
            // comment.
            holder.llLike.setOnClickListener(onClickListener);
        } else {
            holder.ivLike.setImageResource(R.drawable.qh_icon_like_white);
            // 未点赞
            OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onClickLikeListener != null) {
                        // The position is captured at bind time and handed to the listener
                        // together with the icon view and this row's ItemData.
                        onClickLikeListener.clickLike(holder.ivLike, itemData, position);
                    }
                }
            };
            holder.llLike.setOnClickListener(onSingleClickListener);
        }
        QhGoodsCommentBean.VotesBean votes = qhGoodsCommentBean.getVotes();
        int good = 0;
        if (votes != null) {
            String goodStr = votes.getGood();
            // A null or non-numeric count throws NumberFormatException. It is caught and leaves
            // good at 0, which shows the "赞" label instead of a number. Zero and negative counts
            // show the same label.
            try {
                good = Integer.parseInt(goodStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.tvLikeNumber.setText(good > 0 ? String.valueOf(good) : "赞");
    }

    /**
     * Sizes the picture strip so one thumbnail fills about 1/4.1 of the width left after 50dp,
     * plus 20dp of vertical padding. For example, a 1080px screen where dp2px returns 150 and 60
     * gives 930 / 4.1 = 226 after truncation, so the strip is 286px tall.
     */
    public void setCommentPictures(List<QhGoodsCommentBean.PictureBean> pictures, String comment, RecyclerView rv) {
        if (pictures != null && !pictures.isEmpty()) {
            rv.setVisibility(View.VISIBLE);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int realWidth = screenWidth - QhDisplayHelper.dp2px(context, 50);
            float parts = 4.1f;
            int singlePicHeight = (int) (realWidth / parts);// 单张评论图片宽高
            int paddingTopBottom = QhDisplayHelper.dp2px(context, 20);
            int rvHeight = singlePicHeight + paddingTopBottom;
            ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
            int height = layoutParams.height;
            // The layout params are reassigned only when the height changes, so binding a recycled
            // row of the same size does not request a new layout.
            if (height != rvHeight) {
                layoutParams.height = rvHeight;
                rv.setLayoutParams(layoutParams);
            }
            RecyclerView.Adapter pictureAdapter = rv.getAdapter();
            // A recycled strip reuses its adapter through update. The layout manager, item
            // decoration and adapter are set up only once per RecyclerView, because
            // addItemDecoration appends decorations and would stack spacing on every bind.
            if (pictureAdapter instanceof HorizontalPictureAdapter) {
                ((HorizontalPictureAdapter) pictureAdapter).update(comment, pictures);
            } else {
                HorizontalPictureAdapter adapter = new HorizontalPictureAdapter(context, comment, pictures);
                rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rv.addItemDecoration(new HorizontalPictureAdapter.ID(context));
                rv.setAdapter(adapter);
            }
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * Produces the display name in priority order: the anonymous label, then the masked nickname,
     * then the masked mobile number. The result is never null and is an empty string only if
     * mobile masking throws.
     */
    public static String getCommentPersonName(QhGoodsCommentBean qhGoodsCommentBean) {
        // 顾客名称
        String commentPersonName = "";
        // The anonymous label is used when isAnony equals "01", or when both the nickname and the
        // mobile number are empty.
        if ("01".equals(qhGoodsCommentBean.getIsAnony()) || (TextUtils.isEmpty(qhGoodsCommentBean.getNickName()) && TextUtils.isEmpty(qhGoodsCommentBean.getMobile()))) {
            commentPersonName = "匿名用户";
        } else if (!TextUtils.isEmpty(qhGoodsCommentBean.getNickName())) {// 昵称为两个字，第二个字隐藏；昵称超过两个字，中间隐藏
            char[] chars = qhGoodsCommentBean.getNickName().toCharArray();
            // 展示名称的方式
            StringBuilder personNameBuilder = new StringBuilder();
            // Masking by char count: "AB" gives "A*", "ABCD" gives "A**D", and a one-char name is
            // shown unchanged. Chars are UTF-16 units, so a character outside the BMP counts as
            // two.
            if (chars.length == 2) {
                personNameBuilder.append(chars[0]);
                personNameBuilder.append("*");
            } else if (chars.length > 2) {
                for (int i = 0; i < chars.length; i++) {
                    if (i == 0 || i == chars.length - 1) {
                        personNameBuilder.append(chars[i]);
                    } else {
                        personNameBuilder.append("*");
                    }
                }
            } else {
                personNameBuilder.append(chars);
            }
            commentPersonName = personNameBuilder.toString();
        } else {
            // The mobile branch is reached only when the nickname is empty and the mobile number
            // is not.
            String mobile = qhGoodsCommentBean.getMobile();
            try {
                // Hides the middle four digits of each 3+4+4 digit run, for example "12345678901"
                // becomes "123****8901". A string without such a run is returned unchanged.
                commentPersonName = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return commentPersonName;
    }

    /**
     * Matches the score as an exact string from "1" to "5" and lights that many stars from the
     * left. Null, "0", "4.5", or any other text leaves all five gray.
     */
    public static void setCommentScoreStar(QhGoodsCommentBean qhGoodsCommentBean, ImageView ivRating1, ImageView ivRating2, ImageView ivRating3, ImageView ivRating4, ImageView ivRating5) {
        String score = qhGoodsCommentBean.getScore();
        if (TextUtils.equals("1", score)) {
            ivRating1.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating2.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating3.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating4.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating5.setImageResource(R.drawable.qh_icon_star_gray);
        } else if (TextUtils.equals("2", score)) {
            ivRating1.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating2.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating3.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating4.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating5.setImageResource(R.drawable.qh_icon_star_gray);
        } else if (TextUtils.equals("3", score)) {
            ivRating1.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating2.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating3.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating4.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating5.setImageResource(R.drawable.qh_icon_star_gray);
        } else if (TextUtils.equals("4", score)) {
            ivRating1.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating2.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating3.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating4.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating5.setImageResource(R.drawable.qh_icon_star_gray);
        } else if (TextUtils.equals("5", score)) {
            ivRating1.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating2.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating3.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating4.setImageResource(R.drawable.qh_icon_star_yellow);
            ivRating5.setImageResource(R.drawable.qh_icon_star_yellow);
        } else {
            ivRating1.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating2.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating3.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating4.setImageResource(R.drawable.qh_icon_star_gray);
            ivRating5.setImageResource(R.drawable.qh_icon_star_gray);
        }
    }

    /**
     * Returns the comment text when it is not empty. Otherwise it derives a label from the score:
     * 4 or more gives "好评！", 3 gives "中评！", and anything else gives "差评！". That last case includes
     * an unparseable score, which stays at 0.
     */
    public static String getCommmentContent(QhGoodsCommentBean qhGoodsCommentBean) {
        String commentContent = qhGoodsCommentBean.getComments();
        if (TextUtils.isEmpty(commentContent)) {
            int score = 0;
            try {
                score = Integer.parseInt(qhGoodsCommentBean.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (score >= 4) {
                commentContent = "好评！";
            } else if (score == 3) {
                commentContent = "中评！";
            } else {
                commentContent = "差评！";
            }
        }
        return commentContent;
    }

    /**
     * The footer has two states chosen by ItemData.loading: a white row with the rotating image
     * while more data loads, or a gray row with the bottom image once loading is off.
     */
    private void bindBottom(BottomVH holder, ItemData itemData) {
        if (itemData.isLoading()) {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.llLoading.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.qh_rotate_loading_ring);
            Animation animation2 = holder.ivStarLoading.getAnimation();
            // If the image already holds an animation from an earlier bind, it is restarted.
            // Otherwise the freshly loaded ring animation is started.
            if (animation2 == null) {
                holder.ivStarLoading.startAnimation(animation);
            } else {
                animation2.start();
            }
            // INVISIBLE rather than GONE keeps the space reserved, so the footer's height does not
            // change when it switches between the two states.
            holder.ivScrollBottom.setVisibility(View.INVISIBLE);
        } else {// 没有更多数据了
            holder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            holder.llLoading.setVisibility(View.INVISIBLE);
            holder.ivScrollBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored type unchanged, which onCreateViewHolder then receives as viewType.
        return mDatas.get(position).getType();
    }

    /**
     * One row of the list. type selects the layout. qhGoodsCommentBean must be non-null for
     * TYPE_COMMENT rows because bindComment reads it directly. loading is read only for
     * TYPE_BOTTOM rows.
     */
    public static class ItemData {
        int type;
        QhGoodsCommentBean qhGoodsCommentBean;
        boolean loading;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public QhGoodsCommentBean getQhGoodsCommentBean() {
            return qhGoodsCommentBean;
        }

        public void setQhGoodsCommentBean(QhGoodsCommentBean qhGoodsCommentBean) {
            this.qhGoodsCommentBean = qhGoodsCommentBean;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * Looks up all comment-row child views once at creation, so binds only set their contents.
     */
    static class CommentVH extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvPersonHead;// 用户头像
        TextView tvPersonName;// 用户昵称
        ImageView ivRating1;
        ImageView ivRating2;
        ImageView ivRating3;
        ImageView ivRating4;
        ImageView ivRating5;
        TextView tvCommentDay;// 日期
        TextView tvCommentTag;// 标签
        TextView tvCommentContent;// 内容
        RecyclerView rvCommentPic;// 图片
        TextView tvCustomerServiceAnswer;// 客服回答
        TextView tvTimeInterval;// 间隔时间、追评评论：
        TextView tvCommentContentAgain;// 追评内容
        TextView tvCustomerServiceAnswerAgain;// 追评客服回答
        LinearLayout llLike;// 点赞
        ImageView ivLike;// 点赞
        TextView tvLikeNumber;// 点赞

        public CommentVH(View itemView) {
            super(itemView);
            sdvPersonHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_person_head);
            tvPersonName = (TextView) itemView.findViewById(R.id.tv_person_name);
            ivRating1 = (ImageView) itemView.findViewById(R.id.iv_rating_1);
            ivRating2 = (ImageView) itemView.findViewById(R.id.iv_rating_2);
            ivRating3 = (ImageView) itemView.findViewById(R.id.iv_rating_3);
            ivRating4 = (ImageView) itemView.findViewById(R.id.iv_rating_4);
            ivRating5 = (ImageView) itemView.findViewById(R.id.iv_rating_5);
            ivRating5 = (ImageView) itemView.findViewById(R.id.iv_rating_5);
            tvCommentDay = (TextView) itemView.findViewById(R.id.tv_comment_day);
            tvCommentTag = (TextView) itemView.findViewById(R.id.tv_comment_tag);
            tvCommentContent = (TextView) itemView.findViewById(R.id.tv_comment_content);
            rvCommentPic = (RecyclerView) itemView.findViewById(R.id.rv_comment_pic);
            tvCustomerServiceAnswer = (TextView) itemView.findViewById(R.id.tv_customer_service_answer);
            tvTimeInterval = (TextView) itemView.findViewById(R.id.tv_time_interval);
            tvCommentContentAgain = (TextView) itemView.findViewById(R.id.tv_comment_content_again);
            tvCustomerServiceAnswerAgain = (TextView) itemView.findViewById(R.id.tv_customer_service_answer_again);
            llLike = (LinearLayout) itemView.findViewById(R.id.ll_like);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
            tvLikeNumber = (TextView) itemView.findViewById(R.id.tv_like_number);
        }
    }

    /**
     * Holds the footer's two alternative layouts and the image that carries the rotation
     * animation.
     */
    static class BottomVH extends RecyclerView.ViewHolder {

        LinearLayout llLoading;// 加载布局
        ImageView ivStarLoading;// 旋转图片
        ImageView ivScrollBottom;// 滑到底部布局

        public BottomVH(View itemView) {
            super(itemView);
            llLoading = (LinearLayout) itemView.findViewById(R.id.ll_loading);
            ivStarLoading = (ImageView) itemView.findViewById(R.id.iv_star_loading);
            ivScrollBottom = (ImageView) itemView.findViewById(R.id.iv_scroll_bottom);
        }
    }

    // 点赞点击回调
    public interface OnClickLikeListener {
        void clickLike(View view, CommentTabAdapter.ItemData itemData, int position);
    }

    /**
     * Read at tap time rather than at bind time, so a listener set after the rows are bound still
     * receives their taps.
     */
    private OnClickLikeListener onClickLikeListener;

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.onClickLikeListener = onClickLikeListener;
    }

}
