/*
 * Holds an upload's result string plus the media id and two media URLs it returns.
 */
package com.yk.billlist.beans

data class BillUploadHeadBean(
    var result: String,
    var mediaUrl: String,
    var mediaCephUrl: String,
    var mediaId: String
)
