package com.syteto.videophotocollage

import a3.ReferrerClient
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
import androidx.appcompat.widget.k1_2
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import b5.FirebaseInitListener
import com.android.billingclient.api.d_2
import com.blankj.utilcode.util.b_2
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
import f.ActivityTracker
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import jd.PreferenceStore
import jd.ReferrerCallback
import lc.ConfigHandle
import lc.ConfigSettings
import lc.FetchCallable
import lc.RemoteConfigProvider
import app.ads.AdLoader
import app.ads.RewardedAdManager
import nc.GsonParser
import app.billing.BillingManager
import rd.SelectedPhoto
import s.RefList
import uc.a_2
import wd.FieldItem

open class MyApp : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var firebaseAnalytics: FirebaseAnalytics? = null
    var billingHelper: BillingManager? = null
    var purchases: List<d_2>? = null
    var userToken: String? = null
    var threeDDetail: ThreeDDetailLyson? = null
    val listenersA = ArrayList<SelectedPhoto>()
    val listenersB = ArrayList<SelectedPhoto>()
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
        }
    }
    var startTime: Long = 0
    var dialog: Dialog? = null
    var flagJ: Boolean? = false
    var flagK: Boolean? = false
    var flagL = false
    var threedRecords = ArrayList<ThreedRecord>()
    var categoriesRecords = ArrayList<CategoriesRecord>()
    var doubleRecords = ArrayList<DoubleRecord>()
    var videoRecords = ArrayList<VideoRecord>()
    var wallpaperRecords = ArrayList<WallpaperRecord>()
    var wallpaperRecordsExtra = ArrayList<WallpaperRecord>()
    var threedRecordsExtra = ArrayList<ThreedRecord>()
    var countA = 0
    var adA: AdLoader? = null
    var adB: AdLoader? = null
    var adC: AdLoader? = null
    var adD: AdLoader? = null
    var adE: AdLoader? = null
    var adF: AdLoader? = null
    var adG: AdLoader? = null
    var adH: AdLoader? = null
    var wallpaperDetailActivity: HomeWallpaperDetailActivity? = null
    var flagF: Boolean? = false
    var flagG: Boolean? = true
    var flagH: Boolean? = false
    var flagI: Boolean? = false
    var flagJBoxed: Boolean? = false
    var counterK = 0
    var counterL = 0
    var counterM = 0
    var counterN = 0
    var counterO = 0
    var cacheA = RewardedAdManager()
    var cacheB = RewardedAdManager()
    var indexS = 0
    var indexT = 0
    var indexU = 0
    var flagV = false
    var labelW: String? = ""
    var minValueX = Int.MAX_VALUE
    var itemsY = ArrayList<FieldItem>()
    var itemsZ = ArrayList<FieldItem>()
    var textW0: String? = ""
    var splashRecords = ArrayList<Record>()
    override fun onCreate() {
        super.onCreate()
        instance = this
        val prefs = PreferenceStore.getInstance(this)
        if (prefs.getString("splasharray") != null && prefs.getString("splasharray") != "") {
            val greetings2 = GsonParser().parse(
                prefs.getString("splasharray"),
                RecordListTypeToken().b
            ) as ArrayList<Record>
            instance!!.splashRecords.addAll(greetings2)
        }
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
                    val referrerClient: ReferrerClient = ReferrerClient(context)
                    referrerClient.startConnection(ReferrerCallback(referrerClient, preferenceStore))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e2: Exception) {
        }
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        val isEmulator =
            (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.lowercase(Locale.getDefault())
                .contains("vbox") || Build.FINGERPRINT.lowercase(Locale.getDefault())
                .contains("test-keys") || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion") || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith(
                "generic"
            ) || "google_sdk" == Build.PRODUCT)
        var tf = isEmulator
        if (!tf) {
            val telephonyManager =
                b_2.a().getSystemService(TELEPHONY_SERVICE) as TelephonyManager?
            val carrierName = telephonyManager?.networkOperatorName ?: ""
            tf =
                if (carrierName.lowercase(Locale.getDefault()) != "android") { // carrier name
                    val uri = Uri.parse("tel:123456")
                    val it = Intent()
                    it.data = uri
                    it.action = Intent.ACTION_DIAL
                    if (it.resolveActivity(
                            b_2.a().packageManager
                        ) == null
                    ) { // dialer app
                        true
                    } else { // check cpuinfo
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
                            while (null != br.readLine().also { line = it }) {
                                sb.append(line)
                            }
                            br.close()
                            cpuInfo = sb.toString().lowercase(Locale.getDefault())
                        } catch (e: IOException) {
                        }
                        cpuInfo.contains("intel") || cpuInfo.contains("amd")
                    }
                } else { // carrier name
                    true
                }
        }
        PreferenceStore.getInstance(this).putValue("is_emp", tf)
        if (Build.VERSION.SDK_INT >= 31) {
            instance!!.flagF = true
        }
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

        ma.d_2.f(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val remoteConfig: ConfigHandle = ma.d_2.c().b(
            RemoteConfigProvider::class.java
        )["firebase"]
        val settingsBuilder = ConfigSettings.Builder()
        settingsBuilder.setFetchInterval(200L)
        val configSettings = ConfigSettings(settingsBuilder)
        Tasks.call(remoteConfig.executor, FetchCallable(remoteConfig, configSettings))
        remoteConfig.prepare()
        remoteConfig.fetch()
            .addOnCompleteListener(FirebaseInitListener(this, remoteConfig))
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        registerActivityLifecycleCallbacks(this)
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
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}


    companion object {
        var instance: MyApp? = null
        var storagePermissions: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )

        var sessionTimestamp = ""
            get() {
                if (field == "") field = System.currentTimeMillis().toString()
                return field
            }
        var globalFlag = false
        var secondaryFlag = false
        var flagY = false
        var flagZ = -1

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

        @JvmStatic
        val appKey: String
            get() {
                val timestamp = sessionTimestamp
                var hash = ""
                try {
                    val info = instance!!.packageManager.getPackageInfo(
                        instance!!.packageName, PackageManager.GET_SIGNATURES
                    )
                    for (sig in info.signatures) {
                        val md = MessageDigest.getInstance("SHA")
                        md.update(sig.toByteArray())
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

        init {
            val activeTrackers: RefList<WeakReference<ActivityTracker>> = ActivityTracker.activeTrackers
            k1_2.a = true
        }
    }

    class RecordListTypeToken : a_2<ArrayList<Record>>()
}
