/*
 * Holds one report on a post's video; id is set after construction.
 */
package com.selrivex.rockstar.network.nosql

class ReportDO(
    val videoURL: String,
    val userId: String,
    val userName: String,
    val postId: String,
    val reason: String?,
    val comment: String?
) {
    var id: String = ""
}
