/*
 * Walks from the entity's runtime class up through its superclasses, stopping before Object, and
 * reads every declared field marked Necessary, private or inherited alike. Only null fails: an
 * empty string passes, and primitive fields are boxed, so they never fail. The first null field
 * found ends the walk.
 */
package com.bl.sdk.utils;

import com.bl.sdk.utils.annotation.annotations.CompleteCheck;

import java.lang.reflect.Field;

/**
 * 实体完整性检查
 */
public class Checker {

    /**
     * 标注 {@link CompleteCheck.Necessary} 的字段为空时抛出 IllegalStateException
     */
    public static void check(Object entity) {
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(CompleteCheck.Necessary.class)) {
                    continue;
                }
                // Needed to read private fields; any IllegalAccessException that still occurs is
                // rethrown as IllegalStateException.
                field.setAccessible(true);
                try {
                    if (field.get(entity) == null) {
                        throw new IllegalStateException(c.getSimpleName() + "." + field.getName() + " is necessary");
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
