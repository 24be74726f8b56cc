package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

/**
 * Description: 计算
 */
public interface CalculateAdapterHeight {
    /**
     *
     * @param heightArr 计算出需要的高度
     */
    void calculateHeight(int[] heightArr);
}
