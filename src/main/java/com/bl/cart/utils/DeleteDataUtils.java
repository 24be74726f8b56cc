/*
 * Combines two ReadyToDeleteData sources, either of which may be null, into a total count, a
 * merged goods list, or a check of whether a single deleted item is a combination item. Each
 * method treats a null source as empty, so callers may pass one source and null.
 */
package com.bl.cart.utils;

import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.request.ReadyToDeleteData;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除数据工具，返回商品数量等
 */

public class DeleteDataUtils {

    //判断删除的商品是否是组合商品
    public static boolean isCompose(ReadyToDeleteData readyToDeleteData1, ReadyToDeleteData readyToDeleteData2){
        int toTalDeleteSize=getTotalDeleteSize(readyToDeleteData1,readyToDeleteData2);
        //如果删除的数据大于1，不是组合商品
        if(toTalDeleteSize>1) {
            return false;
        }
        if(null!=readyToDeleteData1){
            List<BLDeleteGoods> blDeleteGoodsList=readyToDeleteData1.getGoods();
            if(null!=blDeleteGoodsList && blDeleteGoodsList.size()>0){
                BLDeleteGoods blDeleteGoods=blDeleteGoodsList.get(0);
                if(blDeleteGoods.isCompose()){
                    return true;
                }
            }
        }
        if(null!=readyToDeleteData2){
            List<BLDeleteGoods> blDeleteGoodsList=readyToDeleteData2.getGoods();
            if(null!=blDeleteGoodsList && blDeleteGoodsList.size()>0){
                BLDeleteGoods blDeleteGoods=blDeleteGoodsList.get(0);
                if(blDeleteGoods.isCompose()){
                    return true;
                }
            }
        }
        return false;
    }

    //获取总删除数量
    public static int getTotalDeleteSize(ReadyToDeleteData readyToDeleteData1, ReadyToDeleteData readyToDeleteData2){
        // Sums size() of each non-null source; for example, sizes 2 and null give 2.
        int toTalDeleteSize=0;
        if(null!=readyToDeleteData1){
            toTalDeleteSize=toTalDeleteSize+readyToDeleteData1.size();
        }
        if(null!=readyToDeleteData2){
            toTalDeleteSize=toTalDeleteSize+readyToDeleteData2.size();
        }
        return toTalDeleteSize;
    }

    //获取从两个数据源拿到的要删除的所有商品数据
    public static List<BLDeleteGoods> getTotalDeleteGoods(ReadyToDeleteData readyToDeleteData1, ReadyToDeleteData readyToDeleteData2){
        List<BLDeleteGoods> blDeleteGoodsList=new ArrayList<>();
        // The size() check skips a source whose size is zero, so its getGoods() list is not added
        // even when it is non-null.
        if(null!=readyToDeleteData1 && readyToDeleteData1.size()>0){
            blDeleteGoodsList.addAll(readyToDeleteData1.getGoods());
        }
        if(null!=readyToDeleteData2 && readyToDeleteData2.size()>0){
            blDeleteGoodsList.addAll(readyToDeleteData2.getGoods());
        }
        return blDeleteGoodsList;
    }
}
