/*
 * Serializable track record that does not extend MasterDO, so it carries no audit fields or device
 * id.
 */
package com.selrivex.rockstar.network.nosql

import java.io.Serializable

class MusicDO : Serializable {

    var id = ""
    var urlMP3 = ""
    var urlAAC = ""
    var name = ""
    var credits = ""
    var duration = 0

    var playing = false
}
