/*
 * Shows a local file on screen. PDFs open in an embedded PDF viewer with the passed password, and
 * other types go to the TBS file reader SDK, which draws into a FrameLayout once that layout has
 * been measured. The path, password and title come from the launching intent and are shared by the
 * share button, the conversion dialog and the permission callbacks. Picking a conversion target
 * stores its title in titleType. The conversion then either starts at once through
 * FilesImageManager or waits for storage access, whose result comes back through onActivityResult
 * or onRequestPermissionsResult; both reuse titleType, password and path and then finish the
 * activity.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BannerBean
import com.example.yinleme.zhuanzhuandashi.bean.ImageTextBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.PermissionsDialogManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.github.barteksc.pdfviewer.PDFView
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

/**
 * 文件预览
 */
class TbsWebviewActivity : BaseActivity<BasePresent>() {
    /**
     * path, password and title are filled from intent extras in onCreate and replaced in
     * onNewIntent. fileName is the last segment of path and drives the MIME type, the html check
     * and the conversion list.
     */
    var path: String = ""
    var fileName: String = ""
    var password: String = ""
    var title: String = ""

    /**
     * Created on the first showZhuanHuanDialog call and reused after that; the permission
     * callbacks dismiss it before finishing.
     */
    var zhuanhuanDialog: AlertDialog? = null

    var shareDialog: AlertDialog? = null

    /**
     * Title of the conversion item last tapped, kept so the same conversion can start after the
     * permission flow returns to this activity.
     */
    var titleType: String = ""


    var tbsReaderView: TbsReaderView? = null//office


    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tbs_webview)
        // Sizes a placeholder view to the status bar height so the content starts below it.
        findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(this)
        // The string templates turn a missing extra into the text "null" instead of a Kotlin null,
        // so these fields are never null.
        path = "${intent.getStringExtra("path")}"
        password = "${intent.getStringExtra("password")}"
        title = "${intent.getStringExtra("title")}"

        // For path "/sdcard/a/report.docx" this gives "report.docx".
        fileName = File(path).name

        findViewById<ImageView>(R.id.activity_tbs_webview_back).setOnClickListener {
            finish()
        }

        // Case-insensitive check on the type MyUtils derives from path: any type containing "PDF"
        // uses the PDF viewer and hides the reader container.
        if (MyUtils.getFileType(path).uppercase(Locale.getDefault()).contains("PDF")) {
            findViewById<FrameLayout>(R.id.activity_tbs_webview_addview).visibility = View.GONE
            findViewById<PDFView>(R.id.activity_tbs_webview_pdfView).visibility = View.VISIBLE
            // Opens at the first page with a spacing of 5 between pages; the password is passed so
            // protected PDFs can open.
            findViewById<PDFView>(R.id.activity_tbs_webview_pdfView).fromFile(File(path))
                .defaultPage(0)
                .spacing(5)
                .password(password)
                .enableAntialiasing(true)
                .load()
        } else {
            // post defers opening until after layout, because openFileReader reads the container's
            // height, which is still 0 before the first layout pass.
            findViewById<FrameLayout>(R.id.activity_tbs_webview_addview).post {
                openFileReader()
            }
        }

        findViewById<TextView>(R.id.activity_tbs_webview_fenxiang).setOnClickListener {
            //友盟统计
            MobclickAgent.onEvent(this, "yulan_click_share")
            // This app's own package name, used as the prefix of the FileProvider authority.
            val pname: String =
                packageManager.getPackageInfo(packageName, 0).packageName


            val intent = Intent(Intent.ACTION_SEND)
            val uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(
                    this,
                    "$pname.fileprovider",
                    File(path)
                )
            } else {
                Uri.fromFile(File(path))
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // The MIME type is looked up from the file name, not from the file contents.
            intent.type = FilesImageManager.getInstance().getType(fileName)
            startActivity(Intent.createChooser(intent, "分享$fileName" + "到"))
            // Reports the share to the server; it returns at once for users who are not VIP.
            upTackPart()
        }

        // The convert button is made visible only when the file name does not contain ".html" in
        // any letter case: "Index.HTML" keeps it hidden, and "a.docx" shows it.
        if (!fileName.uppercase(Locale.getDefault()).contains(".html".uppercase(Locale.getDefault()))) {
            findViewById<TextView>(R.id.activity_tbs_webview_zhuanhuan).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.activity_tbs_webview_zhuanhuan).setOnClickListener {
            showZhuanHuanDialog()
        }
    }

    private fun displayFile(filePath: String, fileName: String) {
        ///storage/emulated/0/TbsReaderTemp
        val mTbsReaderTemp = Environment.getExternalStorageDirectory().path + "/TbsReaderTemp"
        val bsReaderTemp = File(mTbsReaderTemp)

        if (!bsReaderTemp.exists()) {
            val mkdir: Boolean = bsReaderTemp.mkdir()
            if (!mkdir) {
                MyLogUtils.testLog("创建/TbsReaderTemp失败！！！！！")
            }
        }

        val bundle = Bundle()
        bundle.putString("filePath", filePath)//文件路径
        bundle.putString("tempPath", mTbsReaderTemp)//临时文件目录，没有需要*创建
        val result = tbsReaderView?.preOpen(MyUtils.getFileType(fileName), false)
        if (result!!) {
            tbsReaderView?.openFile(bundle)
        }

    }

    /**
     *
     * 初始化FrameLayout以打开文件
     *
     */
    private fun openFileReader() {
        // The extension is lowercased, so "DOCX" becomes "docx", the form passed to both
        // canOpenFileExt and the fileExt key.
        val temp = MyUtils.getFileType(path)
        val extName = temp.lowercase(Locale.getDefault())
        val bundle: Bundle = Bundle()
        bundle.putString("filePath", path)

        bundle.putString("fileExt", extName)
        // The temp folder is the app-specific external "temp" directory; the !! throws if
        // getExternalFilesDir returns null because external storage is unavailable.
        bundle.putString("tempPath", this.getExternalFilesDir("temp")!!.absolutePath)

        // 设置打开文件显示阅读器控件的高
        bundle.putInt(
            "set_content_view_height",
            findViewById<FrameLayout>(R.id.activity_tbs_webview_addview).height
        )

        MyLogUtils.testLog("${bundle["tempPath"]}/$extName")
        // 调用SDK接口打开文件
        if (TbsFileInterfaceImpl.canOpenFileExt(extName)) {
            // A non-zero return is treated as failure and is only logged, which leaves the
            // container empty.
            val iOpenFileReader = TbsFileInterfaceImpl.getInstance().openFileReader(
                this,
                bundle,
                ITbsReaderCallback { p0, p1, p2 ->
                    if (7000 == p0 && p1 is Bundle) {
                        // Only events with code 7000 whose second argument is a Bundle are
                        // handled: typeId 3000 is just logged, and typeId 1 closes the activity.
                        if (3000 == p1.getInt("typeId")) {
                            MyLogUtils.testLog("单击了！！")
                        } else if (1 == p1.getInt("typeId")) {
                            finish()
                        }
                    }
                },
                findViewById<FrameLayout>(R.id.activity_tbs_webview_addview)
            )
            if (iOpenFileReader != 0) {
                MyLogUtils.testLog("openFileReader失败, ret = $iOpenFileReader")
            }
        } else {
            // Types the SDK rejects get a toast, and no reader is opened.
            MyToastUtils.showToast("不支持预览该文档!")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK reader opened in openFileReader; the safe calls below do nothing while
        // tbsReaderView is null.
        TbsFileInterfaceImpl.getInstance().closeFileReader()
        tbsReaderView?.onStop()
        tbsReaderView?.destroyDrawingCache()
    }

    /**
     * Shows a bottom dialog with a four-column grid of conversion targets for this file. The
     * content is set on the window after show(), so the custom layout replaces what the
     * AlertDialog built. If FilesImageManager returns no targets, a toast appears and the dialog
     * is dismissed right away.
     */
    fun showZhuanHuanDialog() {
        if (zhuanhuanDialog == null) {
            zhuanhuanDialog = AlertDialog.Builder(this).create()
        }
        zhuanhuanDialog?.show()
        zhuanhuanDialog?.setCanceledOnTouchOutside(true)
        val window: Window = zhuanhuanDialog?.window!!

        window.setContentView(R.layout.dialog_zhuanhuan_tab)
        window.setGravity(Gravity.BOTTOM)
        //设置边距为0
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        // Full width, no side margin and a transparent background let the custom layout span the
        // bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.horizontalMargin = 0f
        window.attributes = attributes
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the dialog window take focus and input method input.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )


        val recyclerView: RecyclerView = window.findViewById(R.id.dialog_zhuanhuan_tab_rv)
        recyclerView.layoutManager = GridLayoutManager(this@TbsWebviewActivity, 4)
        // A 5 dp gap is converted to pixels for the grid divider.
        recyclerView.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(5f)))
        // The list depends on both title and fileName; the dismiss listener below clears it.
        val listText: MutableList<ImageTextBean> =
            FilesImageManager.getInstance().getImageTextList(title, fileName)
        if (listText.size <= 0) {
            MyToastUtils.showToast("没有更多转换方式!")
            zhuanhuanDialog?.dismiss()
            return
        }
        recyclerView.adapter =
            object : BaseQuickAdapter<ImageTextBean, BaseViewHolder>(
                R.layout.item_zhuanhuan_tab,
                listText
            ) {
                override fun convert(helper: BaseViewHolder?, item: ImageTextBean?) {
                    helper?.setText(R.id.item_zhuanhuan_tab_text, item?.title)
                    val vh = helper?.getView<ImageView>(R.id.item_zhuanhuan_tab_image)
                    // item.url is parsed as an Int before loading; non-numeric text throws
                    // NumberFormatException.
                    ImageLoadUtils.loadImage(
                        item?.url?.toInt(),
                        vh,
                        R.drawable.yuan_default
                    )

                    helper?.itemView?.setOnClickListener {
                        // Stored so the permission callbacks can start this same conversion later.
                        titleType = "${item?.title}"
                        //判断是否有读取权限
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (Environment.isExternalStorageManager()) { //判断是否有权限
                                // With access granted, the conversion starts and the dialog and
                                // this activity close, so the viewer is not kept.
                                FilesImageManager.getInstance().goToZhuanhuan(
                                    this@TbsWebviewActivity,
                                    item?.title,
                                    password,
                                    path
                                )
                                zhuanhuanDialog?.dismiss()
                                finish()
                            } else {
                                if (spUtils.getBoolean("isRefusePermission", false)) {
                                    showPermissonHighDiglog()
                                } else {
                                    showPermissonHighDiglog()
                                }
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(
                                    this@TbsWebviewActivity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                FilesImageManager.getInstance().goToZhuanhuan(
                                    this@TbsWebviewActivity,
                                    item?.title,
                                    password,
                                    path
                                )
                                zhuanhuanDialog?.dismiss()
                                finish()
                            } else {// 没有权限,选择是否请求权限，或者提示请前往设置打开存储权限
                                //判断是否是第一次请求
                                if (spUtils.getBoolean("isCheckPermissions", false)) { //为真，说明不是第一次
                                    showPermissionDialog()
                                } else {
                                    //是第一次请求权限
                                    //先判断当前系统版本
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // permissions is inherited from the base class; the result
                                        // arrives in onRequestPermissionsResult.
                                        val requestPermissionString = permissions
                                        MyUtils.requestPermissions(
                                            this@TbsWebviewActivity,
                                            requestPermissionString
                                        )
                                    }
                                }
                            }
                        }

                    }

                }

            }
        // On dismiss the list and adapter are dropped, and the next showZhuanHuanDialog call
        // rebuilds both. Setting the listener replaces the previous one, so only the latest runs.
        zhuanhuanDialog?.setOnDismissListener {
            listText.clear()
            recyclerView.adapter = null
        }
    }

    /**
     * Takes the new intent's extras and relaunches a fresh instance of this activity, finishing
     * the current one, so the viewer is rebuilt from onCreate. All three extras must be present,
     * since each !! throws on a missing value or a null intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        tbsReaderView?.onStop()
        path = intent?.getStringExtra("path")!!
        password = intent?.getStringExtra("password")!!
        title = intent?.getStringExtra("title")!!
        val intent1 = Intent(this, TbsWebviewActivity::class.java)
        intent1.putExtra("path", path)
        intent1.putExtra("password", "$password")
        intent1.putExtra("title", title)
        startActivity(intent1)
        finish()
    }


    /**
     * Returns unless App.isVip equals "1". The request runs on the io scheduler, any error becomes
     * an empty BannerBean, and the emitted value is not used.
     */
    fun upTackPart() {
        if (App.isVip != "1") { //说明不是vip会员
            return
        }
        val api = ApiManage.getApi()
            .tackPart("7", "app")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        api.onErrorReturn { BannerBean() }
            .doOnNext {

            }
            .doOnError {

            }
            .subscribe()
    }


    /**
     * Request code 30003 acts only on API 30 and above with all-files access granted, and 40001
     * only when READ_EXTERNAL_STORAGE is granted. Either way the download folder is created if
     * absent, and the conversion chosen earlier in titleType starts before the activity finishes.
     * Denials and other codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MyLogUtils.testLog("resultCode:$resultCode----requestCode:$requestCode")
        when (requestCode) {
            30003 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        // mkdirs also creates any missing parent folders of App.APP_DOWN_PATH.
                        val zhuanhuanFile = File(App.APP_DOWN_PATH)
                        if (!zhuanhuanFile.exists()) {
                            zhuanhuanFile.mkdirs()
                        }
                        FilesImageManager.getInstance()
                            .goToZhuanhuan(this, titleType, password, path)
                        zhuanhuanDialog?.dismiss()
                        finish()
                    }
                }
            }

            40001 -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val zhuanhuanFile = File(App.APP_DOWN_PATH)
                    if (!zhuanhuanFile.exists()) {
                        zhuanhuanFile.mkdirs()
                    }
                    FilesImageManager.getInstance()
                        .goToZhuanhuan(this, titleType, password, path)
                    zhuanhuanDialog?.dismiss()
                    finish()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        /**
         * requestCode 即我们传入的用于标识请求的唯一码
         * permissions 为权限数组
         * grantResults 为权限结果数组
         */
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            //先判断有没有权限
            if (packageManager.checkPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //初始化数据
                val zhuanhuanFile = File(App.APP_DOWN_PATH)
                // With permission granted, the flow matches onActivityResult: ensure the download
                // folder exists, start the conversion picked earlier, then close the dialog and
                // the activity.
                if (!zhuanhuanFile.exists()) {
                    zhuanhuanFile.mkdirs()
                }
                FilesImageManager.getInstance()
                    .goToZhuanhuan(this, titleType, password, path)
                zhuanhuanDialog?.dismiss()
                finish()
            } else {
                // The first denial only records isCheckPermissions, so the next tap in the dialog
                // shows showPermissionDialog; later denials show that dialog right away.
                if (spUtils.getBoolean("isCheckPermissions", false)) {
                    showPermissionDialog()
                } else {
                    spUtils.put("isCheckPermissions", true)
                }
            }
        }
        // Runs for every request code, whether or not the permission was granted.
        PermissionsDialogManager.getInstance().dismissPermissionsDialog() //关闭自定义权限弹框
    }
}
