/*
 * Keeps the app's small persistent state in one private SharedPreferences file named my_pref: the
 * logged-in user and master data as GSON strings, plus flags, counters, tokens and a set of viewed
 * video ids. Every getter reads the file on each access and every setter writes through with
 * apply, so nothing is cached in memory. An empty string stands for absent, which the user and
 * appData getters turn into null. clear() wipes everything but then marks first-time as done
 * again.
 */
package com.selrivex.rockstar.repo

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.selrivex.common.config.MyApplication
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.common.utils.GSONUtils
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.google.gson.reflect.TypeToken

object PreferenceHelper {
    private const val LOGGEDIN_USER = "LOGGEDIN_USER"
    private const val FIRST_TIME = "FIRST_TIME"
    private const val MASTER_DATA_RESPONSE = "MASTER_DATA_RESPONSE_NEW"
    private const val VIDEO_VIEWED: String = "VIDEO_VIEWED"
    private const val FCM_TOKEN = "KEY"
    /**
     * Public, unlike most keys here, so code outside this object can refer to the same key.
     */
    const val NEW_FEATURE = "NEW_FEATURE"
    private const val NEW_FEATURE_COUNT = "NEW_FEATURE_COUNT"
    const val REFERRAL_LINK = "REFERRAL_LINK"
    private const val REFERRAL_INFO = "REFERRAL_INFO"

    var referralInfoDone: Boolean
        get() = preferences.getBoolean(REFERRAL_INFO, false)
        set(referralInfoDone) {
            preferences.edit().putBoolean(REFERRAL_INFO, referralInfoDone)
                .apply()
        }

    fun markVideoAsViewed(id: String) {
        // Starts from an empty set when nothing is stored yet, because videoViewedList throws
        // then; marking the same id twice keeps it once, since it is a set.
        val viewed = try {
            videoViewedList().toMutableSet()
        } catch (e: Exception) {
            mutableSetOf()
        }
        viewed.add(id)
        preferences.edit().putString(VIDEO_VIEWED, GSONUtils.toString(viewed)).apply()
    }

    fun isVideoViewed(id: String): Boolean {
        return try {
            val viewedList: Set<String> = videoViewedList()
            viewedList.contains(id)
        } catch (e: Exception) {
            // Also reached on every check made before the first video is marked, so that case is
            // logged too.
            LoggerHelper.sentInfo(e)
            false
        }
    }

    /**
     * Throws if nothing was stored, since the empty default cannot be parsed into a set;
     * isVideoViewed relies on that and answers false.
     */
    private fun videoViewedList(): Set<String> {
        return GSONUtils.getObj(
            preferences.getString(VIDEO_VIEWED, ""),
            object :
                TypeToken<Set<String>>() {}.type
        ) as Set<String>
    }

    var fcmToken: String?
        get() = preferences.getString(FCM_TOKEN, "")
        set(value) = preferences.edit().putString(FCM_TOKEN, value).apply()

    var newFeature: String?
        get() = preferences.getString(NEW_FEATURE, "")
        set(value) = preferences.edit().putString(NEW_FEATURE, value).apply()

    var newFeatureCount: Int?
        get() = preferences.getInt(NEW_FEATURE_COUNT, 0)
        set(value) = preferences.edit().putInt(NEW_FEATURE_COUNT, value ?: 0).apply()

    var user: UserDO?
        get() {
            val userString = preferences.getString(LOGGEDIN_USER, "")
            return if (userString != null && !TextUtils.isEmpty(userString))
                GSONUtils.getObj(
                    userString,
                    UserDO::class.java
                )
            else
                null
        }
        set(userDO) {
            // Setting null leaves the stored user in place; only clear() removes it.
            if (userDO != null)
                preferences.edit().putString(LOGGEDIN_USER, GSONUtils.toString(userDO))
                    .apply()
        }

    var referralLink: String?
        get() = preferences.getString(REFERRAL_LINK, "")
        set(value) {
            preferences.edit().putString(REFERRAL_LINK, value).apply()
        }

    fun isUserLoggedIn(): Boolean {
        // Checks only that some user string is stored, not that it parses into a UserDO.
        return !TextUtils.isEmpty(
            preferences.getString(
                LOGGEDIN_USER,
                ""
            )
        )
    }

    val isFirstTime: Boolean
        get() = preferences.getBoolean(FIRST_TIME, true)

    fun setFirstTimeDone() {
        preferences.edit().putBoolean(FIRST_TIME, false).apply()
    }

    fun clear() {
        // commit clears synchronously before the flag is written back; in the reverse order the
        // clear would drop FIRST_TIME and isFirstTime would read true again.
        preferences.edit().clear().commit()
        preferences.edit().putBoolean(FIRST_TIME, false).apply()
    }

    var appData: AppMasterDO?
        get() {
            val data = preferences.getString(MASTER_DATA_RESPONSE, "")
            return if (data != null && !TextUtils.isEmpty(data))
                GSONUtils.getObj(
                    data,
                    AppMasterDO::class.java
                )
            else null
        }
        set(data) {
            preferences.edit().putString(MASTER_DATA_RESPONSE, GSONUtils.toString(data)).apply()
        }

    private val preferences: SharedPreferences =
        MyApplication.context().getSharedPreferences("my_pref", Context.MODE_PRIVATE)
}
