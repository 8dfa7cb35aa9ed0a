package com.selrivex.rockstar.repo

import com.selrivex.rockstar.network.FirebaseTopic
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.UserDO

open class CacheManager {

    /**
     * Memory copy of the stored user; null means not yet loaded or signed out.
     */
    private var currentUser: UserDO? = null
    val user: UserDO?
        get() {
            // Loads from preferences only while the memory copy is null, so a null from storage is
            // retried on the next read.
            if (currentUser == null) {
                currentUser = PreferenceHelper.getUser()
            }
            return currentUser
        }

    /**
     * Updates memory and preferences together so the two copies stay the same.
     */
    protected fun setUserDO(data: UserDO?) {
        currentUser = data
        PreferenceHelper.setUser(data)
    }

    private var cachedAppMasterDO: AppMasterDO? = null
    var appMasterDO: AppMasterDO?
        get() {
            if (cachedAppMasterDO == null) {
                cachedAppMasterDO = PreferenceHelper.getAppData()
            }
            return cachedAppMasterDO
        }
        /**
         * Only subclasses may replace app data; each write also persists it.
         */
        protected set(data) {
            cachedAppMasterDO = data
            PreferenceHelper.setAppData(data)
        }

    fun setFirstTimeDone() {
        PreferenceHelper.setFirstTimeDone()
    }

    fun isFirstTime(): Boolean {
        return PreferenceHelper.isFirstTime()
    }

    /**
     * Clears preferences before dropping the memory user; cachedAppMasterDO is kept, so app data
     * still reads from memory afterwards.
     */
    fun signOut() {
        PreferenceHelper.clear()
        FirebaseTopic.signOut()
        currentUser = null
    }

    fun setReferralInfoDone(done: Boolean) {
        PreferenceHelper.setReferralInfoDone(done)
    }

    fun getReferralInfoDone(): Boolean {
        return PreferenceHelper.getReferralInfoDone()
    }

    fun setReferralLink(link: String?) {
        PreferenceHelper.setReferralLink(link)
    }

    fun getReferralLink(): String? {
        return PreferenceHelper.getReferralLink()
    }

    fun setFCMToken(token: String?) {
        PreferenceHelper.setFCMToken(token)
    }

    fun getFCMToken(): String? {
        return PreferenceHelper.getFCMToken()
    }

    fun setNewFeatureCount(count: Int?) {
        PreferenceHelper.setNewFeatureCount(count)
    }

    fun getNewFeatureCount(): Int? {
        return PreferenceHelper.getNewFeatureCount()
    }

    fun setNewFeature(link: String?) {
        PreferenceHelper.setNewFeature(link)
    }

    fun getNewFeature(): String? {
        return PreferenceHelper.getNewFeature()
    }

    /**
     * Reads the logged-in state from preferences, not from whether a user is in memory.
     */
    fun isUserLoggedIn(): Boolean {
        return PreferenceHelper.isUserLoggedIn()
    }
}
