package com.ixrarex.yike.find

/**
 * Group indices used as slots in a GroupAdapter; they must stay contiguous from 0 so gp_size can
 * serve as the group count.
 */
const val gp_head = 0
const val gp_looper = 1
const val gp_banner = 2
const val gp_viewpager = 3
const val gp_footer = 4

const val gp_size = 5


//interface for viewholder

//header view
const val vt_header = 0

//top promotion
const val vt_looper = 1
//single banner
const val vt_banner = 2

//grade banners。the banners like nav。
const val vt_viewpager = 3
//normal item goods
const val vt_sub_goods = 4
//head goods
const val vt_head_goods = 5
//footer for more
const val vt_footer = 6


//failReason
const val FailLocationPermission = 256
/**
 * Failure codes start at 256, so they stay apart from the small group and view type constants
 * above.
 */
const val FailLocationService = 257

//deployid
const val ResourcesId = "3010002,3010003,3010007,3010022,3010023,3010024,3010005,3010004,3010006"
