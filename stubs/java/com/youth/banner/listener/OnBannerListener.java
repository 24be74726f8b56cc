// Stand-in for the com.youth.banner library (1.4 API): only the members the app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
