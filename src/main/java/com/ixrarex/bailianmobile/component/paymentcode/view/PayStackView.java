/*
 * Shows adapter items as a stack of cards and lets only the top card be flung away. Every change
 * to the adapter data, the listener or the allowed directions rebuilds the whole stack in
 * layoutCards. The rebuild reuses the previous card views by position and replaces the top card's
 * PayFlingChief.
 */
package com.ixrarex.bailianmobile.component.paymentcode.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 叠放的卡片：adapter 的第一项在最上面，可以甩出；下面的卡片依次向下错开
 */
public class PayStackView extends FrameLayout {

    private BaseAdapter adapter;
    private PayFlingChiefListener.Actions actions;
    private PayFlingChief.Direction[] directions = {PayFlingChief.Direction.BOTTOM};
    private PayFlingChief topChief;
    private final List<View> cards = new ArrayList<>();
    private final int offset;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutCards();
        }

        @Override
        public void onInvalidated() {
            layoutCards();
        }
    };

    public PayStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sixteen dp in pixels; at density 3 each lower card sits 48 pixels below the one above.
        offset = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering the old adapter keeps its data changes from rebuilding this stack.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        layoutCards();
    }

    public void setActionsListener(PayFlingChiefListener.Actions actions) {
        this.actions = actions;
        layoutCards();
    }

    public void setDirections(PayFlingChief.Direction[] directions) {
        this.directions = directions;
        layoutCards();
    }

    /**
     * 把最上面的卡片向 direction 移出
     */
    public void onClickDismissView(PayFlingChief.Direction direction) {
        if (topChief != null) {
            topChief.dismiss(direction);
        }
    }

    private void layoutCards() {
        removeAllViews();
        topChief = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View card = adapter.getView(i, i < cards.size() ? cards.get(i) : null, this);
            // Cancelling and resetting undo a previous fling, so a faded, moved card comes back in
            // place; clearing the touch listener leaves only the new top card flingable.
            card.animate().cancel();
            card.setTranslationX(0);
            card.setTranslationY(i * offset);
            card.setAlpha(1);
            card.setOnTouchListener(null);
            views.add(card);
        }
        cards.clear();
        cards.addAll(views);
        // Views are added last to first because a FrameLayout draws later children on top, which
        // puts item 0 above the rest.
        for (int i = count - 1; i >= 0; i--) {
            addView(views.get(i));
        }
        if (count > 0) {
            topChief = new PayFlingChief(views.get(0), directions, actions);
        }
    }
}
