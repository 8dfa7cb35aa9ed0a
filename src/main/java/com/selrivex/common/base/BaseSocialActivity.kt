/*
 * Turns Google or Facebook sign-in into a UserDO for subclasses, which receive the outcome through
 * success or error. The subclass registers the hidden Facebook LoginButton, then calls setGoogle
 * or setFacebook on its own views to wire click handlers. The Google flow returns through
 * onActivityResult under RC_SIGN_IN. The Facebook flow uses the callback that setFacebook
 * registers, fed by the same onActivityResult. After success, each flow drops the provider
 * session: Google signs out, and Facebook revokes permissions and logs out.
 */
package com.selrivex.common.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.selrivex.common.helper.FAHelper
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.UserDO
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.Profile
import com.facebook.internal.ImageRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.rockstar.R
import org.json.JSONException

abstract class BaseSocialActivity : BaseActivity() {

    private var callbackManager: CallbackManager? = null

    private lateinit var googleSignInClient: GoogleSignInClient

    protected var loginButton: LoginButton? = null
    /**
     * Request code for the Google sign-in intent. onActivityResult matches it to pick the Google
     * branch.
     */
    private val RC_SIGN_IN = 9001
    private val EMAIL = "email"

    /**
     * Hands the layout's Facebook LoginButton to setFacebook, so call it first. Its JVM name
     * differs from the loginButton setter's.
     */
    @JvmName("useLoginButton")
    protected fun LoginButton.setLoginButton() {
        loginButton = this
    }

    /**
     * Builds a client that asks for an ID token for the app's web client ID, plus the email. It
     * must run before any click, because googleSignInClient is lateinit.
     */
    protected fun View.setGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this@BaseSocialActivity, gso)
        // The result returns through onActivityResult with RC_SIGN_IN.
        setOnClickListener {
            val signInIntent: Intent = googleSignInClient.signInIntent
            this@BaseSocialActivity.startActivityForResult(signInIntent, RC_SIGN_IN)
            FAHelper.log("GOOGLE_LOGIN")
        }
    }

    /**
     * Relies on the loginButton being registered first. Otherwise the permissions, the forwarded
     * click and the callback registration all do nothing.
     */
    protected fun View.setFacebook() {
        // onActivityResult forwards results to this manager, which passes them on to the
        // registered Facebook callback.
        callbackManager = CallbackManager.Factory.create()
        loginButton?.setPermissions(listOf(EMAIL))
        setOnClickListener {
            FAHelper.log("FB_LOGIN")
            // Clicking this view runs the hidden LoginButton's login flow.
            loginButton?.callOnClick()
        }
        loginButton?.registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                try {
                    // Login only provides a token, so the profile comes from a /me Graph request
                    // that is limited to the fields set below.
                    val request =
                        GraphRequest.newMeRequest(loginResult?.accessToken) { jsonObject, response ->
                            try {
                                Log.d("Response", response.toString())
                                val userDO = UserDO()
                                userDO.socialToken = loginResult?.accessToken?.token ?: ""
                                // getString throws JSONException when a field is absent, for
                                // example if no email was granted, and that is reported through
                                // error.
                                userDO.emailId = response.jsonObject.getString("email")
                                userDO.firstName = response.jsonObject.getString("first_name")
                                userDO.lastName = response.jsonObject.getString("last_name")
                                userDO.type = LoginType.FACEBOOK.name
                                // Picture URI for the current Profile, sized 400 by 400.
                                userDO.dpURL =
                                    ImageRequest.getProfilePictureUri(Profile.getCurrentProfile().id, 400, 400).toString()
                                // The Facebook user id is stored as the password.
                                userDO.password = response.jsonObject.getString("id")
                                // success runs before the asynchronous revocation below, so the
                                // subclass receives the user while the token is still current.
                                success(userDO)

                                // Revoke the granted permissions and log out once the profile has been read
                                val request = GraphRequest(
                                    AccessToken.getCurrentAccessToken(),
                                    "/me/permissions/",
                                    null,
                                    HttpMethod.DELETE
                                ) {
                                    AccessToken.setCurrentAccessToken(null)
                                    LoginManager.getInstance().logOut()
                                }
                                request.executeAsync()
                            } catch (e: JSONException) {
                                error(e.localizedMessage ?: "")
                            }
                        }
                    val parameters = Bundle()
                    // Without this fields parameter, the /me response would not include email or
                    // the name fields read above.
                    parameters.putString("fields", "id,email,first_name,last_name")
                    request.parameters = parameters
                    request.executeAsync()
                } catch (e: Exception) {
                    // Catches failures while building or starting the /me request, as distinct
                    // from parsing its response.
                    error(e.localizedMessage ?: "")
                }
            }

            override fun onCancel() {
                error(getString(R.string.cancelled_by_user))
            }

            override fun onError(exception: FacebookException) {
                error(exception.localizedMessage ?: "")
            }
        })
    }

    abstract fun error(errorMsg: String)
    abstract fun success(userDO: UserDO)


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to Facebook first. callbackManager is null if setFacebook never ran.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // A failed sign-in throws here and is reported below.
                val account = task.getResult(ApiException::class.java)
                val userDO = UserDO()
                userDO.socialToken = account?.idToken!!
                // The Google account id is stored as the password, matching the Facebook flow's
                // use of its user id.
                userDO.password = account.id
                userDO.emailId = account.email!!
                userDO.firstName = account.givenName ?: ""
                userDO.lastName = account.familyName ?: ""
                userDO.dpURL = account.photoUrl.toString()
                userDO.type = LoginType.GOOGLE.name
                success(userDO)
                // Signing out after the UserDO is handed over means the next sign-in does not
                // reuse this account.
                googleSignInClient.signOut()
            } catch (e: ApiException) {
                // Every ApiException is reported with the same google_failed message, so the
                // status code is dropped.
                error(getString(R.string.google_failed))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
