/*
 * Pairs a list of ResDeployEntity items with one optional ResDeployEntity, right, which may be
 * null.
 */
package com.ixrarex.yike.find.entity

data class HolderBanner(
    var left: List<ResDeployEntity>,
    var right: ResDeployEntity?
)
