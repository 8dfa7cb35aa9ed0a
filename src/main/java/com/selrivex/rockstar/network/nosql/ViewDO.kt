/*
 * Holds the views and trending counters for the record named by id.
 */
package com.selrivex.rockstar.network.nosql

class ViewDO {
    var id: String = ""
    var views: Long = 0
    var trending: Long = 0
}
