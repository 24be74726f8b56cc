/*
 * Declares the field marker Flag.NUMBER, retained at runtime so reflection can find the String
 * fields that Good marks as numeric.
 */
package com.bl.orderexternal.constant.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Flag {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NUMBER {

    }
}
