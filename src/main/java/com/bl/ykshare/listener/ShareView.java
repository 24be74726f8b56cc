package com.bl.ykshare.listener;

/**
 * Callbacks from ShareModule; a view collected by the time a request answers gets no callback.
 */
public interface ShareView {
    void isRRHMember(boolean isMember);

    void joinRRHStatus(boolean isSuccess, String msg);

}
