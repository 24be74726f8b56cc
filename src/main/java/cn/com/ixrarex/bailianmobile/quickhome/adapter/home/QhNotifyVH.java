/*
 * Binds the home-page notice bar: each resource entity becomes one line of text for the
 * NoticeView, in list order. The view is re-initialised and given the new list on every bind. It
 * scrolls only when the item asks for rolling and there is more than one notice. A tap reports the
 * resource at the clicked index, which lines up with the text list because both follow the same
 * order.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.view.NoticeView;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部通知栏
 */

public class QhNotifyVH extends QhBaseHomeViewHolder {
    private static final String TAG = "Notify";

    public static final int LAYOUT_ID = R.layout.item_qh_home_notify;

    private NoticeView notify;

    public QhNotifyVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        notify = view.findViewById(R.id.notify);
    }

    @Override
    public void onBindViewHolder(QhHomeItem data, final int position) {
        // Held as final because the click callback indexes into this same list.
        final List<YkResourceEntity> resourceBeanList = data.getQhResourceBeans();

        List<String> barrageItems = new ArrayList<>();

        for (int i = 0; i < resourceBeanList.size(); i++) {
            YkResourceEntity qhResourceBean = resourceBeanList.get(i);
            barrageItems.add(getNotifyText(qhResourceBean));
        }

        notify.init();
        notify.setNoticeList(barrageItems);

        if (data.isNotifyRoll() && resourceBeanList.size() > 1) {
            notify.start();
        } else {
            notify.pause();
        }

        //点击事件
        notify.setOnItemClickListener(new NoticeView.OnItemClickListener() {
            @Override
            public void onItemClick(TextView textView, int currentIndex) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(resourceBeanList.get(currentIndex));
                }
            }
        });

    }

    /**
     * Joins the two picture descriptions with three spaces. Example: "A" and an empty second part
     * give "A   " with trailing spaces, and two empty parts give an empty line.
     */
    private String getNotifyText(YkResourceEntity qhResourceBean) {
        StringBuilder text = new StringBuilder();
        String imgDesc1 = qhResourceBean.getPicDesc1();
        String imgDesc2 = qhResourceBean.getPicDesc2();
        if (!TextUtils.isEmpty(imgDesc1)) {
            text.append(imgDesc1).append("   ");
        }
        if (!TextUtils.isEmpty(imgDesc2)) {
            text.append(imgDesc2);
        }
        return text.toString();
    }
}
