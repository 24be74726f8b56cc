/*
 * WebTitle.onMoreClick posts this on the default EventBus, with the tapped more view as the
 * anchor.
 */
package com.yk.webcontent.eventbusevent;

import android.view.View;

/**
 * 标题栏的「更多」被点击：网页页面在 view 下方弹出回首页（或网页设置的资讯）
 */
public class GoHomeEvent {

    public View view;

    public GoHomeEvent(View view) {
        this.view = view;
    }
}
