/*
 * Key/value lookup entry whose equality and hash depend only on key.
 */
package com.selrivex.rockstar.network.nosql

class LookUpItemDO(
    val key: String?,
    var value: String?,
    var resID: Int = 0,
    var imgURL: String = ""
) : MasterDO() {

    constructor() : this(null, null)

    var refKey: String? = null

    /**
     * A null key hashes to 0, and two null keys count as equal, which keeps hashCode consistent
     * with equals.
     */
    override fun hashCode() = key.hashCode()
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return if (super.equals(other)) true else
            when (other) {
                is LookUpItemDO -> this.key.equals(other.key)
                else -> false
            }
    }
}
