/*
 * Implements the app's data provider on Firebase. Firestore holds users, posts, likes, follows,
 * comments, notifications, music, reports, referrals and verification requests; the Realtime
 * Database holds per-post view and trending counts; Storage holds uploaded media. Most methods
 * build a query or write and hand the returned task to a dedicated listener object, which answers
 * the caller's DataResponse listener, usually through the shared sendResponse and sendError
 * helpers. Authentication lives in mAuth, which signs in with configured app credentials when the
 * object is first touched. Multi-step flows such as login, registration, posting, liking and
 * following chain through internal helpers like register, login, updateLikeCount and uploadFile.
 */
package com.selrivex.rockstar.network

import android.app.Activity
import android.net.Uri
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.selrivex.common.communicator.APIResponseCodeEnum
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.communicator.OTPListener
import com.selrivex.common.config.AppConfig
import com.selrivex.common.config.MyApplication
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.common.utils.DateUtils
import com.selrivex.common.utils.MediaUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.enums.NotificationTypeEnum
import com.selrivex.rockstar.enums.StatusEnum
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.helper.NotificationHelper
import com.selrivex.rockstar.helper.Notifications
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.CommentDO
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.ReportDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.network.nosql.VerificationRequestDO
import com.selrivex.rockstar.network.nosql.ViewDO
import com.selrivex.rockstar.repo.DataProvider
import com.selrivex.rockstar.repo.DataProviderImp
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import droidninja.filepicker.utils.ContentUriUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import org.json.JSONObject

/**
 * A Kotlin object, so there is a single instance and its init block runs the first time any member
 * is used.
 */
object FirebaseHelper : DataProvider {
    /**
     * Reassigned after the app sign-in succeeds, so every auth call reads the current FirebaseAuth
     * instance rather than one captured earlier.
     */
    internal var mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Root of the Realtime Database; only the ViewCount branch is read and written here.
     */
    private val db: DatabaseReference = FirebaseDatabase.getInstance().reference
    private val storageRef = FirebaseStorage.getInstance()
        .getReferenceFromUrl("gs://YOUR_STORAGE_BUCKET")

    /**
     * Sign-in is asynchronous and its outcome is only logged, so calls made right after first
     * access can start before it has finished.
     */
    init {
        createAuth(object : DataResponse.Listener<Boolean> {
            override fun onResponse(dataSource: DataSource<Boolean>) {
                LoggerHelper.log("Auth: " + dataSource.data)
            }
        })
    }

    // Signs in with the shared app account used for backend access.
    internal fun createAuth(listener: DataResponse.Listener<Boolean>) {
        // On success the listener gets true when a result object arrived; any failure goes through
        // the exception overload of sendError.
        mAuth.signInWithEmailAndPassword(AppConfig.SERVICE_ACCOUNT_EMAIL, AppConfig.SERVICE_ACCOUNT_PASSWORD)
            .addOnSuccessListener { result ->
                mAuth = FirebaseAuth.getInstance()
                sendResponse(listener, result != null)
            }
            .addOnFailureListener { error ->
                sendError(listener, error)
            }
    }


    // The listeners come typed or star-projected from the listener classes; each gets the data
    // it was made for.
    @Suppress("UNCHECKED_CAST")
    internal fun sendResponse(listener: DataResponse.Listener<*>, data: Any?) {
        (listener as DataResponse.Listener<Any?>).onResponse(DataSource.success(data))
    }

    /**
     * Text-only error: the message is logged to the server and passed on unchanged, even when it
     * is empty.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun sendError(listener: DataResponse.Listener<*>, error: String) {
        LoggerHelper.logToServer(error)
        (listener as DataResponse.Listener<Any?>).onResponse(DataSource.error(error))
    }

    /**
     * Exception overload: the exception is reported through LoggerHelper, and an exception without
     * a message falls back to the generic server_error string.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun sendError(listener: DataResponse.Listener<*>, error: Exception) {
        LoggerHelper.sentInfo(error)
        val message: String = error.message ?: getString(R.string.server_error)
        (listener as DataResponse.Listener<Any?>).onResponse(DataSource.error(message))
    }

    /**
     * Same as the text overload but also carries an APIResponseCodeEnum, so callers can branch on
     * the code instead of the text.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun sendError(listener: DataResponse.Listener<*>, error: String, codeEnum : APIResponseCodeEnum) {
        LoggerHelper.logToServer(error)
        (listener as DataResponse.Listener<Any?>).onResponse(DataSource.error(codeEnum, error))
    }

    /**
     * Resolves through the application context, so listeners can build messages without holding an
     * Activity.
     */
    internal fun getString(resId: Int): String {
        return MyApplication.context().getString(resId)
    }

    /**
     * Reads the single AppData/MASTER document; the result feeds thresholds used elsewhere, such
     * as the popular-user and trending cut-offs read from DataProviderImp.appMasterDO.
     */
    override fun getAppMasterData(listener: DataResponse.Listener<AppMasterDO>) {
        Firebase.firestore.collection("AppData").document("MASTER").get()
            .addOnSuccessListener { result ->
                if (result == null) {
                    sendResponse(listener, AppMasterDO())
                } else {
                    // toObject gives null when the document does not exist, so a missing master
                    // document yields default values instead of an error.
                    val master = result.toObject(AppMasterDO::class.java) ?: AppMasterDO()
                    sendResponse(listener, master)
                }
            }
            .addOnFailureListener { error ->
                sendError(listener, error)
            }
    }

    /**
     * Starts phone verification with a 15-second auto-retrieval timeout, bound to the given
     * activity. The two empty mutable holders are shared only with SendOtpCallbacks, which
     * receives the verification code and resend token.
     */
    fun sendOTP(mno: String, listener: OTPListener, activity: Activity) {
        val verificationCode = Ref.ObjectRef<String?>()
        val token = Ref.ObjectRef<PhoneAuthProvider.ForceResendingToken?>()
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(
                mno,
                15,
                TimeUnit.SECONDS,
                activity,
                SendOtpCallbacks(listener, verificationCode, token)
            )
    }

    /**
     * Checks run in order: an empty OTP fails with a fixed text, then an empty verification code
     * (vCode) fails with invalid_otp, and only then is a credential built. For example otp
     * "123456" with vCode "" reports invalid_otp without contacting Firebase.
     */
    fun verifyOTP(otp: String, vCode: String, otpListener: OTPListener) {
        if (otp.isEmpty()) {
            otpListener.onVerificationFailed("Please enter OTP")
        } else if (vCode.isEmpty()) {
            otpListener.onVerificationFailed(getString(R.string.invalid_otp))
        } else {
            val credential: AuthCredential = PhoneAuthProvider.getCredential(vCode, otp)
            mAuth.signInWithCredential(credential)
                .addOnCompleteListener(VerifyOtpCompleteListener(otpListener))
        }
    }

    /**
     * Only signs out of FirebaseAuth; no app data is cleared here.
     */
    override fun callLogout() {
        mAuth.signOut()
    }

    /**
     * Mobile-number users bypass Firebase user credentials and continue under the app account via
     * autoLogin. Facebook and Google users sign in with a credential built from socialToken; any
     * other type falls back to email and password.
     */
    override fun callLogin(
        userDO: UserDO,
        listener: DataResponse.Listener<UserDO>
    ) {
        if (LoginType.MOBILE_NUMBER.name == userDO.type) {
            autoLogin(userDO, listener)
        } else {
            val credential: AuthCredential? = if (userDO.type == LoginType.FACEBOOK.name) {
                FacebookAuthProvider.getCredential(userDO.socialToken)
            } else if (userDO.type == LoginType.GOOGLE.name) {
                GoogleAuthProvider.getCredential(userDO.socialToken, null)
            } else {
                null
            }

            val task: Task<AuthResult>
            if (credential != null) {
                task = mAuth.signInWithCredential(credential)
            } else if (userDO.emailId.isNotEmpty() && !userDO.password.isNullOrEmpty()) {
                task = mAuth.signInWithEmailAndPassword(userDO.emailId, userDO.password!!)
            } else {
                sendError(listener, getString(R.string.invalid_password))
                return
            }

            // On success CallLoginSuccessListener receives the original userDO, so the flow can
            // continue with the user's stored record.
            task.addOnSuccessListener(CallLoginSuccessListener(userDO, listener))
                .addOnFailureListener(CallLoginFailureListener(listener))
        }
    }

    /**
     * Signs in as the app account first, then AutoLoginListener carries the user into the rest of
     * the login flow.
     */
    fun autoLogin(user: UserDO, listener: DataResponse.Listener<*>) {
        createAuth(AutoLoginListener(user, listener))
    }

    /**
     * Email registrations create a Firebase user, which requires a non-null password (the !!
     * throws otherwise); every other type signs in under the app account and continues through
     * CallRegisterListener.
     */
    override fun callRegister(
        userDO: UserDO,
        listener: DataResponse.Listener<UserDO>
    ) {
        if (userDO.type == LoginType.EMAIL.name) {
            mAuth.createUserWithEmailAndPassword(userDO.emailId, userDO.password!!)
                .addOnCompleteListener(
                    CallRegisterCompleteListener(userDO, listener)
                )
        } else {
            createAuth(CallRegisterListener(userDO, listener))
        }
    }

    /**
     * Looks for at most one existing AppUsers record with the same mobile number or email, by
     * login type; RegisterSnapshotListener decides from that result whether the user is new.
     */
    internal fun register(userDO: UserDO, listener: DataResponse.Listener<*>) {
        val fieldName = if (userDO.type == LoginType.MOBILE_NUMBER.name) "mno" else "emailId"
        val fieldValue = if (userDO.type == LoginType.MOBILE_NUMBER.name) userDO.mno else userDO.emailId

        Firebase.firestore.collection("AppUsers")
            .whereEqualTo(fieldName, fieldValue)
            .limit(1)
            .get()
            .addOnSuccessListener(RegisterSnapshotListener(userDO, listener))
            .addOnFailureListener { error ->
                LoggerHelper.log(error)
                sendError(listener, error)
            }
    }

    /**
     * The listener is cast unchecked to a UserDO listener; callers must pass one that expects
     * UserDO.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun login(userDO: UserDO, listener: DataResponse.Listener<*>) {
        var fieldName = ""
        var fieldValue = userDO.id
        // A known id wins: with an id the query matches "id", otherwise a MOBILE_NUMBER user is
        // matched on "mno" and any other type on "emailId".
        if (fieldValue.isEmpty()) {
            fieldName = if (userDO.type == LoginType.MOBILE_NUMBER.name) "mno" else "emailId"
            fieldValue =
                if (userDO.type == LoginType.MOBILE_NUMBER.name) userDO.mno else userDO.emailId
        } else {
            fieldName = "id"
        }

        Firebase.firestore.collection("AppUsers")
            .whereEqualTo(fieldName, fieldValue)
            .limit(1).get()
            .addOnSuccessListener(LoginQueryListener(userDO, listener as DataResponse.Listener<UserDO>))
            .addOnFailureListener(LoginFailureListener(listener))
    }

    /**
     * Users without both an email and a password are returned as they are; the rest are signed in
     * again so CheckEmailVerifiedListener can inspect the account before answering.
     */
    internal fun checkAndSendEmailIfRequired(
        userDO: UserDO,
        listener: DataResponse.Listener<*>
    ) {
        if (userDO.password.isNullOrEmpty() || userDO.emailId.isEmpty()) {
            sendResponse(listener, userDO)
        } else {
            mAuth.signInWithEmailAndPassword(userDO.emailId, userDO.password!!)
                .addOnSuccessListener(CheckEmailVerifiedListener(listener, userDO))
                .addOnFailureListener(CheckEmailFailureListener(listener))
        }
    }

    // Builds "firstname.<random>" and retries while the name is already taken.
    internal fun createUserName(userDO: UserDO, listener: DataResponse.Listener<*>, retry: Int = 0) {
        // Random.nextInt(0, 9999) yields 0 to 9998 and retry is added on top. For example
        // firstName "Mary Ann", draw 42 and retry 0 give "Mary Ann.42", which becomes "maryann.42"
        // after lowercasing and removing spaces.
        val rawName = userDO.firstName + "." + (Random.nextInt(
                0,
                9999
            ) + retry)
        var userName = rawName.lowercase(Locale.getDefault())
        userName = userName.replace(" ", "")

        Firebase.firestore.collection("AppUsers")
            .whereEqualTo("username", userName)
            .get()
            .addOnSuccessListener(CreateUserNameSuccessListener(userDO, userName, listener, retry))
            .addOnFailureListener(CreateUserNameFailureListener(userDO, listener, retry))
    }

    /**
     * Queries without a limit for every user holding that username; CheckUserNameSuccessListener
     * turns the match set into the Boolean answer.
     */
    override fun checkUserName(userDO: UserDO, listener: DataResponse.Listener<Boolean>) {
        Firebase.firestore.collection("AppUsers")
            .whereEqualTo("username", userDO.username)
            .get()
            .addOnSuccessListener(CheckUserNameSuccessListener(listener))
            .addOnFailureListener(CheckUserNameFailureListener(listener))
    }

    override fun forgotPassword(
        userDO: UserDO,
        listener: DataResponse.Listener<String>
    ) {
        // The reset email goes to userDO.emailId; ForgotPasswordComplete handles both success and
        // failure in one completion callback.
        mAuth.sendPasswordResetEmail(userDO.emailId).addOnCompleteListener(
                ForgotPasswordComplete(listener)
            )
    }

    override fun changePassword(
        userDO: UserDO,
        code: String,
        listener: DataResponse.Listener<String>
    ) {
        try {
            // The code argument is used as the current password; the credential is checked by
            // signing in before ChangePasswordCompleteListener proceeds.
            val credential: AuthCredential = EmailAuthProvider.getCredential(userDO.emailId, code)
            mAuth.signInWithCredential(credential)
                .addOnCompleteListener(ChangePasswordCompleteListener(userDO, listener))
        } catch (e: Exception) {
            // Any exception thrown while building the credential or starting sign-in is reported
            // as the old-password error.
            sendError(listener, getString(R.string.error_old_pass))
        }
    }

    override fun updateProfile(
        userDO: UserDO, listener: DataResponse.Listener<UserDO>
    ) {
        // The username check runs first; ProfileUpdateResponseListener receives its Boolean answer
        // and the profile to save.
        checkUserName(userDO, ProfileUpdateResponseListener(userDO, listener))
    }

    override fun getUserById(id: String, listener: DataResponse.Listener<UserDO>) {
        // An empty id is rejected before it reaches document(), answering with data_error.
        if (id.isEmpty()) {
            sendError(listener, getString(R.string.data_error))
            return
        }

        Firebase.firestore.collection("AppUsers")
            .document(id)
            .get()
            .addOnSuccessListener(UserByIdSuccessListener(listener))
            .addOnFailureListener(UserByIdFailureListener(listener))
    }


    /**
     * Matches users whose searchData array contains the query string exactly as given; unlike post
     * search, it is neither lowercased nor split into words.
     */
    override fun findUser(query: String, limit: Int, listener: DataResponse.Listener<List<UserDO>>) {
        Firebase.firestore.collection("AppUsers")
            .whereArrayContainsAny("searchData", mutableListOf(query))
            .limit(limit.toLong())
            .get()
            .addOnSuccessListener(FindUserSuccessListener(listener))
            .addOnFailureListener(FindUserFailureListener(listener))
    }

    override fun getPopularUsers(limit: Int, listener: DataResponse.Listener<List<UserDO>>) {
        val appMasterDO = DataProviderImp.appMasterDO
        // The cut-off comes from the master data when it has been loaded, else 200.
        val startFanCount = if (appMasterDO != null) {
            appMasterDO.maxFollowCountUsers()
        } else {
            200.0
        }

        // Sorted by followersCount from high to low, startAt begins at the first user whose count
        // is at or below the cut-off. With a cut-off of 200 and limit 10, the result is up to ten
        // users with 200 or fewer followers, highest first.
        Firebase.firestore.collection("AppUsers")
            .orderBy("followersCount", Query.Direction.DESCENDING)
            .startAt(startFanCount)
            .limit(limit.toLong())
            .get()
            .addOnSuccessListener(PopularUsersSuccessListener(listener))
            .addOnFailureListener(PopularUsersFailureListener(listener))
    }

    override fun savePost(
        postDO: PostDO,
        listener: DataResponse.Listener<PostDO>
    ) {
        // Media is uploaded before anything is stored; SavePostResponseListener gets the upload
        // result together with the post.
        uploadImagesData(postDO, SavePostResponseListener(postDO, listener))
    }

    override fun getPostList(
        listener: DataResponse.Listener<List<PostDO>>, lastTime: Long, pageSize: Long
    ) {
        // Paged by time: only active posts older than lastTime, newest first, whose viewers value
        // is 0 or 1. The caller passes the modifiedOn of the last post it holds to get the next
        // page.
        Firebase.firestore.collection("Post")
            .whereEqualTo("status", StatusEnum.Active.value)
            .whereLessThan("modifiedOn", lastTime)
            .whereIn("viewers", arrayListOf(0, 1))
            .orderBy("modifiedOn", Query.Direction.DESCENDING)
            .limit(pageSize)
            .get()
            .addOnSuccessListener(PostListSuccessListener(listener))
            .addOnFailureListener(PostListFailureListener(listener))
    }

    override fun getFollowingPostList(
        listener: DataResponse.Listener<List<PostDO>>,
        lastTime: Long,
        pageSize: Long
    ) {
        // Issues one query per followed user, each with its own success and failure listener
        // carrying lastTime and pageSize, so results arrive separately per user.
        if (DataHolder.myFollowingList.isNotEmpty()) {
            for (udo in DataHolder.myFollowingList) {
                Firebase.firestore.collection("Post")
                    .whereEqualTo("status", StatusEnum.Active.value)
                    .whereLessThan("modifiedOn", lastTime)
                    .whereEqualTo("createdBy", udo.id)
                    .orderBy("modifiedOn", Query.Direction.DESCENDING)
                    .limit(pageSize)
                    .get()
                    .addOnSuccessListener(FollowingPostListSuccess(lastTime, pageSize, listener))
                    .addOnFailureListener(FollowingPostListFailure(lastTime, pageSize, listener))
            }
        } else {
            // With an empty following list no query runs and the caller gets the follow-others
            // message as an error.
            sendError(listener, getString(R.string.you_need_to_follow_others_to_see_content_here))
        }
    }

    override fun getTrendingVideoList(
        listener: DataResponse.Listener<List<PostDO>>, lastViews: Int, pageSize: Long
    ) {
        // A lastViews of 0 marks the first page and uses the master trending threshold, or 3000
        // without master data; later pages continue from the last trending value received.
        val startAt = if (lastViews == 0) {
            val appMasterDO = DataProviderImp.appMasterDO
            if (appMasterDO != null) {
                appMasterDO.maxViewCountForTrending()
            } else {
                3000.0
            }
        } else {
            lastViews.toDouble()
        }
        // endAt with limitToLast returns the pageSize entries with the highest trending values not
        // above startAt. With pageSize 10 and startAt 3000 these are the ten largest values up to
        // 3000, delivered in ascending order as the Realtime Database returns them.
        db.child("ViewCount")
            .orderByChild("trending")
            .endAt(startAt)
            .limitToLast(pageSize.toInt())
            .addListenerForSingleValueEvent(TrendingVideoListListener(listener))
    }

    override fun getPostByCategory(
        catId: String, limit: Long,
        listener: DataResponse.Listener<List<PostDO>>
    ) {
        // Active posts in the category, newest first; the single category id is wrapped in a list
        // for array-contains-any.
        var query = Firebase.firestore.collection("Post")
            .whereEqualTo("status", StatusEnum.Active.value)
            .whereArrayContainsAny("categoryList", mutableListOf(catId))
            .orderBy("modifiedOn", Query.Direction.DESCENDING)

        // A limit of 0 or less fetches every matching post.
        if (limit > 0) {
            query = query.limit(limit)
        }
        query.get()
            .addOnSuccessListener(PostByCategorySuccessListener(listener))
            .addOnFailureListener(PostByCategoryFailureListener(listener))
    }

    override fun getPostBySearchQuery(
        query: String, limit: Long,
        listener: DataResponse.Listener<List<PostDO>>
    ) {
        // The query is lowercased and split on spaces, so "Rock Song" matches posts whose
        // searchData contains "rock" or "song".
        var q = Firebase.firestore.collection("Post")
            .whereEqualTo("status", StatusEnum.Active.value)
            .whereArrayContainsAny("searchData", query.lowercase(Locale.getDefault()).split(" "))
            .orderBy("modifiedOn", Query.Direction.DESCENDING)

        if (limit > 0) {
            q = q.limit(limit)
        }
        q.get()
            .addOnSuccessListener(PostBySearchQuerySuccessListener(listener))
            .addOnFailureListener(PostBySearchQueryFailureListener(listener))
    }

    override fun getPostByHashTag(
        hashTag: String, limit: Long, listener: DataResponse.Listener<List<PostDO>>
    ) {
        // Treated like the search text: lowercased and split on spaces, matching posts that carry
        // any of the resulting tags.
        var query = Firebase.firestore.collection("Post")
            .whereEqualTo("status", StatusEnum.Active.value)
            .whereArrayContainsAny("hashTagList", hashTag.lowercase(Locale.getDefault()).split(" "))
            .orderBy("modifiedOn", Query.Direction.DESCENDING)

        if (limit > 0) {
            query = query.limit(limit)
        }
        query.get()
            .addOnSuccessListener(PostByHashTagSuccessListener(listener))
            .addOnFailureListener(PostByHashTagFailureListener(listener))
    }

    override fun getMyVideoByUserId(
        userId: String, listener: DataResponse.Listener<List<PostDO>>
    ) {
        // All active posts by this user, newest first, with no page limit; the listener also
        // receives the user id.
        Firebase.firestore.collection("Post")
            .whereEqualTo("status", StatusEnum.Active.value)
            .whereEqualTo("createdBy", userId)
            .orderBy("modifiedOn", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener(MyVideoByUserIdSuccessListener(userId, listener))
            .addOnFailureListener(MyVideoByUserIdFailureListener(listener))
    }

    override fun getVideosLikedByUserId(
        userId: String, listener: DataResponse.Listener<List<PostDO>>
    ) {
        // Reads the user's active Like records; LikedVideosQueryListener works out the posts from
        // them.
        Firebase.firestore.collection("Like")
            .whereEqualTo("status", StatusEnum.Active.value)
            .whereEqualTo("createdBy", userId)
            .get()
            .addOnSuccessListener(LikedVideosQueryListener(listener))
            .addOnFailureListener(LikedVideosFailureListener(listener))
    }

    override fun getPostById(id: String, listener: DataResponse.Listener<PostDO>) {
        // An empty id is answered with an error whose message is empty.
        if (id.isEmpty()) {
            sendError(listener, "")
            return
        }
        Firebase.firestore.collection("Post")
            .document(id)
            .get()
            .addOnSuccessListener(PostByIdSuccessListener(listener))
            .addOnFailureListener(PostByIdFailureListener(listener))
    }

    override fun getLikeInfo(likeDO: LikeDO, listener: DataResponse.Listener<LikeDO>) {
        // Listener order does not matter here; only one of the two is called for the query.
        Firebase.firestore.collection("Like")
            .whereEqualTo("userId", likeDO.userId)
            .whereEqualTo("postId", likeDO.postId)
            .limit(1)
            .get()
            .addOnFailureListener(LikeInfoFailure(listener))
            .addOnSuccessListener(LikeInfoSuccess(listener))
    }

    override fun likePost(currentPost: PostDO, listener: DataResponse.Listener<Boolean>) {
        val ldo = LikeDO()
        ldo.title = currentPost.caption
        ldo.postId = currentPost.id
        // Without a signed-in user the like carries an empty userId.
        ldo.userId = DataProviderImp.user?.id ?: ""
        ldo.setCreated()

        // Looks up an existing like by this user on this post first; LikePostQueryListener gets
        // the prepared like and the post to decide what to do.
        Firebase.firestore.collection("Like")
            .whereEqualTo("userId", ldo.userId)
            .whereEqualTo("postId", ldo.postId)
            .limit(1)
            .get()
            .addOnFailureListener(LikePostFailureListener(listener))
            .addOnSuccessListener(LikePostQueryListener(ldo, currentPost, listener))
    }

    internal fun updateLikeCount(
        currentPost: PostDO, delta: Int, listener: DataResponse.Listener<*>
    ) {
        // Reads the current post document; LikeCountSuccessListener applies delta, typically +1 or
        // -1, to its count.
        Firebase.firestore.collection("Post")
            .document(currentPost.id)
            .get()
            .addOnSuccessListener(LikeCountSuccessListener(delta, currentPost, listener))
            .addOnFailureListener(LikeCountFailureListener(delta, listener))
    }

    override fun getFollowInfo(followDO: FollowDO, listener: DataResponse.Listener<FollowDO>) {
        // At most one Follow record for this follower and followed pair is read; the listener
        // reports it.
        Firebase.firestore.collection("Follow")
            .whereEqualTo("followedBy", followDO.followedBy)
            .whereEqualTo("followedTo", followDO.followedTo)
            .limit(1)
            .get()
            .addOnFailureListener(FollowInfoFailure(listener))
            .addOnSuccessListener(FollowInfoSuccess(listener))
    }

    override fun followUser(follow: FollowDO, listener: DataResponse.Listener<Boolean>) {
        // Checks for an existing follow between the two users before FollowSuccessListener acts on
        // the prepared FollowDO.
        Firebase.firestore.collection("Follow")
            .whereEqualTo("followedTo", follow.followedTo)
            .whereEqualTo("followedBy", follow.followedBy)
            .limit(1)
            .get()
            .addOnFailureListener(FollowFailureListener(listener))
            .addOnSuccessListener(FollowSuccessListener(follow, listener))
    }

    // Updates the counters of both the followed and the following user.
    internal fun updateFollowCount(follow: FollowDO, delta: Int, listener: DataResponse.Listener<*>) {
        // When either side of the follow is missing the method returns without calling the
        // listener.
        if (follow.followedTo.isNullOrEmpty() ||
            follow.followedBy.isNullOrEmpty()) return

        val followedToRef = Firebase.firestore.collection("AppUsers")
            .document(follow.followedTo!!)
        // No failure listener is attached here, and only the followed-by listener below receives
        // the caller's listener, so that branch is the one that can answer.
        followedToRef.get()
            .addOnSuccessListener(FollowersCountSuccessListener(delta, follow))

        val followedByRef = Firebase.firestore.collection("AppUsers")
            .document(follow.followedBy!!)
        followedByRef.get()
            .addOnSuccessListener(FollowingCountSuccessListener(delta, follow, listener))
    }

    override fun getFollowers(
        id: String, listener: DataResponse.Listener<List<UserDO>>
    ) {
        // Follow records pointing at this id, that is the users who follow it; FollowersSuccess
        // maps them to users.
        Firebase.firestore.collection("Follow")
            .whereEqualTo("followedTo", id)
            .get()
            .addOnSuccessListener(FollowersSuccess(listener))
            .addOnFailureListener(FollowersFailure(listener))
    }

    override fun getFollowing(id: String, listener: DataResponse.Listener<List<UserDO>>) {
        // The mirror of getFollowers: records where this id is the follower.
        Firebase.firestore.collection("Follow")
            .whereEqualTo("followedBy", id)
            .get()
            .addOnSuccessListener(FollowingSuccess(listener))
            .addOnFailureListener(FollowingFailure(listener))
    }

    /**
     * Stores the notification for the in-app list and sends a push to the same user id; the Follow
     * and Comment variants below differ only in title and type.
     */
    internal fun newLikeNotification(userId: String, msg: String) {
        val ndo = NotificationDO()
        ndo.title = Notifications.NEW_LIKE.title
        ndo.msg = msg
        ndo.type = NotificationTypeEnum.Like.name
        ndo.userId = userId
        ndo.setCreated()
        saveNotification(ndo)
        NotificationHelper.sendPush(userId, Notifications.NEW_LIKE, msg)
    }

    internal fun newFollowNotification(userId: String, msg: String) {
        val ndo = NotificationDO()
        ndo.title = Notifications.NEW_FOLLOW.title
        ndo.msg = msg
        ndo.type = NotificationTypeEnum.Follow.name
        ndo.userId = userId
        ndo.setCreated()
        saveNotification(ndo)
        NotificationHelper.sendPush(userId, Notifications.NEW_FOLLOW, msg)
    }

    private fun newCommentNotification(userId: String, msg: String) {
        val ndo = NotificationDO()
        ndo.title = Notifications.NEW_COMMENT.title
        ndo.msg = msg
        ndo.type = NotificationTypeEnum.Comment.name
        ndo.userId = userId
        ndo.setCreated()
        saveNotification(ndo)
        NotificationHelper.sendPush(userId, Notifications.NEW_COMMENT, msg)
    }

    /**
     * No notification document is stored for new posts. When master data enables notificationAll
     * the push goes to everyone; otherwise it goes to the poster's follower topic, for example
     * "u1_FOLLOW" for user id "u1".
     */
    internal fun newPostNotification(userId: String, msg: String, thumbnailURL: String) {
        val appMasterDO = DataProviderImp.appMasterDO
        if (appMasterDO != null &&
            appMasterDO.notificationAll) {
            NotificationHelper.sendPushToAll(Notifications.NEW_VIDEO, msg, thumbnailURL)
        } else {
            NotificationHelper.sendPush(userId + "_FOLLOW", Notifications.NEW_VIDEO, msg, thumbnailURL)
        }
    }

    private fun saveNotification(notification: NotificationDO) {
        // The document reference is created first so the stored notification contains its own
        // generated id.
        val docRef = Firebase.firestore.collection("Notification").document()
        notification.id = docRef.id
        docRef.set(notification)
    }

    /**
     * Without a signed-in user the query runs with an empty userId.
     */
    override fun getMyNotifications(listener: DataResponse.Listener<List<NotificationDO>>) {
        Firebase.firestore.collection("Notification")
            .whereEqualTo("userId", DataProviderImp.user?.id ?: "")
            .get()
            .addOnSuccessListener(MyNotificationsSuccessListener(listener))
            .addOnFailureListener(MyNotificationsFailureListener(listener))
    }

    override fun getComments(postId: String, listener: DataResponse.Listener<List<CommentDO>>) {
        // All comments for the post, with no ordering or limit.
        Firebase.firestore.collection("Comments")
            .whereEqualTo("postId", postId)
            .get()
            .addOnSuccessListener(CommentsSuccess(listener))
            .addOnFailureListener(CommentsFailure(listener))
    }

    override fun addNewComment(commentDO: CommentDO, listener: DataResponse.Listener<Boolean>) {
        commentDO.setCreated()
        // The write is not awaited; the caller is answered through updateCommentCount instead.
        val docRef = Firebase.firestore.collection("Comments").document()
        commentDO.id = docRef.id
        docRef.set(commentDO)

        updateCommentCount(commentDO.postId ?: "", 1, listener)

        // The notice goes to the post owner in userPostId. For example username "rocker" and
        // postTitle "Live set" give "rocker commented on your video (Live set)".
        newCommentNotification(
            commentDO.userPostId ?: "",
            (DataProviderImp.user?.username ?: "") + " commented on your video (" + commentDO.postTitle + ")"
        )
    }

    private fun updateCommentCount(id: String, delta: Int, listener: DataResponse.Listener<Boolean>) {
        // Reads the post document; CommentCountSuccessListener applies delta to its comment count
        // and answers the caller.
        Firebase.firestore.collection("Post")
            .document(id)
            .get()
            .addOnSuccessListener(CommentCountSuccessListener(delta, id, listener))
            .addOnFailureListener(CommentCountFailureListener(listener))
    }

    private fun uploadImagesData(postDO: PostDO, listener: DataResponse.Listener<PostDO>) {
        // Uploads the post's videoURL into Post/<user id>, or into Post/RANDOM when no user is
        // signed in.
        uploadFile(postDO.videoURL,
            "Post/" + (DataProviderImp.user?.id ?: "RANDOM"), UploadImagesDataListener(postDO, listener))
    }

    /**
     * Uploads files[startIndex], then UploadWithIndexListener receives a copy of the list and the
     * shared index box so it can continue with the next file. When startIndex equals the size, for
     * example 3 with three files, or files is null, the list is returned as it is. A signed-in
     * user is required, since the folder uses user!!.
     */
    internal fun uploadFileWithIndex(
        files: List<String>?, startIndex: Int, listener: DataResponse.Listener<*>
    ) {
        val newCollection: MutableList<String> = ArrayList()
        val index = Ref.IntRef()
        index.element = startIndex
        if (files != null) {
            newCollection.addAll(files)
        }
        if (files != null && files.size != index.element) {
            uploadFile(files[index.element],
                "Post/" + DataProviderImp.user?.id!!, UploadWithIndexListener(newCollection, index, listener))
        } else {
            sendResponse(listener, files)
        }
    }

    private fun uploadFile(
        imageFile: File, folderName: String, listener: DataResponse.Listener<String>
    ) {
        if (imageFile.exists()) {
            val fileRef: StorageReference = storageRef.child(
                folderName + "/" + DateUtils.currentTimeInMs + "_" + imageFile.name)
            val uploadTask: UploadTask = fileRef.putFile(Uri.fromFile(imageFile))
            uploadTask.addOnFailureListener(UploadFailureListener(listener))
                .addOnSuccessListener(UploadSuccessListener(listener))
        } else {
            // A missing local file is answered with error_upload and nothing is sent to Storage.
            sendError(listener, getString(R.string.error_upload))
        }
    }

    internal fun uploadFile(fileUrl: String, folderName: String, listener: DataResponse.Listener<String>) {
        // Checks run in order: empty path is an error with empty text, an http address is returned
        // unchanged as already uploaded, images are compressed first, and anything else is
        // uploaded from its path.
        if (fileUrl.isEmpty()) {
            sendError(listener, "")
            return
        }
        if (fileUrl.startsWith("http")) {
            sendResponse(listener, fileUrl)
            return
        }
        if (MediaUtils.isImage(fileUrl)) {
            val compressedUri = MediaUtils.compressImage(fileUrl)
            val path = ContentUriUtils.getFilePath(MyApplication.context(), compressedUri)
            // If the compressed file's path cannot be resolved, File("") does not exist and the
            // caller gets error_upload.
            uploadFile(File(path ?: ""), folderName, listener)
            return
        }
        uploadFile(File(fileUrl), folderName, listener)
    }

    fun updateSharingURL(postDO: PostDO, listener: DataResponse.Listener<*>) {
        try {
            val params = JSONObject()
            // The title falls back to the poster's userName when the caption is empty.
            params.put(
                "videoTitle",
                if (postDO.caption.isEmpty()) postDO.userName else postDO.caption
            )
            params.put("imgEncoded", postDO.thumbnailURL)
            params.put("videoEncoded", postDO.videoURL)
            params.put("videoId", postDO.id)

            val postUrl = AppConfig.SHARE_FILE_URL
            // A new request queue is created for each call; SharingUrlResponseListener receives
            // the post with the server's response.
            val requestQueue = Volley.newRequestQueue(MyApplication.context())
            val objRequest: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                postUrl,
                params,
                SharingUrlResponseListener(postDO, listener),
                SharingUrlErrorListener(listener, postDO)
            ) {
            }
            requestQueue.add(objRequest)
        } catch (e: Exception) {
        }
    }

    override fun deletePost(
        postDO: PostDO,
        listener: DataResponse.Listener<PostDO>
    ) {
        // A soft delete: the post keeps its document but gets the Deleted status and a new
        // modifiedOn, which drops it from the active-status queries above.
        val map = mutableMapOf<String, Any>()
        map["status"] = StatusEnum.Deleted.value
        map["modifiedOn"] = DateUtils.currentTimeInMs
        Firebase.firestore.collection("Post")
            .document(postDO.id)
            .update(map)
        // The listener is answered right away, independent of the update's outcome.
        sendResponse(listener, postDO)
    }

    override fun reportMedia(
        reportDO: ReportDO,
        listener: DataResponse.Listener<ReportDO>
    ) {
        // The report is stored with its generated id, and the reported post is marked Deleted
        // without touching modifiedOn.
        val docRef = Firebase.firestore.collection("Report").document()
        reportDO.id = docRef.id
        docRef.set(reportDO)

        val map = mutableMapOf<String, Any>()
        map["status"] = StatusEnum.Deleted.value
        Firebase.firestore.collection("Post")
            .document(reportDO.postId)
            .update(map)
        sendResponse(listener, reportDO)
    }

    override fun getMusicList(listener: DataResponse.Listener<List<MusicDO>>) {
        // Only music records whose status is the literal "A" are listed.
        Firebase.firestore.collection("Music")
            .whereEqualTo("status", "A")
            .get()
            .addOnSuccessListener(MusicListSuccess(listener))
            .addOnFailureListener(MusicListFailureListener(listener))
    }

    override fun getSimilarVideos(post: PostDO, listener: DataResponse.Listener<List<PostDO>>) {
        // A post without a voiceId is treated as the audio's origin, so its own id finds the posts
        // that reuse its audio.
        val audioId = if (post.voiceId.isEmpty()) post.id else post.voiceId
        Firebase.firestore.collection("Post")
            .whereEqualTo("status", StatusEnum.Active.value)
            .whereEqualTo("voiceId", audioId)
            .orderBy("modifiedOn", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener(SimilarVideosSuccessListener(audioId, listener))
            .addOnFailureListener(SimilarVideosFailureListener(listener))
    }

    override fun getMusicById(id: String, listener: DataResponse.Listener<MusicDO>) {
        // An empty id is answered with data_error before any read.
        if (id.isEmpty()) {
            sendError(listener, getString(R.string.data_error))
            return
        }
        Firebase.firestore.collection("Music")
            .document(id).get()
            .addOnSuccessListener(MusicByIdSuccess(listener))
            .addOnFailureListener(MusicByIdFailure(listener))
    }

    override fun updateViewCount(id: String?) {
        // A plain view: viewOnly true is passed to the transaction handler.
        updateViewTrendingCount(id, true)
    }

    internal fun updateViewTrendingCount(id: String?, viewOnly: Boolean) {
        if (id.isNullOrEmpty()) return
        // Runs as a transaction on ViewCount/<id> so concurrent updates are retried against the
        // latest value; false stops intermediate local states from being raised as events.
        db.child("ViewCount").child(id).runTransaction(ViewTrendingTransactionHandler(viewOnly, id), false)
    }

    override fun getViewInfo(id: String?, listener: DataResponse.Listener<ViewDO>) {
        // A null or empty id returns without calling the listener.
        if (id.isNullOrEmpty()) return
        db.child("ViewCount").child(id)
            .addListenerForSingleValueEvent(ViewInfoListener(listener))
    }

    // One document per device, so a repeated call does not count it twice.
    fun saveReferral(deviceId: String, referral: String?) {
        // set replaces the whole document, and referral may be stored as null.
        Firebase.firestore.collection("Referral")
            .document(deviceId)
            .set(hashMapOf("deviceId" to deviceId, "referral" to referral, "createdOn" to DateUtils.currentTimeInMs))
    }

    override fun submitVerificationRequest(
        verificationRequest: VerificationRequestDO,
        listener: DataResponse.Listener<VerificationRequestDO>
    ) {
        // The id-proof files are uploaded from index 0, then the returned list replaces idProof
        // before the request is stored under a generated id and sent back to the caller.
        uploadFileWithIndex(verificationRequest.idProof, 0, DataResponse.Listener<List<String>> {
            verificationRequest.idProof = it.data
            val docRef = Firebase.firestore.collection("VerificationRequest")
                .document()
            verificationRequest.id = docRef.id
            docRef.set(verificationRequest)
            sendResponse(listener, verificationRequest)
        })
    }

}
