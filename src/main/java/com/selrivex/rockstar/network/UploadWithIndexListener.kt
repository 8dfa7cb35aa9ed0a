/*
 * Steps through a file list one upload at a time. Each returned string replaces the entry at the
 * shared index, and the index is then incremented before uploadFileWithIndex is called again, e.g.
 * slot 0 is filled, then slot 1 is requested.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
class UploadWithIndexListener constructor(private var fileList: MutableList<String>,
                                          private var index: Ref.IntRef,
                                          private var listener: DataResponse.Listener<*>) : com.selrivex.common.communicator.DataResponse.Listener<String> {

    override fun onResponse(data: DataSource<String>) {
        fileList[index.element] = data.data ?: ""
        FirebaseHelper.uploadFileWithIndex(fileList, ++index.element, listener)
    }
}
