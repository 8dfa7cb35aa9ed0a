/*
 * Checks and submits the profile edits in userDO and the verification request in
 * verificationRequest. onClickSave and submitRequest follow the same steps. Each checks firstName
 * and then username, shows a toast for the first blank one, and returns. Otherwise it shows
 * progress and calls DataProviderImp. When the call returns, it clears progress and posts a
 * success to its own LiveData or a failure message as a toast. The remaining methods pass their
 * listeners straight through.
 */
package com.selrivex.rockstar.vm

import androidx.lifecycle.MutableLiveData
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.network.nosql.VerificationRequestDO
import com.selrivex.rockstar.repo.DataProviderImp

class ProfileVM : BaseVM() {
    var userDO = UserDO()
    var verificationRequest = VerificationRequestDO()
    var response = MutableLiveData<DataSource<UserDO>>()
    var responseVerification = MutableLiveData<DataSource<VerificationRequestDO>>()

    fun onClickSave() {
        // The checks run in order, and isBlank treats whitespace as blank. For example, with
        // firstName " " and username "", only the first-name error is shown.
        if(userDO.firstName.isBlank()){
            getToastMsg().postValue(getString(R.string.error_first_name))
            return
        }else if(userDO.username.isBlank()){
            getToastMsg().postValue(getString(R.string.error_username))
            return
        }

        // Progress is cleared in the callback on both branches, so the spinner never outlives the
        // request.
        isProgressbarShow().postValue(true)
        DataProviderImp.updateProfile(userDO, object : DataResponse.Listener<UserDO>{
            override fun onResponse(dataSource: DataSource<UserDO>) {
                isProgressbarShow().postValue(false)
                // Only successful results reach response. A failure goes to the toast as
                // dataSource.msg, so observers of response see only successes.
                if(dataSource.isSuccess()){
                    response.postValue(dataSource)
                }else{
                    getToastMsg().postValue(dataSource.msg)
                }
            }
        })
    }

    /**
     * This method and the ones below add no checks or progress handling.
     */
    fun getUserById(userId : String, listener: DataResponse.Listener<UserDO>){
        DataProviderImp.getUserById(userId, listener)
    }

    fun getMyVideos(userId : String, listener: DataResponse.Listener<List<PostDO>>){
        DataProviderImp.getMyVideoByUserId(userId, listener)
    }

    fun getVideosLikedByMe(userId : String, listener: DataResponse.Listener<List<PostDO>>){
        DataProviderImp.getVideosLikedByUserId(userId, listener)
    }

    fun getFollowInfo(followDO: FollowDO, listener: DataResponse.Listener<FollowDO>) {
        DataProviderImp.getFollowInfo(followDO, listener)
    }

    fun followUser(followDO: FollowDO, listener: DataResponse.Listener<Boolean>) {
        DataProviderImp.followUser(followDO, listener)
    }

    /**
     * This runs the same checks as onClickSave, but on the fields of verificationRequest, which is
     * separate from userDO.
     */
    fun submitRequest(){
        if(verificationRequest.firstName.isBlank()){
            getToastMsg().postValue(getString(R.string.error_first_name))
            return
        }else if(verificationRequest.username.isBlank()){
            getToastMsg().postValue(getString(R.string.error_username))
            return
        }

        isProgressbarShow().postValue(true)
        DataProviderImp.submitVerificationRequest(verificationRequest, object : DataResponse.Listener<VerificationRequestDO>{
            override fun onResponse(dataSource: DataSource<VerificationRequestDO>) {
                isProgressbarShow().postValue(false)
                if(dataSource.isSuccess()){
                    // responseVerification likewise receives only successful results.
                    responseVerification.postValue(dataSource)
                }else{
                    getToastMsg().postValue(dataSource.msg)
                }
            }
        })

    }
}
