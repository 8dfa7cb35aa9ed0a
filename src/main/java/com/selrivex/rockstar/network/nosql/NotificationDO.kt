/*
 * Notification record for a user, with the MasterDO audit fields and status.
 */
package com.selrivex.rockstar.network.nosql

class NotificationDO : MasterDO() {

    var id = ""
    var type = ""
    var msg = ""
    var title = ""
    var userId = ""
}
