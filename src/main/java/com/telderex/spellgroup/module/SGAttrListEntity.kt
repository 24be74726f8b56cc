/*
 * Holds one goods attribute; the adapter displays only its value.
 */
package com.telderex.spellgroup.module

data class SGAttrListEntity(
        //编码
        var code: String?,
        //名称
        var name: String?,
        var value: String?
)
