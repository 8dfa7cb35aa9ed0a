/*
 * Holds app-wide configuration values carried as one record, with the audit fields of MasterDO.
 * The nested types are Serializable so that the whole object can pass through Java serialization.
 * The two count methods each pick a random threshold.
 */
package com.selrivex.rockstar.network.nosql

import java.io.Serializable

class AppMasterDO : MasterDO() {

    var TnC: String? = null
    var pp: String? = null
    var newFeature: NewFeature? = null
    var androidMinVersion = 0
    var iOSMinVersion = 0
    var forceUpdateMsg = "Your App is out of date. Please update your App"
    var aboutUs = ""
    var showAdsAfter = 5
    var verificationCriteria = VerificationCriteria()

    val trendingViewCount = listOf(500.0, 1000.0, 2000.0, 3000.0)
    val followersCount = listOf(50.0, 100.0, 200.0, 300.0)
    val notificationAll = true
    val hashTag: List<String> = emptyList()

    class NewFeature : Serializable{

        var count = 0
        var redirection = ""
        var image = ""
    }

    data class VerificationCriteria(
        var videoCount: Int = 5,
        var likeCount: Int = 100
    ) : Serializable

    /**
     * Returns one of the four listed values at random on each call, so two calls may give 500.0
     * and then 3000.0.
     */
    fun maxViewCountForTrending(): Double = trendingViewCount.random()
    fun maxFollowCountUsers(): Double = followersCount.random()
}
