/*
 * Holds the view type numbers for floors: two small title codes, and floor types whose values are
 * layout resource ids themselves, so the same value can serve as both the view type and the layout
 * id.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

public interface FloorViewType {
    /**
     * These two are plain codes rather than layout ids.
     */
    int VIEW_TYPE_TITLE_TEXT = 1;//文字型
    int VIEW_TYPE_TITLE_IMAGE = 2;//图片型

    /**
     * 标题情况Start
     */
    int FLOOR_VIEW_TYPE_TITLE_ONE = R.layout.floor_title_one;
    int FLOOR_VIEW_TYPE_TITLE_TWO = R.layout.floor_title_two;
    /**
     * 标题情况End
     */


    /**
     * 活动情况Start
     */
    int FLOOR_VIEW_TYPE_BANNER = R.layout.floor_banner;
    int FLOOR_VIEW_TYPE_ONE = R.layout.floor_icons;
    int FLOOR_VIEW_TYPE_TWO = R.layout.floor_hoz_goods;//左一右二纯商品水平滑动
    int FLOOR_VIEW_TYPE_THREE = R.layout.floor_three_act;//左一右二纯活动
    int FLOOR_VIEW_TYPE_FOUR = R.layout.floor_image_hoz_goods;//图片少量（1-4个，1-2行）商品水平滑动
    int FLOOR_VIEW_TYPE_FIVE = R.layout.floor_image_hoz_act;//图片少量（1-4个）活动水平滑动
    int FLOOR_VIEW_TYPE_SIX = R.layout.floor_hoz_brand;//商品品牌水平滑动

    int FLOOR_VIEW_TYPE_EIGHT = R.layout.floor_two_act;//左右2单排
    int FLOOR_VIEW_TYPE_ENDING = R.layout.floor_ending_icon;//结束
    int FLOOR_VIEW_TYPE_NINE = R.layout.floor_single_icon;
    int FLOOR_VIEW_TYPE_TEN = R.layout.floor_two_goods_v2;//2个商品
    int BLANK = R.layout.floor_blank;//占位的


}
