/*
 * Models a user record on top of MasterDO, with profile fields, follow counts that never read
 * below zero, and helpers for display name, contact and search prefixes. searchData only matches
 * the name fields after updateSearchData runs.
 */
package com.selrivex.rockstar.network.nosql

import com.selrivex.common.utils.GSONUtils
import com.selrivex.rockstar.enums.LoginType
import java.util.Locale

class UserDO : MasterDO() {
    var id: String = ""
    var profileLink: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var username: String = ""
    var emailId: String = ""
    var verified: Boolean = false
    var dob: Long = 0
    var mno: String = ""
    var bio: String = ""
    var password: String? = ""
    var dpURL: String = ""
    var searchData: MutableList<String> = ArrayList()
    var socialToken: String = ""
    var type: String = LoginType.EMAIL.name
    var followingCount: Int = 0
        get() {
            // A negative stored count reads as zero, and the zero is written back into the field.
            if (field < 0) {
                field = 0
            }
            return field
        }
    var followersCount: Int = 0
        get() {
            if (field < 0) {
                field = 0
            }
            return field
        }
    var youtubeLink: String = ""
    var instaLink: String = ""

    fun name(): String {
        val name: String = "$firstName $lastName"
        // Falls back to username only when both names are blank. A non-blank result is returned
        // untrimmed, so "Al " comes back when lastName is empty.
        if (name.trim().isEmpty()) {
            return username
        }
        return name
    }

    fun emailMNo(): String {
        // An email that is non-empty but blank still wins over mno.
        if (emailId.isEmpty()) return mno
        return emailId
    }

    override fun toString(): String {
        return GSONUtils.toString(this)
    }

    fun clearPass() {
        password = null
    }

    /**
     * Rebuilds searchData as every lowercase prefix of firstName, lastName and username, in that
     * order. For example, firstName "Al" and username "al" leave "a" and "al" once each.
     */
    fun updateSearchData() {
        searchData.clear()
        var term: String = ""
        firstName.lowercase(Locale.getDefault()).forEach {
            term += it
            searchData.add(term)
        }
        term = ""
        lastName.lowercase(Locale.getDefault()).forEach {
            term += it
            searchData.add(term)
        }
        term = ""
        username.lowercase(Locale.getDefault()).forEach {
            term += it
            searchData.add(term)
        }
        // Assigns a new deduplicated list, so a reference kept to the old list still holds the
        // duplicates.
        searchData = searchData.distinct().toMutableList()
    }
}
