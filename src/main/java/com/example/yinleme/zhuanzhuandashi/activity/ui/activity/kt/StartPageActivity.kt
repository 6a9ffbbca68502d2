/*
 * Runs the launch screen: it shows a splash image and banner, asks once for agreement to the terms
 * and privacy policy, then sets up third-party SDKs and sends the user on. Agreement is stored in
 * SPUtils under "isXieYi". When that flag is already set, onCreate goes straight to gotoPanDuan.
 * Otherwise the privacy dialog's agree button runs initTbs on a worker thread, which stores
 * agreement and calls gotoPanDuan on the UI thread. gotoPanDuan loads IDs, starts SDK setup on a
 * separate thread without waiting for it, and then reaches gotoMainPanduan through getAdOpen and
 * getAdPanDuan. gotoMainPanduan either previews a file handed in by a VIEW or SEND intent, asking
 * for a password when a PDF needs one, or opens MainActivity.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.BuildConfig
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.bean.BannerBean
import com.example.yinleme.zhuanzhuandashi.bean.VideoOpenBean
import com.example.yinleme.zhuanzhuandashi.manager.ActivityCollector
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.request.MyInterceptor
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.CrashHandler
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.RecordClickSpan
import com.itextpdf.text.pdf.PdfReader
import com.liulishuo.filedownloader.FileDownloader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tencent.tauth.Tencent
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class StartPageActivity : AppCompatActivity(), OnBannerListener {
    /**
     * Shared default SPUtils store; the flags written through it (isXieYi, isAdUp, isYinSiUp and
     * the X5 results) persist across launches.
     */
    var spUtils:SPUtils= SPUtils.getInstance()
    var images: List<String> = ArrayList()
    var yinsiDialog: AlertDialog? = null
    var hint2Dlg: AlertDialog? = null
    var dlg: AlertDialog? = null
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null

    /**
     * Data behind the banner pages; OnBannerClick indexes it directly by the clicked position, so
     * it must hold an entry for every page shown.
     */
    var inforList: List<BannerBean.Data> = ArrayList()

    var time = 4

    /**
     * Read only in onResume, together with adType: a return to this screen re-enters
     * gotoMainPanduan when adType is "2" and canJump is false.
     */
    var canJump = true

    var adType = "1"

    /**
     * Disposed in onDestroy if still active.
     */
    var subscribe: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


            // Must come before setContentView, since window features cannot be requested after
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                    .FLAG_FULLSCREEN
            )
            setContentView(R.layout.activity_start_page)
            // The splash drawable id comes from BuildConfig.LAUNCH rather than a fixed resource.
            findViewById<ImageView>(R.id.activity_start_page_image).setImageDrawable(ActivityCompat.getDrawable(this, BuildConfig.LAUNCH))
            findViewById<Banner>(R.id.activity_start_page_banner).setImageLoader(GlideImageLoader())
            findViewById<Banner>(R.id.activity_start_page_banner).setBannerStyle(0)
            findViewById<Banner>(R.id.activity_start_page_banner).setIndicatorGravity(6)
            findViewById<Banner>(R.id.activity_start_page_banner).isAutoPlay(true)
            findViewById<Banner>(R.id.activity_start_page_banner).setOnBannerListener(this)
            // If agreement is already stored, the dialog is skipped and startup continues. On
            // first launch the privacy dialog is shown, and its agree path calls gotoPanDuan
            // later.
            if (spUtils.getBoolean("isXieYi", false)) {
                gotoPanDuan()
            } else {
                showYinSiDialog()
            }

            findViewById<TextView>(R.id.activity_start_page_in).setOnClickListener {
            // The label only acts when its text is exactly "跳过". Clearing isCheckUrl lifts the
            // block set by a banner link, so gotoPanDuan can run again.
            if(findViewById<TextView>(R.id.activity_start_page_in).text=="跳过"){
                MobclickAgent.onEvent(this, "skip_page")
                isCheckUrl=false
                gotoPanDuan()
            }
            }

        // Asks ActivityCollector to finish all the activities it tracks, after routing above has
        // already been started.
        ActivityCollector.finishAll()

    }

    /**
     * Set when a banner link is opened. While it is true, gotoPanDuan returns at once, so startup
     * does not repeat until the skip label clears it.
     */
    var isCheckUrl=false
    fun gotoPanDuan() {


        if (isCheckUrl)return
        // Fire-and-forget request; it only ever changes App.isVideoOpen.
        checkVideoOpen()
        val pManager = this.packageManager
        //获取当前app包名
        val packageName = this.packageName
        //获取包的信息，在这里的flags传入的是0，如果需要全面的信息，可以查看倩况使用GET_ACTIVITIES、GET_SERVICES
        var packageInfo: PackageInfo? = null
        // Flags 0 is enough because only the package name is read. That name later forms the
        // "<package>.fileprovider" authority passed to Tencent.createInstance.
        packageInfo = pManager.getPackageInfo(packageName, 0)
        val pkgName = packageInfo?.packageName

        MyLogUtils.testLog("包名====$pkgName.fileprovider")

        // IDs are looked up by key through MyUtils.getAdId and stored in statics on this thread
        // before the worker thread starts, so the thread sees App.wxId and App.qqId already set.
        AdUtils.KAI_PING_ID = MyUtils.getAdId("KAI_PING_ID")
        AdUtils.BANNER_ID = MyUtils.getAdId("BANNER_ID")
        AdUtils.BANNER_ID2 = MyUtils.getAdId("BANNER_TWO")
        AdUtils.CHA_PING_ID = MyUtils.getAdId("CHA_PING_ID")
        AdUtils.JI_LI_ID = MyUtils.getAdId("JI_LI_ID")
        AdUtils.XINXI_LIU = MyUtils.getAdId("XINXI_LIU")

        App.wxId = MyUtils.getAdId("WX_ID")
        App.qqId = MyUtils.getAdId("QQ_ID")

        val paknameForThread = pkgName

        // SDK setup runs on its own thread and is never joined. gotoMainPanduan, reached at the
        // end of this method, may start the next screen before this work finishes.
        Thread {
            UMConfigure.init(this, 1, null)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setLogEnabled(true)
            FileDownloader.setup(this)
            App.getApp().msgApi = WXAPIFactory.createWXAPI(this, null)
            App.getApp().msgApi2 = WXAPIFactory.createWXAPI(this, null)

            MyLogUtils.testLog("wxid==" + App.wxId)
            // Each WXAPI object is registered with its own app ID: msgApi with App.wxId, msgApi2
            // with the fixed ID below.
            App.getApp().msgApi.registerApp(App.wxId)
            App.getApp().msgApi2.registerApp("WX_APP_ID_PLACEHOLDER")
            // The Tencent instance is created only when the client app is present; otherwise App's
            // instance is left unset here.
            if (MyUtils.isQQClientAvailable(this)) {
                App.getApp().setmTencent(
                    Tencent.createInstance(
                        App.qqId,
                        getApplicationContext(),
                        "$paknameForThread.fileprovider"
                    )
                )
            }

            // The license key is set before the engine is initialized. A nonzero return from
            // initEngine is only logged, and setup carries on.
            TbsFileInterfaceImpl.setLicenseKey(App.tbskey);
            if (!TbsFileInterfaceImpl.isEngineLoaded())
            {
                var ret:Int = TbsFileInterfaceImpl.initEngine(this);
                if (ret != 0)
                {
                    MyLogUtils.testLog("initEngine失败, 不要调用其他接口，ret = $ret")
                }
            }

            // Shared HTTP client: every call through it passes MyInterceptor and gives up after 20
            // seconds on each of connect, write and read.
            App.getApp().setClient(
                OkHttpClient.Builder()
                    .addInterceptor(MyInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
            )
            CrashHandler.getInstance().init(this);
            // 设置 TbsDownloader 优化策略（可选）
            val map =
                HashMap<String, Any>()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)

            // 设置允许移动网络下进行内核下载（可选）
            QbSdk.setDownloadWithoutWifi(true);

            //刷新控件全局初始化
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                layout.layout.tag = "close egg"
            }

            //获取渠道
            MyUtils.getQuDao()

            // Global RxJava error handler: errors delivered to RxJavaPlugins are logged instead of
            // crashing the app.
            RxJavaPlugins.setErrorHandler { throwable: Throwable ->
                MyLogUtils.testLog(
                    "请求异常：$throwable"
                )
            }
        }.start()

        // The device ID is cached in SPUtils. It is looked up with getIMEI, falling back to
        // getIMEI2 when that is empty. If both are empty, an empty string is stored and the lookup
        // repeats on the next launch.
        val imei = spUtils.getString("imei")
        if (imei.isEmpty()) {
            var imeis = MyUtils.getIMEI()
            if (imeis.isEmpty()) {
                imeis = MyUtils.getIMEI2()
            }
            spUtils.put("imei", imeis)
            App.getApp().imei = imeis
        } else {
            App.getApp().imei = spUtils.getString("imei")
        }



            // Continues at once to gotoMainPanduan by way of getAdPanDuan.
            getAdOpen()

    }

    override fun onResume() {
        super.onResume()
        if (adType == "2"&&!canJump) {
            gotoMainPanduan()
        }
    }

    fun gotoMainPanduan() {
        // Folder name read under the SAVE_PATH key. All four paths sit under the external storage
        // root; for example, "abc" gives <root>/abc/down/, /abc/apk/, /abc/down/zip/ and
        // /abc/imagecache/.
        App.savepaht = MyUtils.getAdId("SAVE_PATH")
        App.APP_DOWN_PATH =
            SDCardUtils.getSDCardPathByEnvironment() + "/" + App.savepaht + "/down/"
        App.APK_DOWN_PATH =
            SDCardUtils.getSDCardPathByEnvironment() + "/" + App.savepaht + "/apk/"
        App.APP_ZIP_PATH =
            SDCardUtils.getSDCardPathByEnvironment() + "/" + App.savepaht + "/down/zip/"
        App.APP_IMAGE_CACHE_PATH =
            SDCardUtils.getSDCardPathByEnvironment() + "/" + App.savepaht + "/imagecache/"

        // An opened file: its URI string is turned into a file path by the helper that matches the
        // running API level (Q and above, N and above, or older).
        if (Intent.ACTION_VIEW == intent.action) {
            val file = intent.dataString
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MyUtils.uriToFileApiQ(this@StartPageActivity, Uri.parse(file))
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                MyUtils.getFilePathFromURI(this@StartPageActivity, Uri.parse(file))
            else
                MyUtils.getRealPathFromURI(this@StartPageActivity, Uri.parse(file))

            // A type that FilesImageManager does not support is rejected before any reading: a
            // toast is shown and this screen closes.
            if (!FilesImageManager.getInstance().isSupportType(
                    MyUtils.getFileType(path).toUpperCase()
                )
            ) {
                MyToastUtils.showToastCenter("不支持该类型")
                finish()
                return
            }
            if (!FilesImageManager.getInstance()
                    .isSupportType(MyUtils.getFileType(path).toUpperCase())
            ) {
                MyToastUtils.showToastCenter("不支持该类型")
                finish()
                return
            }
            // PDFs are first probed with an empty password. A failure whose message contains
            // "password" means the file is protected, and the password dialog takes over. Any
            // other failure closes the screen.
            if (MyUtils.getFileType(path).toUpperCase().contains("PDF")) {
                try {
                    InsertImageDOM(path, "")
                    gotoYulan(path, "")
                } catch (e: Exception) {
                    if (e.message.toString().contains("password")) {
                        showPwdDialog(path)
                    } else {
                        MyToastUtils.showToast("文件无法识别!")
                        finish()
                    }
                }
            } else {
                // Non-PDF types go straight to the preview.
                gotoYulan(path, "")
            }
        } else if (Intent.ACTION_SEND == intent.action) {
            // A shared file arrives as the EXTRA_STREAM URI and is turned into a path the same way
            // as above.
            val data: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MyUtils.uriToFileApiQ(
                    this@StartPageActivity,
                    data
                )
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                MyUtils.getFilePathFromURI(this@StartPageActivity, data)
            else
                MyUtils.getRealPathFromURI(this@StartPageActivity, data)
            // The PDF probe and preview run one second later, through a Handler bound to the
            // calling thread's looper.
            Handler().postDelayed(Runnable {
                if (MyUtils.getFileType(path).toUpperCase().contains("PDF")) {
                    try {
                        InsertImageDOM(path, "")
                        gotoYulan(path, "")
                    } catch (e: Exception) {
                        if (e.message.toString().contains("password")) {
                            showPwdDialog(path)
                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                            finish()
                        }
                    }
                } else {
                    gotoYulan(path, "")
                }
            }, 1000)
        } else {
            // Normal launch: MainActivity with no shared file and no password.
            gotoMain(false, "", "")
        }
    }

    fun checkVideoOpen() {
        // Runs on the IO scheduler and is observed on the main thread. onErrorReturn turns any
        // failure into an empty VideoOpenBean, so the stream ends normally.
        var b =
            ApiManage.getApi().checkVideoOpen(App.getApp().appChannel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Function<Throwable, VideoOpenBean> {
                    VideoOpenBean()
                })
                .doOnNext {
                    // Only code 1 with at least one entry changes the flag. If the first entry's
                    // is_ad equals "1" it becomes true, and any other value makes it false. In
                    // every other case the previous value is kept.
                    if (it != null && it.code == 1 && it.data != null && it.data.size > 0) {
                        App.isVideoOpen = it.data[0].is_ad == "1"
                    }
                }
                .doOnError {

                }
        b.subscribe()
    }

    /**
     * Reports a page event of the given type for the app channel. The response is ignored, and
     * failures are swallowed in the same way as in checkVideoOpen.
     */
    fun upLog(type: String) {
        val b =
            ApiManage.getApi().actionlog(
                App.getApp().appChannel,
                type
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Function<Throwable, BannerBean?> {
                    BannerBean()
                })
                .doOnNext { bannerBean ->
                }
                .doOnError { }
        b.subscribe()
    }


    /**
     * A non-empty url is opened in an outside viewer via ACTION_VIEW and blocks gotoPanDuan. An
     * empty url continues startup instead.
     */
    override fun OnBannerClick(position: Int) {
        val url: String = inforList.get(position).url
        if (url.isNotEmpty()) {
            isCheckUrl=true
            val uri = Uri.parse(inforList[position].url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } else {
            gotoPanDuan()
        }
    }

    private inner class GlideImageLoader : ImageLoader() {
        /**
         * Loads each banner path through ImageLoadUtils, passing the startpage6 drawable along
         * with it. The view is force-unwrapped, so a null view throws.
         */
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            ImageLoadUtils.loadImage(
                path,
                imageView!!,
                R.drawable.startpage6
            )
        }

        override fun createImageView(context: Context?): ImageView {
            val imageView = ImageView(context)
            return imageView
        }
    }

    /**
     * Extras for MainActivity: isFenXiang marks a handed-in file, followed by its path and
     * password. Finishing keeps this launch screen out of the back stack.
     */
    fun gotoMain(b: Boolean, path: String, password: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("isFenXiang", b)
        intent.putExtra("path", path)
        intent.putExtra("password", password)
        startActivity(intent)
        finish()
    }

    /**
     * Opens the preview in TbsWebviewActivity. The password is passed as typed, or empty for
     * unprotected files, and this screen then closes.
     */
    fun gotoYulan(path: String, password: String) {
        val intent = Intent(this, TbsWebviewActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("password", password)
        intent.putExtra("title", "预览")
        startActivity(intent)
        finish()
    }

    /**
     * Called from worker threads (the agree button and the permission result). With network
     * available, it configures and starts X5 setup and saves the results in SPUtils. With or
     * without network, it then stores agreement and resumes startup on the UI thread.
     */
    fun initTbs() {
        if (MyUtils.isNetworkAvailable()) {
            val map =
                HashMap<String, Any>()
            map["use_speedy_classloader"] = true
            map["use_dexloader_service"] = true
            QbSdk.initTbsSettings(map)
            // 设置允许移动网络下进行内核下载（可选）
            QbSdk.setDownloadWithoutWifi(true)


            val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    MyLogUtils.testLog("isX5InItSuccess onCoreInitFinished")
                }

                // Stores whether view initialization succeeded under isX5InItSuccess; nothing here
                // waits for this result.
                override fun onViewInitFinished(success: Boolean) {
                   MyLogUtils.testLog("isX5InItSuccess onViewInitFinished===$success")
                    spUtils.put("isX5InItSuccess", success)
                }
            }

            // 增加x5内核安装、初始化、加载失败的监听器。
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(i: Int) {
                   MyLogUtils.testLog("isX5InItSuccess onDownloadFinish===$i")

                    // Only a result code of 100 marks the download as successful; other codes are
                    // just logged.
                    if (i == 100) {
                        spUtils.put("isX5DownSuccess", true)
                    }
                }

                override fun onInstallFinish(i: Int) {
                    spUtils.put("isX5InstallSuccess", true)
                  MyLogUtils.testLog("isX5InItSuccess onInstallFinish==true")

                }

                override fun onDownloadProgress(i: Int) {
                   MyLogUtils.testLog("isX5InItSuccess onDownloadProgress==$i")

                }
            })



            // x5内核初始化接口
            QbSdk.initX5Environment(applicationContext, cb)
        }
        // Dismissing fires the privacy dialog's dismiss listener, which logs the ad page the first
        // time only.
        yinsiDialog?.dismiss()
       spUtils.put("isXieYi", true)
        // gotoPanDuan touches views and starts activities, so it is posted to the UI thread.
        runOnUiThread { gotoPanDuan() }
    }

    /**
     * Opens the PDF only as a test. The PdfReader constructor throws when the file cannot be read
     * or the password does not match, and callers branch on the exception message. A null pwd
     * passes null bytes, while an empty one passes an empty array.
     */
    @Throws(IOException::class)
    private fun InsertImageDOM(path: String, pwd: String?) {
        val debugmode = PdfReader.debugmode
        PdfReader(path, pwd?.toByteArray())
    }

    fun showPwdDialog(path: String) {
        // The dialog is created once and reused. show() comes before setContentView on its window
        // so that the custom layout replaces the AlertDialog's own content.
        if (dlg == null) {
            dlg = AlertDialog.Builder(this).create()
        }
        dlg?.show()
        dlg?.setCanceledOnTouchOutside(true)
        dlg?.setCancelable(true)
        val window = dlg?.window
        window!!.setContentView(R.layout.dialog_pwd_edit)
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the EditText take focus and raise the soft keyboard inside the
        // AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        val contentEdit = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit)
        val eyeView = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image)
        val okText = window.findViewById<TextView>(R.id.dialog_pwd_edit_ok)
        val hint = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint)
        val cancelText = window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel)
        eyeView.setOnClickListener {
            // When isSelectEye is false the text is masked, so this switches to plain text with
            // the open-eye icon; when it is true, masking is switched back on.
            if (!isSelectEye) {
                var method: TransformationMethod = HideReturnsTransformationMethod.getInstance()
                creatViewImage(R.drawable.open_eye, method, contentEdit)
            } else {
                var method: TransformationMethod = PasswordTransformationMethod.getInstance()
                creatViewImage(R.drawable.close_eye, method, contentEdit)
            }
            // Changing the transformation moves the cursor, so it is put back at the end of the
            // text.
            contentEdit.setSelection(contentEdit.text.length)
            eyeView.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }

        // Cancel gives up on the protected file and closes this screen as well.
        cancelText.setOnClickListener {
            finish()
            dlg?.dismiss()
        }
        // On dismiss, the latest eye bitmap is recycled and removed from the ImageView so that the
        // recycled bitmap is not drawn again.
        dlg?.setOnDismissListener(DialogInterface.OnDismissListener {
            if (bitmap != null && !bitmap!!.isRecycled) {
                bitmapDrawable?.setCallback(null)
                bitmap?.recycle()
                bitmap = null
                eyeView.setImageDrawable(null)
            }
        })
        // Empty input is refused. Otherwise the password is tested with the same probe: a good one
        // opens the preview, a password failure shows the hint, and any other failure leaves the
        // dialog unchanged.
        okText.setOnClickListener {
            if (contentEdit.text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入密码!")
            } else {
                try {
                    InsertImageDOM(path, contentEdit.text.toString())
                    gotoYulan(path, contentEdit.text.toString())
                    dlg?.dismiss()
                } catch (e: Exception) {
                    if (e.message.toString().contains("password")) {
                        hint.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Kept as a field, so it holds its last value when the dialog is shown again.
     */
    var isSelectEye = false
    private fun creatViewImage(
        drawbleId: Int,
        method: TransformationMethod,
        eyeView: EditText
    ) {
        // Each toggle decodes a new bitmap into the shared fields that the password dialog's
        // dismiss listener later recycles. The transformation is applied to the EditText
        // parameter.
        bitmap = BitmapFactory.decodeResource(resources, drawbleId)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        eyeView.transformationMethod = method
    }

    private fun showYinSiDialog() {
        if (yinsiDialog == null) {
            yinsiDialog = AlertDialog.Builder(this).create()
        }
        yinsiDialog?.show()
        // Not cancelable by back or by an outside touch, so it stays until the user agrees or
        // quits.
        yinsiDialog?.setCanceledOnTouchOutside(false)
        yinsiDialog?.setCancelable(false)
        val window = yinsiDialog?.window
        window?.setContentView(R.layout.dialog_yinsi_zhengce)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        // Stretches the dialog over the whole screen with no padding or margin.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.horizontalMargin = 0f
        window?.attributes = lp
        window?.setBackgroundDrawableResource(R.color.transparency) //设置窗口背景色

        // The translucent-status flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so
        // the transparent statusBarColor takes effect. LIGHT_STATUS_BAR gives dark status icons,
        // and LAYOUT_FULLSCREEN lets content extend under the bar.
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager
                .LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams
                .FLAG_NOT_FOCUSABLE
        ) // 清除FLAG_TRANSLUCENT_STATUS flag
        val decorView = window?.decorView
        val option =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView?.systemUiVisibility = option
        window?.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 表示该Window需要自己去绘制statusBar背景
        window?.statusBarColor =
            resources.getColor(R.color.transparency) //设置status bar颜色
        val yinsiText = window?.findViewById<TextView>(R.id.dialog_yinsi_selecttext)
        val okText = window?.findViewById<TextView>(R.id.dialog_yinsi_ok)
        val noOk = window?.findViewById<TextView>(R.id.dialog_yinsi_nook)
        val view = window?.findViewById<View>(R.id.dialog_layout_status_height)
        val yinsi_logo = window?.findViewById<ImageView>(R.id.dialog_yinsi_zhengce_logo)

        val layoutParams = view?.layoutParams
        // The spacer view is given the status bar's height so the dialog content starts below the
        // bar. The params object is changed in place before layout runs.
        layoutParams?.height = MyUtils.getStatusBarHeight(this)



        // Each bracketed title becomes a clickable span over its whole text. Both open
        // LookTextActivity, which is told by the title extra which document to show.
        val text1: SpannableString = SpannableString("《服务条款》")
        val text2: SpannableString = SpannableString("《隐私政策》")

        val clickSpan1: RecordClickSpan = object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@StartPageActivity, LookTextActivity::class.java)
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            }
        }
        val clickSpan2: RecordClickSpan = object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@StartPageActivity, LookTextActivity::class.java)
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
        }

        text1.setSpan(clickSpan1, 0, text1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        text2.setSpan(clickSpan2, 0, text2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        yinsiText?.append("在您使用本软件前，请您认真阅读并了解相应的隐私服务协议，以了解我们的服务内容和您的相关个人信息的处理规则。我们将严格的按照隐私服务协议为您提供服务，保护您的个人信息。为了保证您可以正常使用本软件的各项基本工具，我们将根据您使用的不同功能，可能会分别向您申请所需权限。\n\n请您在使用" + resources.getString(R.string.title_name) + "前仔细阅读并同意")
        yinsiText?.append(text1)
        yinsiText?.append(
            "及"
        )
        yinsiText?.append(text2)
        yinsiText?.append("）")

        // Without LinkMovementMethod, the spans would not receive clicks.
        yinsiText?.movementMethod = LinkMovementMethod.getInstance()
        okText?.setOnClickListener {
            // The button is disabled at once so that repeated taps cannot start several initTbs
            // threads; initTbs dismisses the dialog when it finishes.
            it.isEnabled = false
            val thread = Thread(Runnable {
                initTbs()
            })
            thread.start()
        }
        // For one specific channel name, or when AdUtils.isNoVideo() holds, isAddCiShu is set to
        // true the first time and stays set.
        if (((App.getApp().appChannel == "华为应用市场")||(AdUtils.isNoVideo()))&&!spUtils.getBoolean("isAddCiShu",false)) {
            spUtils.put("isAddCiShu",true)
        }
        // The isAdUp flag limits this ad-page log to the first dismissal, until app data is
        // cleared.
        yinsiDialog?.setOnDismissListener {
            if (!spUtils.getBoolean("isAdUp", false)){
                spUtils.put("isAdUp", true)
                upLog("广告页")
            }
        }
        // Declining asks for confirmation instead of quitting straight away.
        noOk?.setOnClickListener {
            showHint2Dialog("1")
        }
        // Logs the privacy-page view only once, guarded by isYinSiUp.
        if (!spUtils.getBoolean("isYinSiUp", false)) {
            spUtils.put("isYinSiUp", true)
            upLog("隐私政策页")
        }
    }

    /**
     * Confirmation shown after declining. Type "2" swaps in stronger wording and a quit label,
     * while type "1" keeps the layout's own texts.
     */
    private fun showHint2Dialog(type: String) {
        if (hint2Dlg == null) {
            hint2Dlg = AlertDialog.Builder(this).create()
        }
        hint2Dlg?.show()
        hint2Dlg?.setCanceledOnTouchOutside(true)
        hint2Dlg?.setCancelable(true)
        val window = hint2Dlg?.window
        window?.setContentView(R.layout.dialog_hint2)
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        val okText = window?.findViewById<TextView>(R.id.dialog_hint2_ok)
        val cancelText = window?.findViewById<TextView>(R.id.dialog_hint2_cancel)
        val hint = window?.findViewById<TextView>(R.id.dialog_hint2_text)
        if (type == "2") {
            hint?.text = "拒绝授权将不能正常使用本软件"
            okText?.text = "直接退出"
        }

        // Confirming closes both dialogs and the screen without storing agreement, so the privacy
        // dialog appears again on the next launch.
        okText?.setOnClickListener {
            yinsiDialog?.dismiss()
            hint2Dlg?.dismiss()
            finish()
        }

        // Goes back to the privacy dialog, which stays open underneath.
        cancelText?.setOnClickListener {

            hint2Dlg?.dismiss()
        }
    }

    override fun onDestroy() { //释放资源
        // Stops the banner's auto-play and empties the splash container before the views are torn
        // down.
        findViewById<Banner>(R.id.activity_start_page_banner).stopAutoPlay()
        findViewById<RelativeLayout>(R.id.splash_container_half_size).removeAllViews()

        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe?.dispose()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The storage read permission decides the path. If it is granted, the full initTbs runs on
        // a worker thread. If it is denied, agreement is stored and startup continues directly,
        // with no X5 setup.
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            if (PackageManager.PERMISSION_GRANTED == packageManager.checkPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    packageName
                )
            ) {
                val thread = Thread(Runnable {
                    initTbs()
                })
                thread.start()
            } else {
                yinsiDialog?.dismiss()
                spUtils.put("isXieYi", true)
                gotoPanDuan()
            }
        }
    }

    /**
     * Passes straight through to gotoMainPanduan.
     */
    fun getAdPanDuan() {
        gotoMainPanduan()
    }

    /**
     * Passes straight through to getAdPanDuan, and so on to gotoMainPanduan.
     */
    fun getAdOpen() {
        getAdPanDuan()
    }

    /**
     * Back presses are ignored, so this screen is left only through routing or the quit paths.
     */
    override fun onBackPressed() {
    }
}
