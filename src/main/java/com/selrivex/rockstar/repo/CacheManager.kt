/*
 * Caches the signed-in user and the app master data in memory, loading each from PreferenceHelper
 * on its first read and writing each update to both memory and preferences. The first-run flag,
 * referral values, FCM token and new-feature data are not cached; they go straight to
 * PreferenceHelper. Only subclasses can replace the cached values, through the protected setters.
 */
package com.selrivex.rockstar.repo

import com.selrivex.rockstar.network.FirebaseTopic
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.UserDO

open class CacheManager {

    private var currentUser: UserDO? = null
    // Read as a property and as getUser(); the getter gets another JVM name so both can stand.
    @get:JvmName("user")
    val user: UserDO?
        get() {
            // Goes back to preferences whenever the cache is null, so a missing stored user is
            // read again on every access.
            if (currentUser == null) {
                currentUser = PreferenceHelper.user
            }
            return currentUser
        }

    fun getUser(): UserDO? = user

    protected fun setUserDO(data: UserDO?) {
        currentUser = data
        // Writes through, so a later cold start reads this user back from preferences.
        PreferenceHelper.user = data
    }

    private var cachedAppMasterDO: AppMasterDO? = null
    @get:JvmName("appMasterDO")
    @set:JvmName("appMasterDO")
    var appMasterDO: AppMasterDO?
        get() {
            if (cachedAppMasterDO == null) {
                cachedAppMasterDO = PreferenceHelper.appData
            }
            return cachedAppMasterDO
        }
        protected set(data) {
            cachedAppMasterDO = data
            PreferenceHelper.appData = data
        }

    fun getAppMasterDO(): AppMasterDO? = appMasterDO

    protected fun setAppMasterDO(data: AppMasterDO?) {
        // Goes through the property setter, so preferences are updated as well.
        appMasterDO = data
    }

    fun setFirstTimeDone() {
        PreferenceHelper.setFirstTimeDone()
    }

    fun isFirstTime(): Boolean {
        return PreferenceHelper.isFirstTime
    }

    fun signOut() {
        PreferenceHelper.clear()
        FirebaseTopic.signOut()
        // Clearing the cached user makes the next read load from the preferences that were just
        // cleared.
        currentUser = null
    }

    fun setReferralInfoDone(done: Boolean) {
        PreferenceHelper.referralInfoDone = done
    }

    fun getReferralInfoDone(): Boolean {
        return PreferenceHelper.referralInfoDone
    }

    fun setReferralLink(link: String?) {
        PreferenceHelper.referralLink = link
    }

    fun getReferralLink(): String? {
        return PreferenceHelper.referralLink
    }

    fun setFCMToken(token: String?) {
        PreferenceHelper.fcmToken = token
    }

    fun getFCMToken(): String? {
        return PreferenceHelper.fcmToken
    }

    fun setNewFeatureCount(count: Int?) {
        PreferenceHelper.newFeatureCount = count
    }

    fun getNewFeatureCount(): Int? {
        return PreferenceHelper.newFeatureCount
    }

    fun setNewFeature(link: String?) {
        PreferenceHelper.newFeature = link
    }

    fun getNewFeature(): String? {
        return PreferenceHelper.newFeature
    }

    fun isUserLoggedIn(): Boolean {
        return PreferenceHelper.isUserLoggedIn()
    }
}
