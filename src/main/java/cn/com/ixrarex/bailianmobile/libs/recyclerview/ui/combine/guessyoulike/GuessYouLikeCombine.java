/*
 * Floor combine for guess-you-like that passes every load to the adapter given at construction,
 * and passes itself along so the adapter can fill this floor.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.guessyoulike;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.ILoadMore;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.AbstractFloorCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IUI;

public class GuessYouLikeCombine extends AbstractFloorCombine implements ILoadMore {

    private IGuessYouLikeAdapter mIGuessYouLikeAdapter;

    public GuessYouLikeCombine(int key, @NonNull IGuessYouLikeAdapter adapter) {
        super(key);
        mIGuessYouLikeAdapter = adapter;
    }

    @Override
    protected void onUIReady(IUI ui, boolean isWrappedByOtherCombine) {
        // When another combine wraps this one, the first load is left to the wrapper, so only an
        // unwrapped combine calls onRefresh here.
        if (isWrappedByOtherCombine) {
            return;
        }
        mIGuessYouLikeAdapter.onRefresh(ui, this);
    }

    @Override
    public void onLoadMore(IUI ui) {
        mIGuessYouLikeAdapter.onLoadMore(ui, this);
    }
}
