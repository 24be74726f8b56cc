/*
 * Carries one file for upload as Base64 text, with its file name and media type.
 */
package com.yk.billlist.beans

data class BillUploadDataBean(
    var base64Content: String,
    var fileName: String,
    var mediaType: String
)
