/*
 * Holds the preload id for a goods page and wires a list presenter to the preloader. The static
 * preLoad call starts four data loaders for one URL as a single group and returns the id that the
 * presenter and the UI managers use to refresh or listen to that group. The presenter also keeps a
 * list-or-grid flag and passes it to its combine container, both when the container is created and
 * each time the flag is flipped.
 */
package com.talnonor.suitablegoods.presenter;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.AbstractPresenter;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.ICombinesProvider;

import com.billy.android.preloader.PreLoader;
import com.talnonor.suitablegoods.container.SuitableCombineContainer;
import com.talnonor.suitablegoods.dataloader.SuitableFilterCategoryDataLoader;
import com.talnonor.suitablegoods.dataloader.SuitableParamsDataLoader;
import com.talnonor.suitablegoods.dataloader.SuitableSearchGoodsDataLoader;
import com.talnonor.suitablegoods.dataloader.SuitableShopGoodsDataLoader;

public class SuitablePresenter extends AbstractPresenter {

    private SuitableCombineContainer mCombineContainer;
    private boolean mCheckStyle = false;


    public SuitablePresenter(int key) {
        super(key);
    }

    /**
     * The returned id groups all four loaders, so a single refresh or listen call can reach every
     * loader started here.
     */
    public static int preLoad(String url, Context context) {
        return PreLoader.preLoad(new SuitableParamsDataLoader(url),
                new SuitableShopGoodsDataLoader(url),
                new SuitableSearchGoodsDataLoader(url, context),
                new SuitableFilterCategoryDataLoader(url));
    }

    @Override
    public void visitNet(boolean b) {
        // The flag is ignored; every loader grouped under the inherited mKey is reloaded.
        PreLoader.refresh(mKey);
    }

    @Override
    public void loadMore() {
        super.loadMore();
    }

    @Override
    protected ICombinesProvider provideCombinesProvider() {
        // The container is created with the current flag, so a flag flipped earlier carries into a
        // new container.
        mCombineContainer = new SuitableCombineContainer(mCheckStyle);
        return mCombineContainer;
    }

    /**
     * Flips the style flag and pushes the new value into the container; callers read the new value
     * with isCheckStyle afterwards. Nothing happens, and the flag stays as it is, until
     * provideCombinesProvider has created the container.
     */
    public void resetCombines()
    {
        if (mCombineContainer == null)
            return;

        if (mCheckStyle)
        {
            mCheckStyle = false;
            mCombineContainer.resetCombines(mCheckStyle);

        }else {
            mCheckStyle = true;
            mCombineContainer.resetCombines(mCheckStyle);
        }
    }

    public boolean isCheckStyle()
    {
        return mCheckStyle;
    }

}
