/*
 * Video post record with counters, lists and a search index built from its text. updateSearchData
 * must run after caption, userName or hashTagList change, since searchData is not kept in sync on
 * its own.
 */
package com.selrivex.rockstar.network.nosql

import com.selrivex.rockstar.enums.CategoryEnum
import com.google.firebase.database.Exclude
import java.util.Locale

class PostDO : MasterDO() {

    var id = ""
    var videoURL = ""
    var thumbnailURL = ""
    var caption = ""
    var credits = ""
    var voiceId = ""
    var songId = ""
    var viewers = 0
    var shareUrl: String? = ""

    var categoryList = mutableListOf<String>()
    var hashTagList = mutableListOf<String>()
    var searchData = mutableListOf<String>()
    var followerList = mutableListOf<String>()

    /**
     * Negative counts are clamped to 0 on read, and the clamped value is stored back; commentCount
     * works the same way.
     */
    var likeCount = 0
        get() {
            if (field < 0) field = 0
            return field
        }

    var commentCount = 0
        get() {
            if (field < 0) field = 0
            return field
        }



    var userName = ""
    @Exclude //This key will not save
    var trendCount: Long = 0

    fun categoryList() = CategoryEnum.getDisplayString(categoryList)

    /**
     * For ["a", "b"] this yields "#a, #b".
     */
    fun hashTagList() = hashTagList.joinToString(", ") { "#$it" }

    fun updateSearchData() {
        searchData.clear() //Clear Old List

        // Hashtags contribute whole lowercase words, not prefixes.
        this.hashTagList.forEach {
            searchData.addAll(it.lowercase(Locale.getDefault()).split(" "))
        }

        var prefix: String
        // Each caption word adds all its prefixes, so "Hi" adds "h" and "hi"; userName words below
        // are indexed the same way.
        this.caption.split(" ").forEach {
            prefix = ""
            it.lowercase(Locale.getDefault()).forEach { ch ->
                prefix += ch
                searchData.add(prefix)
            }
        }

        this.userName.split(" ").forEach {
            prefix = ""
            it.lowercase(Locale.getDefault()).forEach { ch ->
                prefix += ch
                searchData.add(prefix)
            }
        }

        //Removing Duplicate
        searchData = searchData.toSet().toMutableList()
    }

    /**
     * Falls back to a handle built from userName when no credits are set.
     */
    fun creditDisplay() = if (credits.isEmpty()) {
        "teletok@" + userName
    } else {
        credits
    }
}
