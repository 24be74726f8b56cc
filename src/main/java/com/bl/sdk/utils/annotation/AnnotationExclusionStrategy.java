/*
 * Skips any field that carries Exclude, whatever its type, and never skips whole classes; it takes
 * effect only once registered on a GsonBuilder.
 */
package com.bl.sdk.utils.annotation;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Gson 跳过标注 {@link Exclude} 的字段
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Exclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
