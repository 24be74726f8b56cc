/*
 * Records one selected line's quantity and line total so that a running cart total and a running
 * item count can be raised or lowered by it; build it from string inputs, then pass each running
 * value through calcPrice and calcNum.
 */
package com.bl.cart.data;

import java.math.BigDecimal;

/**
 * 用于计算选中商品金额及数量的记录数据
 */

public class CalcInfo {
    private int num;//数量
    private BigDecimal price;//价格
    private boolean add;//是否为累加，否则扣减

    public CalcInfo(boolean add, String num, String price) {
        this.add = add;
        try {
            this.num = Integer.parseInt(num);
            // Stores the line total, not the unit price: num "3" and price "1.50" give 4.50, so
            // calcPrice("10") with add returns "14.50".
            this.price = new BigDecimal(price).multiply(new BigDecimal(num));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public String calcPrice(String priceAll) {
        if (price == null) {
            return priceAll;
        }
        BigDecimal big = new BigDecimal(priceAll);
        if (add) {
            return big.add(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return big.subtract(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public int calcNum(int numAll) {
        if (add) {
            return numAll + num;
        } else {
            return numAll - num;
        }
    }
}
