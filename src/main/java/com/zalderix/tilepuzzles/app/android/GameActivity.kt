/*
 * GameActivity hosts the libGDX tile game on Android and carries out the platform callbacks the
 * game calls for ads, analytics, sharing, rating, email, language changes and image saving.
 * onCreate reads the lazy game so it is built during activity creation, then starts loading an
 * interstitial ad and sets up Firebase Analytics. Most callbacks wrap their work in small task
 * objects and post them with runOnUiThread or to the ad handler. Saving an image takes two steps:
 * saveImage stores the request in pendingShare and asks for storage permission, and the permission
 * result then writes and shares the file. The companion object gives any code holding a
 * GameActivity access to its private ad, handler, analytics and ads-enabled state.
 */
package com.zalderix.tilepuzzles.app.android

import android.Manifest
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.EXTRA_TEXT
import android.content.pm.PackageManager
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Environment
import android.os.Environment.DIRECTORY_PICTURES
import android.os.StrictMode
import app.puzzle.AnalyticsTracker
import app.puzzle.GameInstance
import app.puzzle.PlatformCallbacks
import app.puzzle.TileGame
import app.puzzle.event.ActionType
import app.puzzle.event.EventCategory
import app.puzzle.event.EventLabel
import com.zalderix.tilepuzzles.cakes.android.R
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

open class GameActivity : AndroidApplication(), AnalyticsTracker, PlatformCallbacks {

    /**
     * Built from the shared factory the first time onCreate loads the interstitial.
     */
    private val adRequest by lazy(AdRequestFactory.INSTANCE)

    private val interstitialAd by lazy(InterstitialAdFactory(this))
    /**
     * NONE mode does no locking, so the first read must come from a single thread; onCreate makes
     * that first read.
     */
    protected val game: TileGame by lazy(LazyThreadSafetyMode.NONE, TrackerProvider(this))
    protected val installer: String by lazy(LazyThreadSafetyMode.NONE, InstallerProvider(this))

    /**
     * Assigned only in onCreate, so getFirebaseAnalytics called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val storagePermissions: Array<String> =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Holds a save request until the permission result arrives; a second saveImage before then
     * replaces it.
     */
    private var pendingShare: SaveAndShareData? = null

    override fun getAppName(): String = getString(R.string.app_name)
    /**
     * If the package lookup fails, the current time is returned, so the install time reads as now.
     */
    override fun getInstallTime(): Long {
        return try {
            packageManager.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: Exception) {
            Calendar.getInstance().timeInMillis
        }
    }

    private var adsEnabled = false

    /**
     * The weak reference lets the activity be collected while messages are still queued on this
     * handler.
     */
    private val messageHandler = AdLoadHandler(WeakReference(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this, getString(R.string.admob_app_id))
        // Reading the property runs its lazy initializer here rather than on the first callback.
        game
        interstitialAd.loadAd(adRequest)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }


    /**
     * Sets up libGDX with the screen kept awake, accelerometer and compass off, and immersive mode
     * on, then passes the game to AndroidApplication.initialize.
     */
    protected open fun initializeGame(): TileGame {
        val config = AndroidApplicationConfiguration()

        config.useWakelock = true
        config.useAccelerometer = false
        config.useCompass = false
        config.useImmersiveMode = true
        // libGDX 1.11.0 has no separate surface view for API 18 and above to switch on: its
        // GLSurfaceView20 serves every API level.

        val game = GameInstance.getInstance(
            installer,
            this,
            "com.zalderix.tilepuzzles.cakes.android",
            getString(R.string.app_name)
        )

        initialize(game, config)

        return game
    }

    override fun rateApp(
        reviewUrl: String,
        packageName: String,
        msg: String
    ) {
        runOnUiThread(MarketLaunchTask(this, reviewUrl, packageName, msg))
    }

    override fun shareText(
        title: String,
        text: String
    ) {
        val sharingIntent = Intent(ACTION_SEND)
        sharingIntent.putExtra(EXTRA_TEXT, text)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, title))
    }


    override fun trackEvent(
        category: EventCategory,
        action: ActionType,
        gaLabel: EventLabel,
        value: Long
    ) {
        // Enum constants go on as their names, so analytics receives plain strings.
        trackValue(category.name, action.name, gaLabel.name, value)
    }

    override fun setLanguage(language: String) {
        val dm = resources.displayMetrics
        val conf = resources.configuration
        // Replaces the locale in the current configuration, which changes the resources looked up
        // after this call.
        conf.locale = Locale(language)
        resources.updateConfiguration(conf, dm)
    }

    override fun trackValue(
        category: String,
        action: String,
        gaLabel: String,
        eventValue: Long
    ) {
        runOnUiThread(EventLogTask(this, category, gaLabel, eventValue, action))
    }


    /**
     * The handler receives every value of what, but only 0 also schedules a screen-tracking task
     * 1100 ms later.
     */
    override fun showInterstitial(what: Int) {
        messageHandler.sendEmptyMessage(what)
        if (what == 0)
            messageHandler.postDelayed(ScreenTrackTask(this), 1100)

    }

    override fun trackPageView(screen: String) {
        runOnUiThread(ScreenViewTask(this, screen))
    }

    override fun saveImage(
        bytes: ByteArray,
        index: Int,
        toastSuccess: String,
        toastFail: String,
        title: String,
        text: String
    ) {
        pendingShare =
            SaveAndShareData(index, bytes, toastFail, toastSuccess, text, title)
        // Request code 200 must match the check in onRequestPermissionsResult, or the save never
        // runs.
        PermissionsKt.requestPermission(this, storagePermissions, 200)
    }

    private fun saveAndShareImage(pendingShare: SaveAndShareData?) {

        if (pendingShare == null) {
            return
        }

        // Each run of whitespace becomes one underscore, so "My Game" turns into "My_Game" and
        // serves as both folder name and file prefix.
        val packageNameStripped =
            "\\s+".toRegex().replace(getString(R.string.app_name), "_")


        val root =
            File(Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES), packageNameStripped)
        root.mkdirs()
        // Index 3 gives "My_Game_3.jpg"; saving the same index again overwrites the earlier file.
        val fileName = "${packageNameStripped}_${pendingShare.index}.jpg"
        val outputFile = File(root, fileName)

        try {
            // use closes the stream even when the write fails; on failure an error toast is shown
            // and nothing is scanned or shared.
            FileOutputStream(outputFile).use { it.write(pendingShare.bytes) }

        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread(ErrorToastTask(this, e, pendingShare))
            return
        }

        runOnUiThread(ToastTask(this, pendingShare))

        val photoUri = Uri.fromFile(outputFile)
        // The media scanner broadcast asks the gallery to index the new file.
        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanFileIntent.data = photoUri

        sendBroadcast(scanFileIntent)

        val share = Intent(ACTION_SEND)
        share.type = "image/jpeg"
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(EXTRA_TEXT, pendingShare.text)
        share.putExtra(EXTRA_STREAM, photoUri)
        // Reset the VM policy so the file:// uri can be shared
        val builder = StrictMode.VmPolicy.Builder()
        // A builder with no settings replaces the VM policy for the whole process, not only for
        // this share.
        StrictMode.setVmPolicy(builder.build())
        startActivity(Intent.createChooser(share, pendingShare.title))

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code counts as not granted; an empty grantResults for code 200 passes,
        // because all is true on an empty array.
        val allPermissionsGranted = if (requestCode == 200) {
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        } else {
            false
        }

        if (allPermissionsGranted)
            // pendingShare is not cleared afterwards, so it keeps its value until the next
            // saveImage.
            saveAndShareImage(pendingShare)


    }

    override fun sendEmail(email: String, subject: String, msg: String) {
        runOnUiThread(EmailIntentTask(this, email, subject, msg))
    }

    // Pause the GL surface view together with the activity
    override fun onPause() {
        super.onPause()
        try {
            // The type checks skip backends that are not AndroidGraphics or have no GLSurfaceView;
            // exceptions are printed and swallowed so the activity pause still goes through.
            if (Gdx.graphics is AndroidGraphics) {
                val g = Gdx.graphics as AndroidGraphics
                if (g.view is GLSurfaceView)
                    (g.view as GLSurfaceView).onPause()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Resume the GL surface view together with the activity
    override fun onResume() {
        super.onResume()
        try {
            // Mirrors onPause, resuming the GL view only when the same type checks pass.
            if (Gdx.graphics is AndroidGraphics) {
                val g = Gdx.graphics as AndroidGraphics
                if (g.view is GLSurfaceView)
                    (g.view as GLSurfaceView).onResume()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Static accessors that give code outside the instance access to private members;
     * setAdsEnabled is the only way shown to change adsEnabled.
     */
    companion object {
        @JvmStatic
        fun getInterstitialAd(activity: GameActivity) = activity.interstitialAd

        @JvmStatic
        fun getAdRequest(activity: GameActivity) = activity.adRequest

        @JvmStatic
        fun getMessageHandler(activity: GameActivity) = activity.messageHandler

        @JvmStatic
        fun getFirebaseAnalytics(activity: GameActivity) = activity.firebaseAnalytics

        @JvmStatic
        fun setAdsEnabled(activity: GameActivity, enabled: Boolean) {
            activity.adsEnabled = enabled
        }

        @JvmStatic
        fun isAdsEnabled(activity: GameActivity) = activity.adsEnabled
    }
}
