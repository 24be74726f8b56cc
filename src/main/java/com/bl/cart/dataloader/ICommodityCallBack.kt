/*
 * Empty common supertype of IBlCallBack and IQhCallBack.
 */
package com.bl.cart.dataloader

interface ICommodityCallBack {
}
