/*
 * Holds a mutable list of OtherResourceBean entries as its only field.
 */
package com.yk.billlist.beans

data class BLAdDeploy(
        var otherResource: MutableList<OtherResourceBean>
)
