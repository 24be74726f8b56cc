/*
 * Wraps a nullable cart payload with a result code, status code and message.
 */
package com.telderex.spellgroup.module

data class SGSepllListEntity(var resultCode: Int?,
                             var resultInfo: SGShopCartEntity?,
                             var statusCode: String?,
                             var resultMsg: String?)
