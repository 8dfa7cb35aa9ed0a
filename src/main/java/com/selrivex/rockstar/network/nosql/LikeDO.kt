/*
 * Record of a user's like on a post, with the MasterDO audit fields.
 */
package com.selrivex.rockstar.network.nosql

class LikeDO : MasterDO() {
    var id = ""
    var userId = ""
    var postId = ""
    var title = ""
}
