/*
 * Contract for a chain node that receives a ShareEntity and can hand it on to its successor.
 */
package com.bl.ykshare.listener;

import com.bl.ykshare.module.ShareEntity;

public interface OnChainListener {
    void onChain(ShareEntity share);

    OnChainListener setChainListener(OnChainListener currentant);

    void executeNext(ShareEntity entity);

    OnChainListener next();
}
