/*
 * Acts as the process-wide application object. onCreate publishes it through the static instance,
 * restores cached splash records, starts an install-referrer lookup, decides whether the device
 * looks like an emulator and stores that verdict, then sets up Firebase and remote config,
 * installs a crash handler that relaunches the splash screen, and creates the app-open ad manager.
 * The many public fields and companion flags are plain mutable state with no synchronization;
 * @JvmField exposes them to Java as direct fields. The companion also holds the storage permission
 * list and appKey, an MD5 hex string built from a per-process timestamp and the
 * signing-certificate hash.
 */
package com.syteto.videophotocollage

import com.android.installreferrer.api.InstallReferrerClient
import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Base64
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import b5.FirebaseInitListener
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.Utils
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.syteto.videophotocollage.Activity.HomeWallpaperDetailActivity
import com.syteto.videophotocollage.Activity.SplashActivity
import com.syteto.videophotocollage.Package.CategoriesRecord
import com.syteto.videophotocollage.Package.DoubleRecord
import com.syteto.videophotocollage.Package.Record
import com.syteto.videophotocollage.Package.ThreedRecord
import com.syteto.videophotocollage.Package.VideoRecord
import com.syteto.videophotocollage.Package.WallpaperRecord
import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson
import com.google.firebase.FirebaseApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import app.wallpaper.PreferenceStore
import app.wallpaper.InstallReferrerListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ads.AdLoader
import app.ads.RewardedAdManager
import com.google.gson.Gson
import app.billing.BillingManager
import app.imaging.SelectedPhoto
import com.google.gson.reflect.TypeToken
import editor.text.FieldItem

/**
 * Registers itself both for activity lifecycle callbacks and as a process lifecycle observer in
 * onCreate; every activity callback declared below has an empty body.
 */
open class MyApp : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
    @JvmField
    var billingHelper: BillingManager? = null
    @JvmField
    var purchases: List<ProductDetails>? = null
    @JvmField
    var userToken: String? = null
    @JvmField
    var threeDDetail: ThreeDDetailLyson? = null
    @JvmField
    val listenersA = ArrayList<SelectedPhoto>()
    @JvmField
    val listenersB = ArrayList<SelectedPhoto>()
    /**
     * On any uncaught exception it prints the trace and tries to start SplashActivity.
     * FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an activity. The
     * process is killed only when the failing thread is the main thread, so after a crash on a
     * background thread the process keeps running once the relaunch has been attempted.
     */
    @JvmField
    val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler = object : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            e.printStackTrace()
            try {
                val mInt = Intent(
                    applicationContext, SplashActivity::class.java
                )
                mInt.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mInt)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            if (t === android.os.Looper.getMainLooper().thread) {
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(10)
            }
        }
    }
    /**
     * Set only in onCreate, and only while it is still 0, so it keeps the first start time of the
     * process.
     */
    @JvmField
    var startTime: Long = 0
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var flagJ: Boolean? = false
    @JvmField
    var flagK: Boolean? = false
    @JvmField
    var flagL = false
    @JvmField
    var threedRecords = ArrayList<ThreedRecord>()
    @JvmField
    var categoriesRecords = ArrayList<CategoriesRecord>()
    @JvmField
    var doubleRecords = ArrayList<DoubleRecord>()
    @JvmField
    var videoRecords = ArrayList<VideoRecord>()
    @JvmField
    var wallpaperRecords = ArrayList<WallpaperRecord>()
    @JvmField
    var wallpaperRecordsExtra = ArrayList<WallpaperRecord>()
    @JvmField
    var threedRecordsExtra = ArrayList<ThreedRecord>()
    @JvmField
    var countA = 0
    @JvmField
    var adA: AdLoader? = null
    @JvmField
    var adB: AdLoader? = null
    @JvmField
    var adC: AdLoader? = null
    @JvmField
    var adD: AdLoader? = null
    @JvmField
    var adE: AdLoader? = null
    @JvmField
    var adF: AdLoader? = null
    @JvmField
    var adG: AdLoader? = null
    @JvmField
    var adH: AdLoader? = null
    @JvmField
    var wallpaperDetailActivity: HomeWallpaperDetailActivity? = null
    @JvmField
    var flagF: Boolean? = false
    @JvmField
    var relaunchEnabled: Boolean? = true
    @JvmField
    var relaunchRequested: Boolean? = false
    @JvmField
    var relaunchPending: Boolean? = false
    @JvmField
    var flagJBoxed: Boolean? = false
    @JvmField
    var otherItemCount = 0
    @JvmField
    var counterL = 0
    @JvmField
    var counterM = 0
    @JvmField
    var counterN = 0
    @JvmField
    var counterO = 0
    /**
     * Both managers are created when the application object is constructed, before onCreate runs.
     */
    @JvmField
    var rewardedManager = RewardedAdManager()
    @JvmField
    var rewardedAdManager = RewardedAdManager()
    @JvmField
    var indexS = 0
    @JvmField
    var indexT = 0
    @JvmField
    var indexU = 0
    @JvmField
    var flagV = false
    @JvmField
    var labelW: String? = ""
    @JvmField
    var minValueX = Int.MAX_VALUE
    @JvmField
    var itemsY = ArrayList<FieldItem>()
    @JvmField
    var itemsZ = ArrayList<FieldItem>()
    @JvmField
    var textW0: String? = ""
    @JvmField
    var splashRecords = ArrayList<Record>()
    @JvmField
    var skipTransition = false
    @JvmField
    var skipSplashReload = false
    @JvmField
    var isRestarting = false
    @JvmField
    var appOpenSuspended = false
    @JvmField
    var appOpenAdShowing = false
    @JvmField
    var adLoader: AdLoader? = null
    @JvmField
    var downloadAdLoader: AdLoader? = null
    @JvmField
    var threedItemCount = 0
    @JvmField
    var recordCount = 0
    @JvmField
    var workDir: String? = ""
    @JvmField
    var wallpaperPosition = 0
    @JvmField
    var wallpaperChanged = false
    @JvmField
    var wallpaperApplied = false
    /**
     * Starts true, unlike the other wallpaper flags, which start false.
     */
    @JvmField
    var wallpaperSetFinished = true

    // The flags the screens read to restart into the main screen after a wallpaper change, which
    // recreates activities from Android 12 (API 31) on: set with flagF in onCreate.
    @JvmField
    var restartAfterWallpaperSet = false
    @JvmField
    var restartMainOnReturn = false
    @JvmField
    var shouldOpenMain = false
    /**
     * Order matters here. instance is set first because the splash restore below writes through
     * instance!!. The crash handler and the activity callbacks are registered only after Firebase
     * setup, so a crash earlier in onCreate still reaches whatever default handler was in place
     * before.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        val prefs = PreferenceStore.getInstance(this)
        // Restores splash records only when the stored JSON is neither null nor empty; the parsed
        // list is appended to whatever splashRecords already holds.
        if (prefs.getString("splasharray") != null && prefs.getString("splasharray") != "") {
            val greetings2 = Gson().fromJson<ArrayList<Record>>(
                prefs.getString("splasharray"),
                RecordListTypeToken().type
            ) as ArrayList<Record>
            instance!!.splashRecords.addAll(greetings2)
        }
        // The referrer lookup runs on every launch while the stored referral is the empty string,
        // so it keeps repeating until a non-empty value is saved. Exceptions from the lookup and
        // from the preference read are swallowed so that startup continues.
        try {
            if (PreferenceStore.getInstance(applicationContext)
                    .getString("referral") == ""
            ) {
                val context = applicationContext
                try {
                    val preferenceStore = PreferenceStore.getInstance(context)
                    if (context == null) {
                        throw IllegalArgumentException("Please provide a valid Context.")
                    }
                    val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
                    referrerClient.startConnection(InstallReferrerListener(referrerClient, preferenceStore))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e2: Exception) {
        }
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        // Any single match on the build properties makes isEmulator true. Because && binds tighter
        // than ||, the BRAND and DEVICE tests count only together: both must start with generic.
        val isEmulator =
            (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.lowercase(Locale.getDefault())
                .contains("vbox") || Build.FINGERPRINT.lowercase(Locale.getDefault())
                .contains("test-keys") || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion") || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith(
                "generic"
            ) || "google_sdk" == Build.PRODUCT)
        var tf = isEmulator
        // The slower checks run only when the build properties look real. A carrier name equal to
        // android, ignoring case, counts as an emulator, and so does a device where no activity
        // resolves ACTION_DIAL for a tel: URI. Otherwise the verdict comes from /proc/cpuinfo.
        if (!tf) {
            val telephonyManager =
                Utils.getApp().getSystemService(TELEPHONY_SERVICE) as TelephonyManager?
            val carrierName = telephonyManager?.networkOperatorName ?: ""
            tf =
                if (carrierName.lowercase(Locale.getDefault()) != "android") { // carrier name
                    val uri = Uri.parse("tel:123456")
                    val it = Intent()
                    it.data = uri
                    it.action = Intent.ACTION_DIAL
                    if (it.resolveActivity(
                            Utils.getApp().packageManager
                        ) == null
                    ) { // dialer app
                        true
                    } else { // check cpuinfo
                        // If reading cpuinfo throws IOException, cpuInfo stays empty and the
                        // result is false, so a read failure counts as a real device.
                        var cpuInfo = ""
                        try {
                            val cmd = arrayOf("/system/bin/cat", "/proc/cpuinfo")
                            val builder = ProcessBuilder(*cmd)
                            val process = builder.start()
                            val sb = StringBuilder("")
                            val br = BufferedReader(
                                InputStreamReader(
                                    process.inputStream, "utf-8"
                                )
                            )
                            var line: String? = ""
                            // Lines are joined without separators. This does no harm here because
                            // only substrings are tested, though a word at the end of one line can
                            // run into the start of the next.
                            while (null != br.readLine().also { line = it }) {
                                sb.append(line)
                            }
                            br.close()
                            // Lowercased so any casing matches. For example, vendor_id :
                            // GenuineIntel becomes vendor_id : genuineintel, which contains intel,
                            // so tf becomes true.
                            cpuInfo = sb.toString().lowercase(Locale.getDefault())
                        } catch (e: IOException) {
                        }
                        cpuInfo.contains("intel") || cpuInfo.contains("amd")
                    }
                } else { // carrier name
                    true
                }
        }
        // Written on every launch, replacing the previous verdict under is_emp.
        PreferenceStore.getInstance(this).putValue("is_emp", tf)
        if (Build.VERSION.SDK_INT >= 31) {
            instance!!.flagF = true
            restartAfterWallpaperSet = true
            restartMainOnReturn = true
            shouldOpenMain = true
        }
        // The process lifecycle reflects the whole app moving between foreground and background,
        // not any single activity.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(this)
        if (packageManager
                .hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
            && packageManager
                .hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)
        ) {
            val activityManager =
                applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val deviceConfigurationInfo = activityManager.deviceConfigurationInfo
            val reqGlEsVersion = deviceConfigurationInfo.reqGlEsVersion
        }

        // Firebase is initialized explicitly before the analytics and remote config instances are
        // obtained from it.
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // With a 200-second minimum fetch interval, a fetch within that window of the previous one
        // uses cached values. The Task from setConfigSettingsAsync is not awaited before
        // fetchAndActivate is called.
        settingsBuilder.setMinimumFetchIntervalInSeconds(200L)
        val configSettings = settingsBuilder.build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // FirebaseInitListener gets the app and the config once the fetch-and-activate task
        // completes, whether it succeeded or failed.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(FirebaseInitListener(this, remoteConfig))
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        registerActivityLifecycleCallbacks(this)
        // Built with the app and the ad unit id from resources; the created object is not stored
        // in any field here.
        com.syteto.videophotocollage.Admobads.AppOpenManager(this, getString(R.string.AppOpenAds))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}


    companion object {
        @JvmField
        var instance: MyApp? = null
        @JvmField
        var storagePermissions: Array<String> = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * Fixed to the current time in milliseconds on the first read and unchanged after that.
         * Assigning an empty string makes the next read take a fresh timestamp.
         */
        @JvmStatic
        var sessionTimestamp = ""
            get() {
                if (field == "") field = System.currentTimeMillis().toString()
                return field
            }
        var globalFlag = false
        var secondaryFlag = false
        @JvmField
        var flagY = false
        var flagZ = -1
        @JvmField
        var appFlag = false
        @JvmField
        var appOpenDisabled = false
        @JvmField
        var featureEnabled = false
        @JvmField
        var flagA = false
        @JvmField
        var initialized = false
        @JvmField
        var isAdActive = false
        @JvmField
        var notificationFlag = false
        @JvmField
        var permissionFlag = false
        @JvmField
        var rewardedAdShowing = false
        @JvmField
        var wallpaperApplyPending = false
        @JvmField
        var cropPosition = 0

        /**
         * Returns true only if every entry is granted. Any result other than 0
         * (PERMISSION_GRANTED) from checkSelfPermission makes it false, and an empty array gives
         * true.
         */
        @JvmStatic
        fun hasStoragePermissions(activity: Context): Boolean {
            var has = true
            for (storagePermission in storagePermissions) {
                val permission = activity.checkSelfPermission(storagePermission)
                if (permission != 0) {
                    has = false
                }
            }
            return has
        }

        /**
         * Concatenates sessionTimestamp, the Base64 SHA-1 of the signing certificate and the
         * package name, then MD5-hashes the result into 32 lowercase hex characters. Because the
         * timestamp is fixed per process, the key stays the same within a run and changes between
         * runs.
         */
        @JvmStatic
        @get:JvmName("computeAppKey")
        val appKey: String
            get() {
                val timestamp = sessionTimestamp
                var hash = ""
                try {
                    // If instance is still null, the NullPointerException is caught below and hash
                    // stays empty, so the key is then built from the timestamp and package name
                    // alone.
                    val info = instance!!.packageManager.getPackageInfo(
                        instance!!.packageName, PackageManager.GET_SIGNATURES
                    )
                    // When there are several signatures, each pass overwrites hash, so only the
                    // last signature's digest is used.
                    for (sig in info.signatures!!) {
                        val md = MessageDigest.getInstance("SHA")
                        md.update(sig.toByteArray())
                        // Flag 0 is Base64.DEFAULT, which wraps lines and adds a trailing newline;
                        // that is why newlines are removed before concatenation.
                        hash = String(Base64.encode(md.digest(), 0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                hash = hash.replace("\n", "")
                val toHash = timestamp + hash + "com.syteto.videophotocollage"
                var md5Hash = ""
                try {
                    val md = MessageDigest.getInstance("MD5")
                    md.update(toHash.toByteArray())
                    val digest = md.digest()
                    val sb = StringBuilder()
                    for (b in digest) {
                        // Masking with 0xff turns a signed byte such as -1 into 255, so
                        // toHexString gives ff rather than ffffffff. The padding loop turns a
                        // single digit into two, for example 10 gives a and then 0a.
                        val i = 0xff and b.toInt()
                        var h = Integer.toHexString(i)
                        while (h.length < 2) h = "0$h"
                        sb.append(h)
                    }
                    md5Hash = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
                return md5Hash
            }

        /**
         * Runs once when the companion is first initialized, turning on AppCompat's loading of
         * vector drawables from resources for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * A named subclass captures the generic type ArrayList<Record>, which erasure would otherwise
     * lose, so Gson in onCreate builds Record objects instead of generic maps.
     */
    class RecordListTypeToken : TypeToken<ArrayList<Record>>()
}
