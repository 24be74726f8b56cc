/*
 * A loading spinner that inflates a ring image into itself and rotates it with an animation loaded
 * once and reused. Callers start and stop the spin explicitly with startAnimation and
 * stopAnimation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 加载Loading View
 *
 */
public class QhLoadingRingView extends RelativeLayout {
    private View ivLoadingRing;
    private Animation loadingAnim;

    public QhLoadingRingView(Context context) {
        this(context, null);
    }

    public QhLoadingRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QhLoadingRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_qh_loading_ring, this);

        ivLoadingRing = findViewById(R.id.iv_loading_ring);
        loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.qh_rotate_loading_ring);
        // The linear interpolator replaces whatever the animation resource sets, so the ring turns
        // at a constant speed with no easing between cycles.
        loadingAnim.setInterpolator(new LinearInterpolator());
    }

    public void startAnimation() {
        ivLoadingRing.startAnimation(loadingAnim);
    }

    public void stopAnimation() {
        // Cancels only an animation that has not ended; one that has already finished is left
        // alone.
        if (loadingAnim != null && !loadingAnim.hasEnded()) {
            loadingAnim.cancel();
        }
    }
}
