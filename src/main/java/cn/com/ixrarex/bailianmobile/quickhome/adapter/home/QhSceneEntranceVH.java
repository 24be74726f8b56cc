/*
 * Wires the two scene-entrance buttons of the home page, membership code and scan-to-buy, to the
 * home click listener. The row shows no bound data, so binding only sets the two click listeners.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.view.View;
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 首页场景入口（会员码、扫码购）
 */

public class QhSceneEntranceVH extends QhBaseHomeViewHolder {
    private static final String TAG = "SceneEntrance";

    public static final int LAYOUT_ID = R.layout.item_qh_home_scene_entrance;

    private LinearLayout llMemberCode;
    private LinearLayout llScanCodeBuy;

    public QhSceneEntranceVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        llMemberCode = view.findViewById(R.id.ll_member_code);
        llScanCodeBuy = view.findViewById(R.id.ll_scan_code_buy);
    }

    @Override
    public void onBindViewHolder(QhHomeItem data, int position) {
        // Listeners are set again on every bind. The home listener is fetched at click time, so a
        // tap while none is set does nothing.
        llMemberCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickMembershipCode();
                }
            }
        });

        llScanCodeBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickScanCodeBuy();
                }
            }
        });
    }
}
