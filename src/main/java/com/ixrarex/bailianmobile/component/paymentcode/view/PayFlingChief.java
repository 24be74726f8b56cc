/*
 * Attaches fling-to-dismiss to one view. A GestureDetector turns touch input into a direction, and
 * dismiss checks it against the allowed directions and the Actions callback. If both allow it, the
 * view slides off by its own size while fading out, and onDismissed is called when the animation
 * ends.
 */
package com.ixrarex.bailianmobile.component.paymentcode.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 让一张卡片可以按允许的方向甩出：甩动或 {@link #dismiss(Direction)} 时先问 onDismiss，
 * 同意后卡片移出，再回调 onDismissed
 */
public class PayFlingChief {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private static final long DURATION = 200;

    private final View view;
    private final Direction[] directions;
    private final PayFlingChiefListener.Actions actions;

    public PayFlingChief(View view, Direction[] directions, PayFlingChiefListener.Actions actions) {
        this.view = view;
        this.directions = directions;
        this.actions = actions;
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture at the first touch; without it the detector
                // would not see the rest of the events and onFling would never fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Direction direction;
                // The faster axis decides: velocity (-800, 300) gives LEFT. An exact tie falls to
                // the vertical axis, where positive Y means BOTTOM.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    direction = velocityX > 0 ? Direction.RIGHT : Direction.LEFT;
                } else {
                    direction = velocityY > 0 ? Direction.BOTTOM : Direction.TOP;
                }
                return dismiss(direction);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    /**
     * 向 direction 移出卡片；方向不允许或 onDismiss 拒绝时返回 false
     */
    public boolean dismiss(Direction direction) {
        if (!allowed(direction) || actions == null || !actions.onDismiss(direction, view)) {
            return false;
        }
        // Uses the current size, so a 300-pixel-wide card dismissed RIGHT moves 300 pixels beyond
        // any existing translation.
        float x = direction == Direction.LEFT ? -view.getWidth() : direction == Direction.RIGHT ? view.getWidth() : 0;
        float y = direction == Direction.TOP ? -view.getHeight() : direction == Direction.BOTTOM ? view.getHeight() : 0;
        view.animate().translationXBy(x).translationYBy(y).alpha(0).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The boolean returned by onDismissed is ignored.
                actions.onDismissed(view);
            }
        });
        return true;
    }

    private boolean allowed(Direction direction) {
        for (Direction d : directions) {
            if (d == direction) {
                return true;
            }
        }
        return false;
    }
}
