/*
 * Shows the load-more floor: two images slide back and forth in opposite directions, repeating
 * without end. The slide distance comes from a dimension resource. Each bind cancels and drops the
 * previous animation set before building a new one, so a recycled holder does not stack
 * animations.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页楼层 加载更多 ViewHolder
 */

public class QhLoadMoreVH extends QhBaseHomeViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_home_load_more;
    private static final String TAG = "LoadMore";

    ImageView ivOrange;
    ImageView ivGreen;
    /**
     * Kept between binds only so that the next bind can cancel it.
     */
    AnimatorSet animatorSet;

    public QhLoadMoreVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivOrange = (ImageView) itemView.findViewById(R.id.iv_orange);
        ivGreen = (ImageView) itemView.findViewById(R.id.iv_green);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        List<Animator> animators = new ArrayList<>();
        // getDimensionPixelSize returns the distance in pixels, so it follows the screen density.
        int distance = itemView.getResources().getDimensionPixelSize(R.dimen.qh_home_load_more_distance);

        // Each cycle runs from 0 to distance and back to 0 over 2000 ms, then restarts forever;
        // the green image mirrors this with -distance.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ivOrange, "translationX", 0, distance, 0);
        objectAnimator1.setDuration(2000);
        objectAnimator1.setRepeatCount(Animation.INFINITE);
        objectAnimator1.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator1.start();
        animators.add(objectAnimator1);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ivGreen, "translationX", 0, -distance, 0);
        objectAnimator2.setDuration(2000);
        objectAnimator2.setRepeatCount(Animation.INFINITE);
        objectAnimator2.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator2.start();
        animators.add(objectAnimator2);

        // The same two animators are grouped into an AnimatorSet, and that set is what gets stored
        // for cancelling on the next bind.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }
}
