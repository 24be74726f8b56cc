package com.bl.sdk.utils.annotation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体完整性检查（见 Checker）
 */
public @interface CompleteCheck {

    /**
     * 必填字段：为空时实体不完整
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Necessary {
    }
}
