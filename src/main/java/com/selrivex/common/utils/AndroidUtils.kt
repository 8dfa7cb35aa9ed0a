/*
 * Groups stateless helpers that turn app actions into Android intents, notifications and short
 * strings. postNotification picks a target activity from the given URL, wraps it in a
 * PendingIntent, makes sure the notification channel exists, optionally downloads a picture for
 * the expanded view, and then posts. The share, store, URL, dial and chat helpers each build an
 * intent and start it from the caller's Context, and do nothing when that Context is null. The
 * remaining helpers parse query strings, read extensions and media paths, log signing-certificate
 * digests, and build a short dynamic link before sharing it.
 */
package com.selrivex.common.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.selrivex.common.config.MyApplication
import com.selrivex.common.helper.LoggerHelper
import com.selrivex.rockstar.activities.common.SplashActivity
import com.selrivex.rockstar.activities.common.WebActivity
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.rockstar.R
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Holds no state of its own; helpers without a Context parameter use the application context from
 * MyApplication.
 */
object AndroidUtils {


    /**
     * Posts a high-priority notification whose tap opens the URL in WebActivity, or SplashActivity
     * when the URL is empty or not web-like; imgUrl may be null, in which case only the text is
     * shown.
     */
    fun postNotification(context: Context, title: String?, desc: String?, url: String, imgUrl: String?) {
        var intent: Intent? = null
        if (!TextUtils.isEmpty(url) && url.uppercase().startsWith("HTTP")) {
            try {
                intent = Intent(context, WebActivity::class.java).putExtra("URL", url)
            } catch (e: Exception) {
                e.printStackTrace()
                intent = Intent(context, SplashActivity::class.java)
            }
        } else {
            intent = Intent(context, SplashActivity::class.java)
        }
        // The tapped activity starts in a new task and clears any existing one, because the
        // notification launches it from outside the app's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The request code comes from the clock truncated to an Int, so successive notifications
        // usually get separate PendingIntents instead of one being reused; FLAG_IMMUTABLE is
        // required from API 31 onward.
        val pendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE)
        // The channel ID is the app name, the same ID createNotificationChannel registers, so the
        // notification is tied to that channel on API 26 and above.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.img_push)
                .setContentTitle(title)
                .setContentText(desc)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        // The channel is created before posting; creating a channel whose ID already exists does
        // not make a second one.
        createNotificationChannel()
        var myBitmap: Bitmap? = null
        // The picture is optional: a null or malformed imgUrl makes URL() throw, and failed reads
        // or undecodable data leave myBitmap null, so the plain notification is still posted.
        try {
            val url = URL(imgUrl)
            val inputStream = (FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection).getInputStream()
            myBitmap = BitmapFactory.decodeStream(inputStream);
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only a decoded bitmap switches to BigPictureStyle, which repeats desc as the summary
        // shown when expanded.
        if (myBitmap != null) {
            val bitmapStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(myBitmap)
            bitmapStyle.setSummaryText(desc)
            builder.setStyle(bitmapStyle)
        }
        with(NotificationManagerCompat.from(context)) {
            // The ID is always 0, so each new notification replaces the previous one instead of
            // stacking.
            notify(0, builder.build())
        }
    }


    /**
     * create notification channel
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The name and the ID are both the app name, which must match the channel ID passed to
            // the builder in postNotification.
            val name = MyApplication.context().getString(R.string.app_name)
            val descriptionText = MyApplication.context().getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(name, name, importance)
            channel.description = descriptionText
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager: NotificationManager = MyApplication.context().getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Opens the system share targets with plain text; a null msg shares an empty extra, and a null
     * context does nothing.
     */
    fun shareText(context: Context?, msg: String?) {
        val txtIntent = Intent()
        txtIntent.action = Intent.ACTION_SEND
        txtIntent.putExtra(Intent.EXTRA_TEXT, msg)
        txtIntent.type = "text/plain"
        context?.startActivity(txtIntent)
    }

    /**
     * When packageName is given, the share goes only to that app; otherwise any text receiver may
     * take it.
     */
    fun shareTextWithLink(context: Context?, msg: String?, packageName: String = "") {
        val txtIntent = Intent()
        txtIntent.action = Intent.ACTION_SEND
        txtIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Check out this amazing video (" + msg
                + ") on ClipTune App. Download app now!!\n\n" +
                "http://play.google.com/store/apps/details?id=" + "com.rockstar")
        // An empty packageName leaves the intent untargeted, which is also the state of the single
        // retry below.
        if (packageName.isNotEmpty()) txtIntent.setPackage(packageName)
        txtIntent.type = "text/plain"
        try {
            context?.startActivity(txtIntent)
        } catch (e: Exception) {
            // If the chosen package can't handle the share, it is sent again once with no target
            // package; when nothing can, nothing is shared.
            if (packageName.isNotEmpty()) shareTextWithLink(context, msg, "")
        }
    }

    /**
     * Shares a fixed invitation text with the store link, with no target package.
     */
    fun inviteFriend(context: Context?) {
        val txtIntent = Intent()
        txtIntent.action = Intent.ACTION_SEND
        txtIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Check out this amazing ClipTune App. Download app now!!\n\n" +
                "\"\"http://play.google.com/store/apps/details?id=com.rockstar\"")
        txtIntent.type = "text/plain"
        context?.startActivity(txtIntent)
    }

    /**
     * Tries the store app through its market scheme first, so the listing opens natively where it
     * can.
     */
    fun openPlayStore(context: Context?) {
        val uri = Uri.parse("market://details?id=" + context?.packageName)
        val rateIntent = Intent(Intent.ACTION_VIEW, uri)
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)

        try {
            context?.startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            // With no app for the market scheme, the same listing is opened as a web page instead.
            context?.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context?.packageName)))
        }
    }

    fun openURL(mContext: Context?, mUrl: String) {
        try {
            val url = if (mUrl.startsWith("http")) mUrl else "http://$mUrl"
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mContext?.startActivity(myIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the platform's ANDROID_ID string for this device and app signing key.
     */
    fun getDeviceId(context: Context): String = Settings.Secure
            .getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Example: "a=1&b=x%20y&c" gives {a=1, b="x y"}; "c" has no "=", so it is skipped, and a
     * repeated key keeps the later value at its first position.
     */
    fun getHashMap(query: String?): Map<String, String> {
        val query_pairs = LinkedHashMap<String, String>()
        // A null or empty query yields an empty map; a part without "=" is skipped.
        val pairs = query?.split("&")?.toTypedArray() ?: arrayOf<String>()
        for (pair in pairs) {
            val idx = pair.indexOf("=")
            if (idx < 0) continue
            try {
                // Splits at the first "=" only, so "k=a=b" maps k to "a=b"; both sides are
                // URL-decoded as UTF-8.
                query_pairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }
        return query_pairs
    }

    /**
     * Resolves a color resource ID to an ARGB value using the application context, so no caller
     * Context is needed.
     */
    fun getColor(color: Int): Int = ContextCompat.getColor(MyApplication.context(), color)

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call, so
     * no call permission is needed.
     */
    fun openDial(mContext: Context?, mno: String) {
        try {
            val myIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mno"))
            mContext?.startActivity(myIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun openWhatsApp(mContext: Context?, mno: String) {
        // The number is inserted as given, so it must already be in the form the link expects.
        val mUrl = "https://api.whatsapp.com/send?phone=$mno"
        try {
            // The built address already starts with "http", so this check leaves it unchanged.
            val url = if (mUrl.startsWith("http")) mUrl else "http://$mUrl"
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mContext?.startActivity(myIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Check the HashKey
     */
    @SuppressLint("PackageManagerGetSignatures")
    fun printHashKey(pContext: Context) {
        // Logs, for every signing certificate, a SHA digest of its bytes in Base64; flag 0 is
        // Base64.DEFAULT, which ends the text with a newline.
        try {
            val info = pContext.packageManager.getPackageInfo(pContext
                    .packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey = String(Base64.encode(md.digest(), 0))
                Log.i("HashKey", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("HashKey", "printHashKey()", e)
        } catch (e: Exception) {
            Log.e("HashKey", "printHashKey()", e)
        }

    }

    fun getExtension(url: String): String {
        LoggerHelper.log(url)
        return try {
            url.substringBeforeLast("?").run { substring(lastIndexOf(".")) }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The comparison is case-sensitive, so ".JPG" or ".PNG" give false.
     */
    fun isImage(url: String) = getExtension(url).run {
        this == ".jpg" || this == ".jpeg" || this == ".png"
    }

    /**
     * Returns the DATA column of the first row, or "" when the cursor is null, has no rows or
     * lacks that column; finally closes the cursor on every path.
     */
    fun getFilePath(uri: Uri): String = MyApplication.context().contentResolver.query(uri, null, null, null, null).run {
        try {
            if (this != null && moveToFirst()) getString(getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
            else ""
        } catch (e: Exception) {
            ""
        } finally {
            this?.close()
        }
    }

    /**
     * Builds the message from the store link for context's package.
     */
    fun getShareMsg(postDO: PostDO, context: Context?): String {
        return "Download Amazing App: http://play.google.com/store/apps/details?id=" + context?.packageName
    }


    /**
     * Sharing happens only in the success listener, after Firebase has built the short link; if
     * building fails, no listener runs and nothing is shared.
     */
    fun createProfileURLAndShare(context: Context, userId: String?) {
        val profileURL = "https://www.cliptune.example/?userId=" + userId
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(profileURL))
                .setDomainUriPrefix("https://links.cliptune.example")
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder("com.rockstar")
                                .setMinimumVersion(2)
                                .build()
                )
                .setIosParameters(
                        DynamicLink.IosParameters.Builder("com.rockstar")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("1.4")
                                .build()
                )
                .buildShortDynamicLink()
                .addOnSuccessListener(OnSuccessListener { result ->
                    val shortURL = result.shortLink
                    val msg = "Hey, Check out this amazing user's video on ClipTune App. Download app now!!\n\n" + shortURL
                    // The message holds no format specifiers of its own, so formatting returns it
                    // unchanged and the extra argument is ignored.
                    val finalMsg = String.format(msg, shortURL.toString())
                    AndroidUtils.shareText(context, finalMsg)
                })
    }
}
