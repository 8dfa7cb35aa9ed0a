/*
 * Base class for the stored records, supplying audit fields, platform, status and a device id.
 * setCreated and setModified stamp the current time and user id, and timestamp and formattedDate
 * read the time back.
 */
package com.selrivex.rockstar.network.nosql

import android.provider.Settings
import com.selrivex.common.config.MyApplication
import com.selrivex.common.utils.DateUtils
import com.selrivex.common.utils.GSONUtils
import com.selrivex.rockstar.enums.StatusEnum
import com.selrivex.rockstar.repo.DataProviderImp
import java.io.Serializable

abstract class MasterDO : Serializable {

    var createdBy: String? = null
    var modifiedBy: String? = null

    val platform = "Android"
    var status = StatusEnum.Active.value
    /**
     * Read from the application context on every construction, so the context must be ready before
     * any record is built.
     */
    var deviceId: String? = Settings.Secure.getString(
        MyApplication.context().contentResolver,
        Settings.Secure.ANDROID_ID
    )

    var modifiedOn: Any = 0
    var createdOn: Any = 0

    override fun toString() = GSONUtils.toString(this)

    /**
     * Returns modifiedOn only when it holds a Long; the default Int 0 or any other type makes the
     * cast throw, which yields 0.
     */
    fun timestamp(): Long {
        return try {
            (modifiedOn as Long?) ?: createdOn as Long?
        } catch (e: Exception) {
            null
        } ?: 0
    }

    fun setCreated() {
        createdOn = DateUtils.getCurrentTimeInMs()
        createdBy = DataProviderImp.getUser()?.id
        status = StatusEnum.Active.value
        // Creation also counts as the first modification.
        setModified()
    }

    fun setModified() {
        modifiedOn = DateUtils.getCurrentTimeInMs()
        modifiedBy = DataProviderImp.getUser()?.id
    }

    fun formattedDate(): String {
        return DateUtils.getDateTimeDisplayFormat(timestamp())
    }
}
