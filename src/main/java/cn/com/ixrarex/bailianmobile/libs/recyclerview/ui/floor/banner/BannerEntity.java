/*
 * Holds the resource behind a banner floor and derives from its advList the image URL list the
 * banner shows, plus lookups by position of the ad bean or its JSON form. The lookups return null
 * when no resource or an empty list is set. The URL list is built on the first getUrls call and
 * cached.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.OtherResourceBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BannerEntity {

    public OtherResourceBean bannerResource;

    /**
     * Filled by getUrls. Once it is non-empty, later calls return it unchanged without rereading
     * bannerResource.
     */
    List<String> urls = new ArrayList<>();

    public void setBannerResource(OtherResourceBean bannerResource) {
        this.bannerResource = bannerResource;
    }

    public AdvListBean getAdvListBean(int position) {
        if (bannerResource == null) {
            return null;
        }
        List<AdvListBean> advList = bannerResource.advList;
        if (advList == null || advList.size() == 0) {
            return null;
        }
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return advList.get(position);
    }

    public String getJumpInfoByIndex(int position) {
        if (bannerResource == null) {
            return null;
        }
        List<AdvListBean> advList = bannerResource.advList;
        if (advList == null || advList.size() == 0) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(advList.get(position));
    }

    public List<String> getUrls() {
        if (urls.size() > 0) {
            return urls;
        }
        if (bannerResource == null) {
            return urls;
        }
        List<AdvListBean> advList = bannerResource.advList;
        if (advList == null || advList.size() == 0) {
            return urls;
        }
        for (AdvListBean advListBean: advList) {
            // Falls back to mediaUrl when picUrl is null or empty. The result is added even if it
            // is also empty, so each URL keeps the index of its bean in advList.
            String url = advListBean.picUrl;
            if (TextUtils.isEmpty(url)) {
                url = advListBean.mediaUrl;
            }
            urls.add(url);
        }
        return urls;
    }

}
