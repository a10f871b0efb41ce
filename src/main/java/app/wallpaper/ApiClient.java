/*
 * Groups static helpers: an HTTP GET that sends device and preference data as headers, folder
 * builders under the app cache and the public Downloads folder, asset copying, a media-store
 * lookup, image listing and a share intent. postData and RecordWallpaperTask build the same header
 * set. Both read MyApp's session timestamp and then clear it, so each value is sent at most once.
 * The folder getters create their folders on demand and chain from getCacheRoot or getDownloadDir.
 * Errors in the network, asset and share code are caught and printed rather than thrown.
 */
package app.wallpaper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ApiClient {

    /**
     * Performs a blocking GET on str with a 60-second connect timeout and returns the response
     * body, or an empty string on any exception. Because the call blocks, it has to run off the
     * main thread. The call is routed through FirebasePerfOkHttpClient so that it is traced.
     */
    public static String postData(Context context, String str) {
        try {
            String computeAppKey = MyApp.computeAppKey();
            String sessionTimestamp = MyApp.getSessionTimestamp();
            // The timestamp is cleared before the request goes out, so a later call sends an empty
            // data header even if this request fails.
            MyApp.setSessionTimestamp("");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60, timeUnit);
            OkHttpClient client = clientBuilder.build();
            // An unset or empty country code is sent as "N/A".
            String countryCode = (PreferenceStore.getInstance(context).getString(context.getString(R.string.country_code)) == null || PreferenceStore.getInstance(context).getString(context.getString(R.string.country_code)).equals("")) ? "N/A" : PreferenceStore.getInstance(context).getString(context.getString(R.string.country_code));
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(str);
            requestBuilder.addHeader("device_name", getDeviceName());
            requestBuilder.addHeader("device_id", "" + getDeviceId(context));
            requestBuilder.addHeader("version", "19");
            requestBuilder.addHeader("Token", computeAppKey);
            requestBuilder.addHeader("is_emp", "" + PreferenceStore.getInstance(context).preferences.getBoolean("is_emp", false));
            requestBuilder.addHeader("country_code", countryCode);
            // A missing referral preference sends an empty header.
            requestBuilder.addHeader("referral", PreferenceStore.getInstance(context).getString("referral") != null ? PreferenceStore.getInstance(context).getString("referral") : "");
            requestBuilder.addHeader("data", sessionTimestamp);
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()));
            // The body is read in full before close() releases the response.
            String body = response.body().string();
            response.close();
            return body;
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "sAMSUNG" becomes "Samsung".
     * Null stays null, and the empty string is returned as is.
     */
    public static String capitalize(String str) {
        if (str == null) {
            return null;
        }
        if (str.length() == 1) {
            return str.toUpperCase();
        } else if (str.length() <= 1) {
            return str;
        } else {
            return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        }
    }

    /**
     * Recursively copies the asset path str to the file path str2. A non-empty listing is treated
     * as a folder: the folder is created, and each child whose target path does not exist yet is
     * copied by recursion. An empty listing is treated as a single file and streamed in 1 KB
     * chunks, which is skipped if the target already exists.
     */
    public static void copyAssetDir(Context context, String str, String str2) {
        try {
            String[] list = context.getAssets().list(str);
            if (list.length > 0) {
                File file = new File(str2);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String str3 : list) {
                    String str4 = str + "/" + str3;
                    String str5 = str2 + "/" + str3;
                    if (!new File(str5).exists()) {
                        copyAssetDir(context, str4, str5);
                    }
                }
                return;
            }
            File file2 = new File(str2);
            if (!file2.exists()) {
                InputStream open = context.getAssets().open(str);
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = open.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                open.close();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the hidden .model folder under getCacheRoot, creating it if needed. It returns null
     * only when mkdirs fails.
     */
    public static File getModelDir(Context context) {
        File cacheRoot = getCacheRoot(context);
        StringBuilder sb = new StringBuilder();
        sb.append(cacheRoot.getAbsolutePath());
        String str = File.separator;
        sb.append(str);
        sb.append(".model");
        sb.append(str);
        File file = new File(sb.toString());
        if (!file.exists() && !file.isDirectory()) {
            if (file.mkdirs()) {
                Log.i("CreateDir", "App dir created");
            } else {
                Log.w("CreateDir", "Unable to create app dir!");
                return null;
            }
        } else {
            Log.i("CreateDir", "App dir already exists");
        }
        return file;
    }

    /**
     * Root for the cache-side folders: a subfolder named after the app_name string inside the
     * application cache folder, created if absent.
     */
    public static File getCacheRoot(Context context) {
        Context applicationContext = context.getApplicationContext();
        File file = new File(applicationContext.getCacheDir() + File.separator + context.getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getDownloadDir(Context context) {
        if (context != null) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + context.getResources().getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        // The returned path uses a fixed folder name that does not depend on context, and it is
        // not created here.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "4K Wallpaper");
    }

    /**
     * Builds a readable device name. When the model already begins with the manufacturer, only the
     * capitalized model is used. Otherwise the two are joined, so manufacturer "acme" and model
     * "X1" give "Acme X1".
     */
    public static String getDeviceName() {
        String str = Build.MANUFACTURER;
        String str2 = Build.MODEL;
        if (str2.startsWith(str)) {
            return capitalize(str2);
        }
        return capitalize(str) + " " + str2;
    }

    /**
     * Prefers the Settings.Secure android_id and falls back to Build.SERIAL when that is empty.
     */
    public static String getDeviceId(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (TextUtils.isEmpty(string)) {
            string = Build.SERIAL;
        }
        if (TextUtils.isEmpty(string)) {
            return Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        return string;
    }

    /**
     * Looks up the MediaStore image row whose _data column equals the file's absolute path and
     * returns its content URI. If there is no row but the file exists, a new row holding just that
     * path is inserted and its URI returned. If the file is missing, null is returned.
     */
    public static Uri getMediaUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (query != null && query.moveToFirst()) {
            // Example: id 42 yields the external images URI with "42" appended.
            int i = query.getInt(query.getColumnIndex("_id"));
            query.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i);
        } else if (file.exists()) {
            if (query != null) query.close();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            if (query != null) query.close();
            return null;
        }
    }

    /**
     * Collects the files in the folder whose names end in .jpg, .png or .jpeg, matched
     * case-sensitively. The list is empty when listFiles gives null, that is, when the path is not
     * a folder or cannot be read.
     */
    public static ArrayList<Object> listImageFiles(File file) {
        ArrayList<Object> arrayList = new ArrayList<>();
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.getName().endsWith(".jpg") || file2.getName().endsWith(".png") || file2.getName().endsWith(".jpeg")) {
                    if (!arrayList.contains(file2)) {
                        arrayList.add(file2);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the parallax folder under getCacheRoot, creating it if needed. getParallaxFile,
     * getParallaxSubDir and getWallpaper3dDir build on it.
     */
    public static String getParallaxDir(Context context) {
        File cacheRoot = getCacheRoot(context);
        StringBuilder sb = new StringBuilder();
        sb.append(cacheRoot.getAbsoluteFile());
        String str = File.separator;
        sb.append(str);
        sb.append("parallax");
        sb.append(str);
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Only joins the name onto the parallax folder. The file itself is not created.
     */
    public static String getParallaxFile(Context context, String str) {
        return getParallaxDir(context) + File.separator + str;
    }

    /**
     * The subfolder name is str plus an underscore, so "abc" gives parallax/abc_.
     */
    public static String getParallaxSubDir(Context context, String str) {
        File file = new File(getParallaxDir(context) + File.separator + str + "_" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Reading AppConstants.wallpaper3dFolder here runs AppConstants' static initializer if it has
     * not run yet, and that initializer reads preferences through MyApp.instance.
     */
    public static String getWallpaper3dDir(Context context) {
        File file = new File(getParallaxDir(context) + File.separator + AppConstants.wallpaper3dFolder + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Wallpaper folder under the Downloads path returned by getDownloadDir, created on demand.
     */
    public static String getWallpaperDir(Context context) {
        File downloadDir = getDownloadDir(context);
        StringBuilder sb = new StringBuilder();
        sb.append(downloadDir.getAbsoluteFile());
        String str = File.separator;
        sb.append(str);
        sb.append("Wallpaper");
        sb.append(str);
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Unlike getWallpaperDir, this builds on the cache-side Wallpaper folder from
     * getWallpaperCacheDir. The subfolder is named str plus an underscore.
     */
    public static String getWallpaperSubDir(Context context, String str) {
        File file = new File(getWallpaperCacheDir(context) + File.separator + str + "_" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Video folder under the Downloads path, created on demand.
     */
    public static String getVideoDir(Context context) {
        File downloadDir = getDownloadDir(context);
        StringBuilder sb = new StringBuilder();
        sb.append(downloadDir.getAbsoluteFile());
        String str = File.separator;
        sb.append(str);
        sb.append("Video");
        sb.append(str);
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Cache-side counterpart of getWallpaperDir, placed under getCacheRoot.
     */
    public static String getWallpaperCacheDir(Context context) {
        File cacheRoot = getCacheRoot(context);
        StringBuilder sb = new StringBuilder();
        sb.append(cacheRoot.getAbsoluteFile());
        String str = File.separator;
        sb.append(str);
        sb.append("Wallpaper");
        sb.append(str);
        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens a chooser that sends the image at uri together with a promo text containing this
     * package's store link. When i is 1, 2 or 3, the intent is restricted to one of three fixed
     * packages; any other value leaves it open. A null uri does nothing, and exceptions are
     * printed.
     */
    public static void shareImage(Context context, Uri uri, int i) {
        try {
            String str = "#4K Wallpaper" + " \n " + ("Download the application " + ("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            if (uri != null) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("image/*");
                if (i == 1) {
                    intent.setPackage("com.whatsapp");
                } else if (i == 2) {
                    intent.setPackage("com.instagram.android");
                } else if (i == 3) {
                    intent.setPackage("com.facebook.katana");
                }
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content uri.
                intent.addFlags(1);
                intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", str);
                context.startActivity(Intent.createChooser(intent, "Choose an app"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Background task that sends the same GET with the same headers as postData to payload. It
     * ignores its arguments and the response. doInBackground always returns an empty string, and
     * onPostExecute does nothing.
     */
    public static final class RecordWallpaperTask extends AsyncTask<String, String, String> {
        public final Context context;
        public String payload;

        public RecordWallpaperTask(Context context, String str) {
            this.context = context;
            this.payload = str;
        }

        @Override
        public final String doInBackground(String[] strArr) {
            Context context;
            String str;
            Context context2 = this.context;
            String str2 = this.payload;
            String str3 = "";
            try {
                String computeAppKey = MyApp.computeAppKey();
                String sessionTimestamp = MyApp.getSessionTimestamp();
                // Clears the shared session timestamp just as postData does.
                MyApp.setSessionTimestamp(str3);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60, timeUnit);
                OkHttpClient client = clientBuilder.build();
                // Same "N/A" fallback as postData for an unset or empty country code.
                if (PreferenceStore.getInstance(context2).getString(context2.getString(R.string.country_code)) == null || PreferenceStore.getInstance(context2).getString(context2.getString(R.string.country_code)).equals(str3)) {
                    context = context2;
                    str = "N/A";
                } else {
                    context = context2;
                    str = PreferenceStore.getInstance(context2).getString(context2.getString(R.string.country_code));
                }

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(str2);
                requestBuilder.addHeader("device_name", getDeviceName());
                requestBuilder.addHeader("device_id", "" + getDeviceId(context2));
                requestBuilder.addHeader("version", "19");
                requestBuilder.addHeader("Token", computeAppKey);
                requestBuilder.addHeader("is_emp", "" + PreferenceStore.getInstance(context2).preferences.getBoolean("is_emp", false));
                requestBuilder.addHeader("country_code", str);
                requestBuilder.addHeader("referral", PreferenceStore.getInstance(context).getString("referral") != null ? PreferenceStore.getInstance(context).getString("referral") : str3);
                requestBuilder.addHeader("data", sessionTimestamp);
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()));
                // The body is read only to consume it before the response is closed.
                response.body().string();
                response.close();
                return str3;
            } catch (Exception e) {
                e.printStackTrace();
                return str3;
            }
        }

        @Override
        public final void onPostExecute(String str) {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
}
