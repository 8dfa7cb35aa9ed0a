/*
 * Exposes one call that fetches the app master data through DataProviderImp and hands the result
 * to the caller's listener.
 */
package com.selrivex.rockstar.vm

import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.repo.DataProviderImp

class SplashVM : BaseVM() {
    fun callGetMasterData(appMasterDOListener: DataResponse.Listener<AppMasterDO>) {
        DataProviderImp.getAppMasterData(appMasterDOListener)
    }
}
