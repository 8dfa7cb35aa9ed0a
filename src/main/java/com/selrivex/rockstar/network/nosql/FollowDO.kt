/*
 * Record of one follow relation between two users, with the MasterDO audit fields.
 */
package com.selrivex.rockstar.network.nosql

class FollowDO : MasterDO() {

    var id = ""

    var followedTo: String? = null
    var followedBy: String? = null
    var userName: String? = null
}
