/*
 * Collects static helpers used across the app: file names, sizes and unique names, device and
 * network details, permission and settings requests, file search on external storage, opening
 * files through FileProvider, turning content URIs into readable paths by copying into the cache,
 * zip extraction guarded by checkInside, and PDF encryption with iText. Several helpers reach the
 * application through App.getApp() and need it to exist; the URI and zip helpers share copyStream.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class MyUtils {

    //状态栏高度
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    //后缀名(不含点)
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        // Only the last name segment is searched for a dot, so "dir.v2/README" gives "" and
        // "a/b.tar.gz" gives "gz".
        String name = new File(path).getName();
        int index = name.lastIndexOf(".");
        return index < 0 ? "" : name.substring(index + 1);
    }

    //链接或路径里的文件名
    public static String getUrlFileName(String url) {
        // lastIndexOf gives -1 when there is no slash, so the whole string comes back;
        // "files/sub/a.pdf" gives "a.pdf", and any query text after the last slash stays in the
        // result.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Steps at 1024, 1024² and 1024³ bytes with two decimals: 500 gives "500B", 1536 gives
     * "1.50KB" and 3221225472 gives "3.00GB".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    //保存到相册的目录
    public static String getSaveImagePath() {
        // Ends with a slash so a file name can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/Camera/";
    }

    //目录下重名时加(1)(2)…
    public static String cheCkName(String name, String dir) {
        // Splits at the last dot, so the counter goes before the final suffix: "x.tar.gz" becomes
        // "x.tar(1).gz", and a name without a dot gets the counter at the end.
        int dot = name.lastIndexOf(".");
        String base = dot < 0 ? name : name.substring(0, dot);
        String end = dot < 0 ? "" : name.substring(dot);
        String newName = name;
        // Counts up until a free name exists on disk: with a.pdf and a(1).pdf present, the result
        // is a(2).pdf.
        for (int i = 1; new File(dir, newName).exists(); i++) {
            newName = base + "(" + i + ")" + end;
        }
        return newName;
    }

    public static String getNewPath(String dir, String name) {
        // Joins by plain concatenation, so dir must end with a separator, whereas cheCkName checks
        // with new File(dir, …) either way.
        return dir + cheCkName(name, dir);
    }

    public static String getRandomCode(int length) {
        // Draws from these 62 characters uniformly with replacement; a length of 0 or less gives
        // an empty string.
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static long dateToStamp(String s) throws ParseException {
        // Parses in the default time zone, giving midnight of that day in milliseconds;
        // parse(String) may stop before the end of the text, so a trailing time part is ignored,
        // and unparsable text throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
    }

    //复制到剪切板
    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) App.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        MyToastUtils.showToast("复制成功!");
    }

    //清单meta-data里的配置(广告位id、WX_ID、QQ_ID、SAVE_PATH…)
    public static String getAdId(String key) {
        try {
            ApplicationInfo info = App.getApp().getPackageManager().getApplicationInfo(App.getApp().getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key gives ""; integer or boolean meta-data values come
            // back as their toString text.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //获取渠道(清单 UMENG_CHANNEL)
    public static void getQuDao() {
        String channel = getAdId("UMENG_CHANNEL");
        // An absent channel leaves the App's current channel unchanged.
        if (!TextUtils.isEmpty(channel)) {
            App.getApp().setAppChannel(channel);
        }
    }

    //马甲包名
    public static String getPackageName() {
        return App.getApp().getPackageName();
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String[] getDeviceInfor(Context context) {
        // Five labelled entries, the last being display width*height in pixels; CrashHandler joins
        // them with commas.
        return new String[]{"品牌:" + Build.BRAND, "型号:" + Build.MODEL, "系统:Android " + Build.VERSION.RELEASE,
                "SDK:" + Build.VERSION.SDK_INT, "分辨率:" + context.getResources().getDisplayMetrics().widthPixels + "*"
                + context.getResources().getDisplayMetrics().heightPixels};
    }

    //Android 10起读不到IMEI,返回空
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        // Besides the Android 10 cut-off, a missing READ_PHONE_STATE grant also returns "" before
        // getDeviceId is reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(App.getApp(),
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            String id = ((TelephonyManager) App.getApp().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    //设备标识:ANDROID_ID,没有时随机生成(调用方存入sp)
    @SuppressLint("HardwareIds")
    public static String getIMEI2() {
        String id = Settings.Secure.getString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The fallback is a 32-character hex string that differs on every call.
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString().replace("-", "") : id;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // false when there is no ConnectivityManager or no active network; a connected network is
        // not checked for internet access.
        return info != null && info.isConnected();
    }

    public static boolean isQQClientAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        // Returns true at the first of the two packages found installed; getPackageInfo throws
        // NameNotFoundException for a missing one.
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.tim"}) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // Results come back to the activity's onRequestPermissionsResult with
        // App.MY_PERMISSION_REQUEST_CODE.
        requestPermissions(activity, permissions, App.MY_PERMISSION_REQUEST_CODE);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    //应用详情设置页,返回时 40001 重新检查权限
    public static void getAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 40001);
    }

    //position: 0左 1上 2右 3下
    public static void modifyViewDrawable(TextView view, Drawable drawable, int position) {
        if (view == null || drawable == null) {
            return;
        }
        // setCompoundDrawables does not size drawables itself, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] drawables = new Drawable[4];
        // position must be 0 to 3, otherwise this throws ArrayIndexOutOfBoundsException; the other
        // three sides are set to null, removing any drawables they held.
        drawables[position] = drawable;
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    //手机内存里指定后缀的文件
    public static List<String> getSpecificTypeOfFile(Context context, String[] extensions) {
        List<String> list = new ArrayList<>();
        // Scans from the external storage root into one shared list.
        searchFiles(Environment.getExternalStorageDirectory(), extensions, list);
        return list;
    }

    private static void searchFiles(File dir, String[] extensions, List<String> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Directories whose name starts with a dot are not entered, though dot-named files
                // are still checked.
                if (!file.getName().startsWith(".")) {
                    searchFiles(file, extensions, list);
                }
                continue;
            }
            String name = file.getName().toUpperCase();
            for (String end : extensions) {
                // Each extension is upper-cased here, so case is ignored; an empty extension
                // matches every file, and break keeps a file from being added twice.
                if (name.endsWith(end.toUpperCase())) {
                    list.add(file.getAbsolutePath());
                    break;
                }
            }
        }
    }

    //用其他应用打开文件
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting from a non-activity context; the read grant lets the chosen app
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match the FileProvider declared for this package, and getUriForFile
        // throws IllegalArgumentException for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The MIME type comes from FilesImageManager.getType for the file path.
        intent.setDataAndType(uri, FilesImageManager.getInstance().getType(file.getPath()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToastUtils.showToast("没有可以打开该文件的应用!");
        }
    }

    //Android 10+:content uri 复制到缓存目录
    public static String uriToFileApiQ(Context context, Uri uri) {
        // A null uri gives ""; file URIs return their path directly, and every other scheme is
        // copied into the cache.
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return copyToCache(context, uri);
    }

    public static String getFilePathFromURI(Context context, Uri uri) {
        return uriToFileApiQ(context, uri);
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        // uri must not be null; non-content URIs return their path as is.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Tries the DATA column first, which may be absent or null; any failure or null value
        // falls through to copying into the cache.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        // The name comes from DISPLAY_NAME, else from the last segment of the URI path, else the
        // current time in milliseconds.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = getUrlFileName(uri.getPath() == null ? "" + System.currentTimeMillis() : uri.getPath());
        }
        // The external cache is preferred; the app-private cache is used when it is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // getName strips directory parts from the name, so the copy lands directly in dir; an
        // existing file of the same name is overwritten.
        File file = new File(dir, new File(name).getName());
        // Any failure to open or copy returns "" instead of a path.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            copyStream(in, out);
        } catch (Exception e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // 8 KB buffer; copies until read reports no more bytes and leaves both streams for the
        // caller to close.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
    }

    private static void checkInside(File dir, File out) throws IOException {
        // Appending the separator stops a sibling such as "outX" passing as inside "out"; an entry
        // "../a.txt" resolves above dir and throws before anything is written for it.
        if (!(out.getCanonicalPath() + File.separator).startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Bad zip entry: " + out.getName());
        }
    }

    //解压到目录(Android 7.0+)
    public static void unZipFiles(File zipFile, String descDir) throws IOException {
        File dir = new File(descDir);
        dir.mkdirs();
        // Entries are checked one at a time, so a rejected entry stops extraction after earlier
        // entries were already written.
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                checkInside(dir, out);
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created even when the zip has no directory entries for
                // them.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    copyStream(in, os);
                }
            }
        }
    }

    //解压到目录(低版本,流式读取)
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File dir = new File(folderPath);
        dir.mkdirs();
        // Reads entries sequentially from a stream instead of the random-access ZipFile.
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                checkInside(dir, out);
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // Reading zis stops at the end of the current entry, and only os is closed
                    // here, so the stream stays open for getNextEntry.
                    copyStream(zis, os);
                }
            }
        }
    }

    //批量下载的zip:每个文件解压为 zip名(后缀换成该文件的后缀),修改时间为time
    public static void unZipFiles1(File zipFile, String descDir, long time) throws IOException {
        new File(descDir).mkdirs();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            List<File> written = new ArrayList<>();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                // Output names come from the zip's own name, not the entry's: for batch.zip, entry
                // docs/a.pdf becomes batch.pdf because the last "zip" is replaced by the entry's
                // suffix. Without a lowercase "zip" in the name, every entry gets the zip's name
                // unchanged.
                String zipName = zipFile.getName();
                int idx = zipName.lastIndexOf("zip");
                File out = new File(descDir, idx < 0 ? zipName : zipName.substring(0, idx) + getFileType(entry.getName()) + zipName.substring(idx + 3));
                // written tracks names used in this run: a second .pdf entry finds batch.pdf on
                // disk and becomes batch(1).pdf, while a same-named file from before this call is
                // overwritten.
                if (written.contains(out)) {
                    out = new File(descDir, cheCkName(out.getName(), descDir));
                }
                written.add(out);
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    copyStream(in, os);
                }
                // time is in milliseconds since the epoch, as File.setLastModified expects.
                out.setLastModified(time);
            }
        }
    }

    //PDF加密,成功返回1
    public static int encryptPDF1(String src, String dest, String password) {
        PdfReader reader = null;
        try {
            // dest needs a parent directory; a bare file name gives a null parent, and the
            // resulting NullPointerException ends in a return of 0.
            new File(dest).getParentFile().mkdirs();
            reader = new PdfReader(src);
            try (FileOutputStream os = new FileOutputStream(dest)) {
                PdfStamper stamper = new PdfStamper(reader, os);
                // User and owner passwords are the same bytes in the default charset; readers may
                // only print, under 128-bit standard encryption.
                stamper.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
                stamper.close();
            } catch (Exception e) {
                // A failed write deletes the partial output and rethrows, so the outer catch
                // returns 0.
                new File(dest).delete();
                throw e;
            }
            return 1;
        } catch (Exception e) {
            MyLogUtils.testLog("加密失败:" + e);
            return 0;
        } finally {
            // The reader is closed on both success and failure.
            if (reader != null) {
                reader.close();
            }
        }
    }
}
