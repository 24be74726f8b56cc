/*
 * Data holder that carries a single mutable extension code string.
 */
package com.yk.billlist.beans

/**
 * As a data class, equality, hashCode and copy depend on extrCode alone.
 */
data class ResPackage (
        //扩展字段
        var extrCode: String

)
