/*
 * Holds one cancellation flag for a request; cancel() sets it, isCanceled() reports it, and
 * same-package or subclass code can reset it through setCanceled.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.cnetwork;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

public class CNetworkApiCall implements ApiCall {

    private boolean canceled = false;

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    protected void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    @Override
    public void cancel() {
        this.canceled = true;
    }

}
