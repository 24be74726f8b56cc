/*
 * Supplies the floor manager with a one-element list holding a new SuitableGoodsCombine on each
 * createCombines call, built from the row number and the range-queue flag given to the
 * constructor. The container keeps the most recent combine so that resetCombines can change its
 * flag later. For that reason, createCombines must have run at least once before resetCombines is
 * called.
 */
package com.talnonor.suitablegoods.container;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.ICombinesProvider;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IFloorCombine;

import com.talnonor.suitablegoods.combines.SuitableGoodsCombine;

import java.util.ArrayList;
import java.util.List;

public class SuitableCombineContainer implements ICombinesProvider {

    private boolean mRangeQueue;
    private SuitableGoodsCombine mSuitableGoodsCombine;

    public SuitableCombineContainer(boolean rangeQueue) {
        mRangeQueue = rangeQueue;
    }

    @Override
    public List<IFloorCombine> createCombines(int row) {

        List<IFloorCombine> combines = new ArrayList<>();

        // Overwrites any earlier combine, so resetCombines affects only the one from the latest
        // call.
        mSuitableGoodsCombine = new SuitableGoodsCombine(row,mRangeQueue);
        combines.add(mSuitableGoodsCombine);

        return combines;
    }


    public void resetCombines(boolean rangeQueue) {
        // The new flag goes to the existing combine; the value stored in mRangeQueue is not
        // updated.
        mSuitableGoodsCombine.setRangeQueue(rangeQueue);
    }
}
