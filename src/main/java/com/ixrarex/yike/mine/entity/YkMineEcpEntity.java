/*
 * Lists electronic cash accounts under root, each exposing its balance as a string. root is null
 * unless set, so callers should check it before iterating.
 */
package com.ixrarex.yike.mine.entity;

import java.util.List;

/**
 * 电子现金券账户
 */
public class YkMineEcpEntity {

    private List<EcpAccount> root;

    public List<EcpAccount> getRoot() {
        return root;
    }

    public static class EcpAccount {
        /**
         * 余额
         */
        private String bal;

        public String getBal() {
            return bal;
        }
    }
}
