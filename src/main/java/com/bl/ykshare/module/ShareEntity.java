/*
 * Mutable holder of everything one share needs: text, link, an icon in several forms (URL, raw
 * resource, bytes, bitmap, local path), image lists, mini program fields and the raw JSON
 * parameters. isSaleMan is read from the logged-in user each time an instance is constructed.
 * clone makes a shallow copy except for property, which is parsed again into a separate
 * JSONObject, so edits to one copy's JSON do not reach the other.
 */
package com.bl.ykshare.module;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.RawRes;

import com.bl.ykshare.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分享实体类
 */
public class ShareEntity implements Cloneable {
    public int subType = 0;
    public String title;
    public String content;
    public String commonTitle;
    public String commonDesc;
    /**
     * 注意：
     * 图标地址参数 imageUrl/imgUrl/goodsId
     * 图标地址对应多种情况：如链接 商品id 等情况，直接从原map取出
     */
    public String iconUrl;
    public String url;
    public String linkTxt;
    @RawRes
    public int iconRes;
    @Deprecated
    public String rrhPoints;
    public ArrayList<Uri> imgUri;
    public List<Bitmap> bitmapList;
    public JSONObject property;
    public byte[] iconByte;
    public Bitmap bitmap;
    public boolean isSaleMan = ShareUtils.isSalesMan();
    public String imagePath;

    /**
     * 小程序所需要参数
     */
    public String miniPath;
    public String miniExtra;
    public String miniUserName;
    public int miniType; // 用来小程序

    @Override
    public ShareEntity clone() {
        ShareEntity shareEntity;
        try {
            // super.clone shares the lists, bitmaps and byte array with the original; only
            // property is copied in depth below.
            shareEntity = (ShareEntity) super.clone();
            if (property != null) {
                shareEntity.property = new JSONObject(property.toString());
            }
        } catch (Exception e) {
            // If copying fails, a blank entity is returned instead of null, so every field of the
            // original is lost.
            shareEntity = new ShareEntity();
            e.printStackTrace();
        }
        return shareEntity;
    }
}
