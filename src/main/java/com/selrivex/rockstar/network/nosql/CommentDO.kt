package com.selrivex.rockstar.network.nosql

/**
 * A comment on a post, stored in the Comments collection; userPostId is the post owner's id.
 */
class CommentDO : MasterDO() {
    var id = ""
    var comment = ""
    var userId = ""
    var userName = ""
    /**
     * postId and userPostId may be null; the other fields default to empty strings.
     */
    var postId: String? = null
    var postTitle = ""
    var userPostId: String? = null
}
