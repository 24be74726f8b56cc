package com.bl.ykshare.listener;

/**
 * Callbacks from ShareModule; a null view at callback time throws.
 */
public interface ShareView {
    void isRRHMember(boolean isMember);

    void joinRRHStatus(boolean isSuccess, String msg);

}
