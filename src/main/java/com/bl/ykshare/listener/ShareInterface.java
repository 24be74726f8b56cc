/*
 * Shared constants: share type strings, action codes for the share menu, WeChat message type
 * codes, a minimum WeChat version and app identifiers.
 */
package com.bl.ykshare.listener;

public interface ShareInterface {
    String ShareDirect = "directShare";
    String ShareVue = "vueShare";
    String ShareCommon = "comShare";
    String ShareGoods = "newGoodsShare";
    String ShareRRH = "renShare";
    String ShareOldNew = "inviteNewShare";
    int ActionSession = 0; // 发送给朋友
    int ActionTimeline = 1; // 分享到朋友圈
    int ActionLink = 2;//分享链接
    int ActionQRCode = 3;//保存二维码
    int ActionDownload = 4;//下载海报
    /**
     * These message type values overlap the Action codes above, since both start at 0, so a bare
     * int does not say which set it belongs to.
     */
    int WXwebpage = 0;
    int WXimage = 1;
    int WXtext = 2;
    int WXminiprogram = 3;
    int WXPhotos = 5;
    int WXMinSupportVer = 0x21020001;
    String WXAppId = "YOUR_WX_APP_ID";
    String WXOriginalId = "YOUR_WX_ORIGINAL_ID";
}
