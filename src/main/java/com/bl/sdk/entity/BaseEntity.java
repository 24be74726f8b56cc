/*
 * Deprecated observable entity base; toJson passes itself to Checker.check, then serialises with a
 * default Gson, which skips transient createCause.
 */
package com.bl.sdk.entity;

import android.databinding.BaseObservable;

import com.bl.sdk.utils.Checker;
import com.google.gson.Gson;

/**
 * 基础实体类
 */
@Deprecated
public class BaseEntity extends BaseObservable {

    public transient String createCause;

    /**
     * 检查并返回json
     */
    public String toJson() {
        Checker.check(this);
        return new Gson().toJson(this);
    }
}
