package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhFailGoodsListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;
import java.util.Map;

public class QhImageUtils {

    /**
     * 获取图片URL
     */
    public static String getImgUrl(QhGoodsInfoBean goods) {
        String path = null;
        try {
            // pic is used only when it is a Map whose "10006" entry is a non-empty list. Any other
            // shape, or a cast failure caught below, leaves the result null.
            if (goods.getPic() instanceof Map) {
                Map<?, ?> paths = (Map<?, ?>) goods.getPic();
                if (paths.get("10006") != null && ((List<?>) paths.get("10006")).size() != 0) {
                    path = (String) ((List<?>) paths.get("10006")).get(0);
                }
            }
        } catch (Throwable e) {
        }
        return path;
    }

    /**
     * 获取Fresco图像url
     * 为空时使用默认图
     */
    public static String getFrescoImaUrlWithDefaultImage(QhGoodsInfoBean goods) {
        String imgUrl = getFrescoImaUrlWithoutDefaultImage(goods);
        if (TextUtils.isEmpty(imgUrl)) {
            return "res://quickhome/" + R.drawable.emoj_helpless;
        }
        return imgUrl;
    }

    /**
     * 获取图像url, 不设置默认图,防止设置默认图占位的情况
     */
    @Nullable
    public static String getFrescoImaUrlWithoutDefaultImage(QhGoodsInfoBean goods) {
        // A non-empty picOfSpec5 wins; otherwise the pic map is consulted, so a goods bean with
        // neither gives null.
        String imgUrl = goods != null 
                ? TextUtils.isEmpty(goods.getPicOfSpec5()) ? getImgUrl(goods) : goods.getPicOfSpec5() 
                : null;
        return imgUrl;
    }

    /**
     * 获取图像url, 为空时使用默认占位图
     */
    @Nullable
    public static String getFrescoImgUrlWithoutDefaultImage(QhFailGoodsListBean goods) {
        // Despite its name, this overload never returns null: a missing bean or an empty URL gives
        // the placeholder.
        String imgUrl = goods != null && !TextUtils.isEmpty(goods.getGoodsPicUrl()) 
                ? goods.getGoodsPicUrl() 
                : "res://quickhome/" + R.drawable.qh_default_placeholder;
        return imgUrl;
    }
    
    /**
     * 获取图像url, 为空时使用默认占位图
     */
    @Nullable
    public static String getFrescoImgUrlWithoutDefaultImage(String url) {
        // The same rule applies to a bare URL: null or empty gives the placeholder.
        String imgUrl = TextUtils.isEmpty(url) 
                ? "res://quickhome/" + R.drawable.qh_default_placeholder : url;
        return imgUrl;
    }

    public static Uri getResourceImageUri(YkResourceEntity entity) {
        Uri uri = null;
        try {
            // getResourceImageUrl always returns a non-empty string, so this Uri comes from the
            // media URL, the picture URL or the placeholder.
            uri = Uri.parse(getResourceImageUrl(entity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    public static String getResourceImageUrl(YkResourceEntity entity) {
        String url = null;
        if (entity != null) {
            // mediaUrl takes priority over picUrl; the placeholder is used only when both are
            // empty.
            if (!TextUtils.isEmpty(entity.getMediaUrl())) {
                url = entity.getMediaUrl();
            } else if (!TextUtils.isEmpty(entity.getPicUrl())) {
                url = entity.getPicUrl();
            }
        }

        if (TextUtils.isEmpty(url)) {
            url = "res://quickhome/" + R.drawable.qh_default_placeholder;
        }
        
        return url;
    }
    
    /**
     * Same priority as getResourceImageUrl, but returns null instead of the placeholder.
     */
    public static String getResourceImageUrlWithoutDefaultImg(YkResourceEntity entity) {
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getMediaUrl())) {
                return entity.getMediaUrl();
            } else if (!TextUtils.isEmpty(entity.getPicUrl())) {
                return entity.getPicUrl();
            }
        }
        return null;
    }

    public static Uri getStoreLogoUri(YkStoreEntity entity) {
        Uri uri = null;
        if (entity != null && !TextUtils.isEmpty(entity.getLogo())) {
            try {
                uri = Uri.parse(entity.getLogo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This covers both a missing logo and a parse failure, so the result is never null.
        if (uri == null) {
            uri = Uri.parse("res://quickhome/" + R.drawable.qh_default_placeholder);
        }

        return uri;
    }
}
