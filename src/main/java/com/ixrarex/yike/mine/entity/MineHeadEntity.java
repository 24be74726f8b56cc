/*
 * Carries one media URL string, exposed both as a public field and through accessors.
 */
package com.ixrarex.yike.mine.entity;

public class MineHeadEntity {

    public String mediaCephUrl;

    public String getMediaCephUrl() {
        return mediaCephUrl;
    }

    public void setMediaCephUrl(String mediaCephUrl) {
        this.mediaCephUrl = mediaCephUrl;
    }

}
