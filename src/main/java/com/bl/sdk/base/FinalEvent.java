package com.bl.sdk.base;

/**
 * 用于EventBus通信
 */
public final class FinalEvent {


}
