/*
 * Returns a new, empty, mutable category list on every call.
 */
package com.selrivex.rockstar.repo

import com.selrivex.rockstar.network.nosql.LookUpItemDO

object StaticData {

    fun categoryList(): MutableList<LookUpItemDO> {
        return ArrayList()
    }

}
