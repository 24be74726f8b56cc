/*
 * Host activities implement this; BillFragment calls refreshCount whenever it refreshes.
 */
package com.yk.billlist.callbacks

/**
 *	刷新角标
 */
interface ICountRefresh {
    fun refreshCount()
}
