/*
 * Holds process-wide state in one object: the user's verification stats, the list of followed
 * users, chips built from that list and a pending deep link that is unwrapped when set.
 */
package com.selrivex.rockstar.helper

import android.net.Uri
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.pchmn.materialchips.model.Chip
import java.net.URLDecoder

object DataHolder {

    var userStats = AppMasterDO.VerificationCriteria(0, 0)

    var myFollowingList: List<UserDO> = ArrayList()

    /**
     * A new chip list is built on every read, so later changes to myFollowingList show up on the
     * next access.
     */
    val followers: List<Chip>
        get() {
            val list = ArrayList<Chip>()
            for (udo in myFollowingList)
                list.add(Chip(udo.id, Uri.parse(udo.dpURL), udo.username, udo.name()))
            return list
        }

    var deepLink: String? = null
        set(deepLink) {
            // Links containing "vnd.teletok" are unwrapped; if the split yields fewer than three
            // parts, the empty url is decoded and stored instead of the raw link.
            if (deepLink != null && deepLink.contains("vnd.teletok")) {
                var url = ""
                try {
                    // the encoded target link is the value after the second "="
                    url = deepLink.split("=")[2]
                } catch (e: Exception) {

                }

                field = URLDecoder.decode(url, "UTF-8")

            } else
                field = deepLink
        }
}
