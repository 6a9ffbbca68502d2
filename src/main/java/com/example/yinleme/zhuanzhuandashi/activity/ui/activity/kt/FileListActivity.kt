/*
 * Declares the state of an activity built on BaseActivity with BasePresent. That state is made of
 * parallel lists of FilePwdBean and FileInForBean entries, the storage permission pair, several
 * flags, nullable dialog handles and a bitmap, each starting empty, false, zero or null.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.BuildConfig
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FilePwdBean
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.event.FileListEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.PermissionsDialogManager
import com.example.yinleme.zhuanzhuandashi.manager.SearchFileManger
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager2
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson
import com.itextpdf.text.pdf.PdfReader
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlinx.android.synthetic.main.activity_file_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every field is set up at construction, so the lists are never null, while the adapter, dialogs
 * and bitmaps stay null until assigned.
 */
class FileListActivity : BaseActivity<BasePresent>() {

    /**
     * Builds a new BasePresent on every call, so separate calls never share a presenter instance.
     */
    override fun createPresenter(): BasePresent {
       return BasePresent()
    }

    /**
     * type and title are public and start as empty strings; selectMuLu is a public Int starting at
     * 1.
     */
    var type = ""
    var title = ""
    val title_2: String get() = title // FileListAdapter reads the title under this name
    var selectMuLu = 1
    /**
     * A BaseQuickAdapter binding FileInForBean items to BaseViewHolder rows; it is null until
     * created, so callers must null-check it.
     */
    private var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    private var files = mutableListOf<FilePwdBean>() //获取全部的文件列表
    private var files2 = mutableListOf<FilePwdBean>() //获取全部的pdf文件列表
    private var files3 = mutableListOf<FilePwdBean>()//获取微信的pdf文件列表
    private var files4 = mutableListOf<FilePwdBean>()//获取手机qq的pdf文件列表
    private var files5: MutableList<FilePwdBean> = mutableListOf()//获取迅雷云盘的pdf 文件列表
    private var files6 = mutableListOf<FilePwdBean>()//获取钉钉的pdf 文件列表
    private var files7 = mutableListOf<FilePwdBean>()//获取selectMuLu的pdf 文件列表

    /**
     * Each FileInForBean list is its own mutable instance, so changing one never changes another.
     */
    private var fileInForList = mutableListOf<FileInForBean>() //获取全部的文件列表
    private var fileInForList2 = mutableListOf<FileInForBean>() //获取全部的pdf文件列表
    private var fileInForList3 = mutableListOf<FileInForBean>()//获取微信的pdf文件列表
    private var fileInForList4 = mutableListOf<FileInForBean>()//获取手机qq的pwd文件列表
    private var fileInForList5 = mutableListOf<FileInForBean>()//获取迅雷云盘的pwd 文件列表
    private var fileInForList6 = mutableListOf<FileInForBean>()//获取钉钉的pwd 文件列表
    private var fileInForList7 = mutableListOf<FileInForBean>()//获取selectMuLu的pwd 文件列表
    private var fileInForList8 = mutableListOf<FileInForBean>() //适配器使用的
    /**
     * Holds the last list passed to upDataList.
     */
    var showList: List<FileInForBean> = ArrayList()
    private var wxFileList = mutableListOf<FileInForBean>()//获取微信的文件  里面分 文件和文件夹
    private var qqFileList = mutableListOf<FileInForBean>()
    private var appFileList = mutableListOf<FileInForBean>()
    private var ddFileList = mutableListOf<FileInForBean>()
    private var allFileList = mutableListOf<FileInForBean>() //设备全部

    /**
     * Holds the read and write external storage permissions from Android's Manifest.permission; it
     * is a var, so the array reference can be replaced.
     */
    private var permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * All Boolean flags start false; startTime is a Long so it can hold millisecond timestamps.
     */
    var isFrish = false
    private var startTime = 0L
    var isFileMerge = false//true：动态库合并
    var isMerge = false
    var isPiLiang = false
    private var isSelectEye = false
    /**
     * Every dialog handle starts null and must be null-checked before it is shown or dismissed.
     */
    private var dlg: AlertDialog? = null
    private var daoruDialog: AlertDialog? = null // 导入弹窗
    private var OCRDialog: AlertDialog? = null // OCR弹窗
    private var PDFToCADSelectDialog: AlertDialog? = null// PDFToCAD弹窗
    private var selectCompressDialog: AlertDialog? = null// 图纸压缩弹窗
    private var selectCADDialog: AlertDialog? = null// 压缩cad弹窗
    private var selectDialog: AlertDialog? = null// 检查cad弹窗
    private var hintDialog: AlertDialog? = null// 使用说明弹窗
    private var permissionHighDialog: AlertDialog? = null// 高级功能权限弹窗
    /**
     * Starts at 5. setButton raises it to 20 only for batch mode with type "filepack".
     */
    private var fileNumber = 5 // 可选择文件个数，压缩全选20 其他5
    private var mHasShowDownloadActive = false//助手菜单
    /**
     * Both start null; a BitmapDrawable can wrap a Bitmap for use wherever a Drawable is expected.
     */
    private var bitmap: Bitmap? = null
    private var bitmapDrawable: BitmapDrawable? = null

    /**
     * -1 means the remaining count is not known yet, and 0 means it is used up. Property
     * initializers run at construction, so this holds -1 before onCreate attaches the handlers
     * that read it.
     */
    private var jiduTodayCishu = -1 //判断季度的服务器返回今日剩余余额是否有限制
    fun getJiduTodayCishu(): Int = jiduTodayCishu
    fun getFileNumber(): Int = fileNumber


    /*
     * Turns lists of scanned files into display entries for a file browser screen. Each message code
     * picks one input list of FilePwdBean, keeps only files with a positive length, and builds
     * FileInForBean entries holding name, path, modification time, size and an origin label. Some
     * codes save their entries as JSON. Others sort them by path into per-source lists. Message 3
     * merges the source lists into the combined list, rewrites the tab counts, picks the list for the
     * current selectMuLu and binds it to the RecyclerView. Every input list is cleared once handled,
     * so what message 3 shows depends on which messages ran before it.
     */
    /**
     * Work on the six input lists and the shared output lists happens inside handleMessage, so each
     * step runs on the handler's thread, one message at a time.
     */
    // Sorts the scanned files into their source lists, saves some of them and
    // refreshes the tab labels, the empty-state views and the list adapter.
    private val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Codes 1, 5 and 6 build a whole list and persist it; codes 2, 4 and 7 sort files
                // by path; code 3 merges and displays. Any other code is ignored.
                when (msg.what) {
                    1 -> {
                        // Cleared first, so this list holds only this run's entries before it is
                        // serialized.
                        fileInForList2.clear()
                        // A file of length 0 is skipped, so empty downloads never reach any list.
                        // The length is read twice, once for this test and once for size.
                        files.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                bean1.ispwd = bean.isPwd
                                // Every entry from files gets this origin label without looking at
                                // its path.
                                bean1.origin = "微信"
                                fileInForList2.add(bean1)
                            }
                        }
                        // The whole list is written as JSON under "weixinList" on each run,
                        // replacing the stored value for that key.
                        val s = Gson().toJson(fileInForList2)
                        spUtils.put("weixinList", s)
                        // Emptying files here also empties the input that message 3 reads.
                        files.clear()
                    }
                    2 -> {
                        // Only the fallback list is cleared. appFileList, wxFileList, qqFileList
                        // and ddFileList are only added to here, with no duplicate check, so
                        // running this message again adds the same paths again.
                        fileInForList3.clear()
                        files2.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                // Each path is lowercased and tested in a fixed order, and the
                                // first match wins. For example,
                                // "/sdcard/Tencent/QQfile_recv/a.pdf" becomes
                                // "…/tencent/qqfile_recv/a.pdf", fails the first two tests and
                                // goes to qqFileList.
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    wxFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("tencent/qqfile_recv".toLowerCase())) {
                                    bean1.origin = "QQ"
                                    qqFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("DingTalk".toLowerCase())) {
                                    bean1.origin = "钉钉"
                                    ddFileList.add(bean1)
                                } else {
                                    // A path with no known source goes to the fallback list unless
                                    // its name contains ".txt" anywhere. This rejects "a.txt" but
                                    // also "a.txt.pdf".
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        fileInForList3.add(bean1)
                                    }
                                }
                            }
                        }
                        files2.clear()
                    }
                    4 -> {
                        // Same path rules as message 2, with fileInForList5 as the fallback list.
                        fileInForList5.clear()
                        files4.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    wxFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("tencent/qqfile_recv".toLowerCase())) {
                                    bean1.origin = "QQ"
                                    qqFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("DingTalk".toLowerCase())) {
                                    bean1.origin = "钉钉"
                                    ddFileList.add(bean1)
                                } else {
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        fileInForList5.add(bean1)
                                    }
                                }
                            }
                        }
                        files4.clear()
                    }
                    7 -> {
                        // Same path rules as message 2, with fileInForList8 as the fallback.
                        // Message 3 never merges fileInForList8.
                        fileInForList8.clear()
                        files7.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {

                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    wxFileList.add(bean1)
                                } else if (
                                    bean.file.absolutePath.toLowerCase()
                                        .contains("tencent/qqfile_recv".toLowerCase())
                                ) {
                                    bean1.origin = "QQ"
                                    qqFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("DingTalk".toLowerCase())) {
                                    bean1.origin = "钉钉"
                                    ddFileList.add(bean1)
                                } else {
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        fileInForList8.add(bean1)
                                    }
                                }

                            }
                        }
                        files7.clear()
                    }
                    5 -> {
                        // Only files of positive length reach this list, and its entries keep
                        // their isPwd flag.
                        fileInForList6.clear()
                        files5.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                bean1.ispwd = bean.isPwd
                                bean1.origin = "QQ"
                                fileInForList6.add(bean1)
                            }
                        }
                        // Saved under "qq2List" as a JSON array; if no files pass the length
                        // check, that array is empty.
                        val s = Gson().toJson(fileInForList6)
                        spUtils.put("qq2List", s)
                        // The QQ tab counts the fallback list from message 2 together with this
                        // list. List plus list makes a new list, and toMutableList makes a copy
                        // for getFileNumber. Message 3 later overwrites this label with the
                        // qqFileList count.
                        val list = fileInForList3 + fileInForList6
                        findViewById<RadioButton>(R.id.activity_file_list_qq).text =
                            "QQ(" + getFileNumber(list.toMutableList()) + ")"
                        files5.clear()
                    }
                    6 -> {
                        // Same as message 5 with label "微信", key "weixin3List" and input files6.
                        fileInForList7.clear()
                        files6.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                bean1.ispwd = bean.isPwd
                                bean1.origin = "微信"
                                fileInForList7.add(bean1)
                            }
                        }
                        val s = Gson().toJson(fileInForList7)
                        spUtils.put("weixin3List", s)
                        // The 微信 tab counts message 4's fallback list plus this one; message 3
                        // later replaces the label with the wxFileList count.
                        val list = fileInForList5 + fileInForList7
                        findViewById<RadioButton>(R.id.activity_file_list_weixin).text =
                            "微信(" + getFileNumber(list.toMutableList()) + ")"
                        files6.clear()
                    }
                    3 -> {
                        // Rebuilt from scratch on each run. It takes the new files that pass the
                        // checks below, then every per-source and fallback list.
                        allFileList.clear()
                        // The same path tests as message 2.
                        files.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    // A path is added only if no entry already in that source list
                                    // has the same path when both are lowercased. This stops
                                    // repeat runs from piling up copies in appFileList, wxFileList,
                                    // qqFileList and ddFileList.
                                    var noRepeat = true
                                    appFileList.forEach {
                                        if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                            noRepeat = false
                                        }
                                    }
                                    if (noRepeat)
                                        appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    var noRepeat = true
                                    wxFileList.forEach {
                                        if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                            noRepeat = false
                                        }
                                    }
                                    if (noRepeat)
                                        wxFileList.add(bean1)
                                } else if (
                                    bean.file.absolutePath.toLowerCase()
                                        .contains("tencent/qqfile_recv".toLowerCase())
                                ) {
                                    bean1.origin = "QQ"
                                    var noRepeat = true
                                    qqFileList.forEach {
                                        if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                            noRepeat = false
                                        }
                                    }
                                    if (noRepeat)
                                        qqFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("DingTalk".toLowerCase())) {
                                    bean1.origin = "钉钉"
                                    var noRepeat = true
                                    ddFileList.forEach {
                                        if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                            noRepeat = false
                                        }
                                    }
                                    if (noRepeat)
                                        ddFileList.add(bean1)
                                } else {
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        // Such a file joins allFileList only if its path is not
                                        // already in fileInForList3 or fileInForList5, since both
                                        // lists are added in full just below.
                                        var noRepeat = true
                                        (fileInForList3 + fileInForList5).forEach {
                                            if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                                noRepeat = false
                                            }
                                        }
                                        if (noRepeat)
                                            allFileList.add(bean1)
                                    }

                                }
                            }
                        }
                        // Every list is added in full after the loop, so a path held in two of
                        // these lists appears twice in the combined count.
                        allFileList.addAll(fileInForList3)
                        allFileList.addAll(fileInForList5)
                        allFileList.addAll(appFileList)
                        allFileList.addAll(wxFileList)
                        allFileList.addAll(qqFileList)
                        allFileList.addAll(ddFileList)

                        // Cleared after use, so message 1 finds nothing left in files if it runs
                        // after this.
                        files.clear()
                        // These labels replace any counts that messages 5 and 6 set earlier,
                        // because the 微信 and QQ tabs now count only wxFileList and qqFileList.
                        findViewById<RadioButton>(R.id.activity_file_list_all).text =
                            "全部(" + getFileNumber(allFileList) + ")"
                        findViewById<RadioButton>(R.id.activity_file_list_weixin).text =
                            "微信(" + getFileNumber(wxFileList) + ")"
                        findViewById<RadioButton>(R.id.activity_file_list_qq).text =
                            "QQ(" + getFileNumber(qqFileList) + ")"

                        // Stays empty when selectMuLu is not 1 to 4, which leads to the no-file
                        // state below.
                        var showList: List<FileInForBean> = mutableListOf()
                        // The choice is 1 for all files, 2 for 微信, 3 for QQ and 4 for DingTalk.
                        // Each list goes through sort before it is shown.
                        when (selectMuLu) {
                            1 -> showList = sort(allFileList)
                            2 -> showList = sort(wxFileList)
                            3 -> showList = sort(qqFileList)
                            4 -> showList = sort(ddFileList)
                        }
                        // The container is switched only when it is fully GONE or VISIBLE. If it
                        // is INVISIBLE, neither branch changes it.
                        if (showList.size > 0) {
                            if (findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility == View.GONE) {
                                findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.activity_file_list_nofile_hint).visibility = View.GONE
                            }
                        } else {
                            if (findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility == View.VISIBLE) {
                                findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.VISIBLE
                            }
                            // The hint is shown on every empty result, even when the container was
                            // already hidden.
                            findViewById<LinearLayout>(R.id.activity_file_list_nofile_hint).visibility = View.VISIBLE
                        }

                        // The dialog is dismissed before the list is bound, on both the empty and
                        // the non-empty path.
                        dismissDialog()

                        // Qualified with the activity name because the local showList hides the
                        // activity property of the same name.
                        this@FileListActivity.showList = showList
                        // This toggles the RecyclerView and the no-file view again, so their state
                        // follows showList even when the container check above changed nothing.
                        if (showList.size > 0) {
                            findViewById<RecyclerView>(R.id.activity_file_list_rv).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                        } else {
                            findViewById<RecyclerView>(R.id.activity_file_list_rv).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.VISIBLE
                        }
                        // The adapter is created once and bound to the RecyclerView. Later runs
                        // pass the new list to setNewData, which replaces the adapter's data
                        // rather than building a new adapter.
                        if (mAdapter == null) {
                            mAdapter = FileListAdapter(showList, this@FileListActivity)
                            findViewById<RecyclerView>(R.id.activity_file_list_rv).adapter = mAdapter
                        } else {
                            mAdapter?.run {
                                setNewData(showList)
                            }
                        }
                    }
                }
            }
        }

    /*
     * Lists candidate files for a conversion or processing feature chosen by the intent extras, and
     * sends the user's checked files on to the next screen. onCreate first reads the extras into the
     * mode flags, then branches on storage access: all-files access from Android 11 (API 30) on,
     * READ_EXTERNAL_STORAGE before that. With access it calls showDialog and then startCheCkFile;
     * without it, it asks for access or shows the no-permission panel. The directory lists are passed
     * through sort and upDataList whenever the radio group or the search text changes. The select-all
     * box and the bottom action button both act on the isCheck flags of showList, and quarterly-member
     * quotas gate the action button through jiduTodayCishu.
     */
    /**
     * The mode flags are set once in onCreate before any listener is attached, and every click handler
     * reads them afterwards, so a handler always sees the mode the screen was opened with.
     */
    /**
     * The order matters: extras are read before the permission branch and the listeners, because
     * both use type, title and the flags. Every listener is attached here, and the file scan
     * starts here only when storage access is already granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)
        // Sizes the status-bar spacer to the real status bar height so the content starts below
        // it. The layout params are changed before the first layout pass, so they take effect on
        // first draw.
        val lp = findViewById<View>(R.id.layout_status_height).layoutParams
        lp.height = MyUtils.getStatusBarHeight(this)
        // getStringExtra returns null for a missing extra, and Kotlin's toString on that null
        // gives the text "null", so type is never null.
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title").toString()
        isMerge = intent.getBooleanExtra("isMerge", false)
        isFileMerge = intent.getBooleanExtra("isFileMerge", false)
        isFrish = intent.getBooleanExtra("isFrish", false)
        // Batch mode comes from the title, not from an extra, so the same title always gives the
        // same isPiLiang value.
        isPiLiang = FilesImageManager.getInstance().isHavePiLiang(title)
        // The PDF-to-CAD hint is made visible only for this exact title. Its click listener below
        // is attached in every mode, but it can only be tapped while the hint is visible.
        if (title == "PDF转CAD") {
            findViewById<LinearLayout>(R.id.activity_file_list_hint_text).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.activity_file_list_hint_text).setOnClickListener {
            var intent: Intent = Intent(this, PDFTOCADExplainActivity::class.java);
            startActivity(intent)
        }
        // From Android 11 on, access is judged by all-files access (isExternalStorageManager)
        // rather than by the READ_EXTERNAL_STORAGE grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 判断系统版本是否为 安卓11及以上
            if (Environment.isExternalStorageManager()) {
                showDialog()
                startCheCkFile()
            } else {
                // Once the isRefusePermission preference is true, the access dialog is not shown
                // again on open. The list, merge and search panels are hidden and only the
                // no-permission panel is shown, and its setting button can still reopen the
                // dialog.
                if (spUtils!!.getBoolean("isRefusePermission", false)) {
                    findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_merge_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_seek_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_nopermission).visibility = View.VISIBLE
                } else {
                    showPermissonDiglog()
                }
            }
        } else {

            // Below Android 11, a granted READ_EXTERNAL_STORAGE permission alone is enough to
            // start the scan.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showDialog()
                // 查看文件
                startCheCkFile()
            } else {
                // When isCheckPermissions is stored, the runtime request is not repeated. The
                // no-permission panel replaces the empty-state and search panels.
                if (spUtils!!.getBoolean("isCheckPermissions", false)) {
                    findViewById<LinearLayout>(R.id.activity_file_list_nopermission).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_seek_layout).visibility = View.GONE
                } else {
                    // Runtime permissions exist only from API 23. Earlier versions grant them at
                    // install time, so no request is needed there.
                    if (Build.VERSION.SDK_INT >= 23) {
                        MyUtils.requestPermissions(this, permissions)
                    }
                }


            }
        }
        //包名
        findViewById<TextView>(R.id.activity_file_list_packName).text = "请允许" + getString(R.string.title_name) + "访问设备上的文件";
        // Uses the same split as the startup check: API 30 is Android 11, so the dialog asking for
        // all-files access is used from there on and the other permission dialog below it.
        findViewById<TextView>(R.id.activity_file_list_setting).setOnClickListener {//开启权限弹框
            if (Build.VERSION.SDK_INT >= 30) {
                showPermissonDiglog()
            } else {
                showPermissionDialog()
            }
        }
        //友盟统计
        YouMengManager.getInstance().sendFileSelect(this, type)

        findViewById<TextView>(R.id.activity_file_list_title).text = title

        findViewById<ImageView>(R.id.activity_file_list_back).setOnClickListener {
            finish()
        }
        // The bottom action bar appears only in merge or batch mode. Merge mode labels it "去合并"
        // and shows the checkbox row. Batch mode with type "filepack" labels it "去打包" and sets
        // fileNumber to 20. Other batch types keep the label from the layout.
        if (isFileMerge || isPiLiang) {
            findViewById<LinearLayout>(R.id.activity_file_list_merge_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.activity_file_list_rv_line).visibility = View.VISIBLE
            if (isFileMerge) {
                findViewById<TextView>(R.id.activity_file_list_all_merge_text).text = "去合并"
                findViewById<LinearLayout>(R.id.activity_file_list_ck_layout).visibility = View.VISIBLE
            } else {
                if (type == "filepack") {
                    fileNumber = 20
                    findViewById<TextView>(R.id.activity_file_list_all_merge_text).text = "去打包"
                }
            }

        }
        var layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.activity_file_list_rv).layoutManager = layoutManager
        // Puts a 1 dp divider in the theme_bg colour between rows.
        findViewById<RecyclerView>(R.id.activity_file_list_rv).addItemDecoration(MyRecyclerViewDivider(this, 0, ConvertUtils.dp2px(1f), ContextCompat.getColor(this, R.color.theme_bg)))
        // In unzip mode the counter shows how many entries App.APP_ZIP_PATH holds. It is filled
        // only when READ_EXTERNAL_STORAGE is granted and the folder exists; with no permission it
        // shows "0", and with a missing folder it keeps the layout's text.
        if (title == "解压文件") { // 解压文件
            findViewById<LinearLayout>(R.id.activity_file_list_unzip_hint).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.activity_file_list_yizhuanimage).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.unzipfile));
            var filePath = App.APP_ZIP_PATH;
            var listFolderFiles: File = File(filePath);

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                if (listFolderFiles.exists()) {
                    // listFiles is not recursive, so only direct children are counted, and
                    // subfolders count as one entry each.
                    findViewById<TextView>(R.id.activity_file_list_yizhuannumber).text = "" + listFolderFiles.listFiles().size
                }
            } else {
                findViewById<TextView>(R.id.activity_file_list_yizhuannumber).text = "0"
            }

        } else {
            // For all other modes the counts depend on login. An empty token calls
            // getFileCount("1"). A logged-in user gets getInfor and getFileCount2, plus
            // getFileCount1 when vipName contains "季". The quota checks below call getFileCount1
            // again if jiduTodayCishu is still -1.
            var token = mApp.token
            if (token.length == 0) {// 未登录
                getFileCount("1")
            } else {
                getInfor()
                getFileCount2()
                var vipName = App.vipName
                if (vipName.contains("季")) {
                    getFileCount1()
                }

            }
        }
        // In unzip mode this opens UnZipListActivity on the zip folder, or sends the user to the
        // app settings when READ_EXTERNAL_STORAGE is missing. In other modes it opens MainActivity
        // with isFlies set. Both routes finish this screen.
        findViewById<RelativeLayout>(R.id.activity_file_list_yizhuan).setOnClickListener {
            if (title == "解压文件") { // 解压文件
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    var intent: Intent = Intent(this, UnZipListActivity::class.java)
                    intent.putExtra("path", App.APP_ZIP_PATH)
                    startActivity(intent)
                    finish()
                } else {
                    MyToastUtils.showToast("请先打开存储权限!")
                    MyUtils.getAppDetailSettingIntent(this)
                }
            } else {
                var intent: Intent = Intent(this, MainActivity::class.java)
                intent.putExtra("isFlies", true)
                startActivity(intent)
                finish()
            }

        }


        // Labels the "all" button with the count from allFileList as it stands at this point.
        // afterTextChanged later refreshes all three labels.
        findViewById<RadioButton>(R.id.activity_file_list_all).text = "全部(" + getFileNumber(allFileList) + ")";

        // Select-all sets or clears isCheck on every file that fits the size limit, then shows the
        // count and redraws the list.
        findViewById<CheckBox>(R.id.activity_file_list_all_select).setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) { //改变值是手动触发
                if (showList != null && showList.size > 0) {


                    if (mAdapter != null) {
                        var number: Int = 0
                        for (bean: FileInForBean? in showList) {
                            // Non-VIP users may select files up to 100 MB (104857600 bytes), and
                            // VIP users up to App.Viplimit MB. Larger files keep their previous
                            // isCheck and are not counted. For example, with Viplimit 200 a 150 MB
                            // file is selected for a VIP but skipped for a non-VIP.
                            if (App.isVip != "1" && FileUtils.getFileLength(bean?.path) <= 100 * 1024 * 1024) { // 普通用户只能对100MB以下的文件进行处理
                                bean?.isCheck = b
                                number++;
                            } else if (App.isVip == "1") {
                                if (FileUtils.getFileLength(bean?.path) <= App.Viplimit * 1024L * 1024) {
                                    bean?.isCheck = b
                                    number++;
                                }
                            }

                        }
                        // number counts eligible files even when unchecking, so the label only
                        // uses it when selecting. Clearing always shows 0.
                        if (b) {
                            findViewById<TextView>(R.id.activity_file_list_all_text).text = "全不选"
                            findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：" + number + "份）"
                        } else {
                            findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                            findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                        }

                        // Hands the same showList back to the adapter so the changed isCheck flags
                        // are redrawn.
                        mAdapter?.setNewData(showList)
                    }
                } else {
                    // With nothing to select, the box is forced back to unchecked and the user is
                    // told there are no files.
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    MyToastUtils.showToast("没有可选文件!")
                }
            }
        }
        // Opens the full file browser with the same mode extras, using the same access checks as
        // startup. The result comes back under request code 10023.
        findViewById<TextView>(R.id.activity_file_list_allfile).setOnClickListener { //所有文件


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 判断系统版本是否为 安卓11及以上
                if (Environment.isExternalStorageManager()) {
                    val intent = Intent(
                        this@FileListActivity,
                        AllFileActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("title", title)
                    intent.putExtra("isMerge", isMerge)
                    intent.putExtra("isFrish", isFrish)
                    intent.putExtra("isFileMerge", isFileMerge)
                    startActivityForResult(intent, 10023)
                } else {
                    showPermissonDiglog()
                }
            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent(
                        this@FileListActivity,
                        AllFileActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("title", title)
                    intent.putExtra("isMerge", isMerge)
                    intent.putExtra("isFrish", isFrish)
                    intent.putExtra("isFileMerge", isFileMerge)
                    startActivityForResult(intent, 10023)
                } else {
                    showPermissionDialog()
                }
            }
        }
        // Each choice sets selectMuLu, replaces showList with an empty list and resets the
        // select-all box and its labels. It then shows the sorted list for that directory, so
        // earlier selections never carry over between directories.
        findViewById<RadioGroup>(R.id.activity_file_list_radiogroup).setOnCheckedChangeListener { redioGroup, i ->

            when (i) {
                // These ids are taken from the R class of package com.example.yinleme.pdftoword. A
                // branch runs only when its id equals the checked button's id.
                com.example.yinleme.pdftoword.R.id.activity_file_list_all -> { // 查看所有文件

                    selectMuLu = 1
                    showList = ArrayList()
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                    findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                    upDataList(sort(allFileList));


                }
                com.example.yinleme.pdftoword.R.id.activity_file_list_weixin -> {// 查看微信文件

                    selectMuLu = 2
                    showList = ArrayList()
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                    findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                    upDataList(sort(wxFileList));


                }
                com.example.yinleme.pdftoword.R.id.activity_file_list_qq -> {// 查看qq文件
                    selectMuLu = 3
                    showList = ArrayList()
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                    findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                    upDataList(sort(qqFileList));
                }

            }

        }
        //监听搜索
        findViewById<EditText>(R.id.activity_file_list_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                //输入文字之前的状态

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                //输入文字中过程中的状态

            }

            // Re-sorts the list of the directory currently chosen by selectMuLu. The value 4 maps
            // to ddFileList, although the radio group only sets 1 to 3. The three count labels are
            // then refreshed.
            override fun afterTextChanged(editable: Editable?) {
                //输入文字之后的状态

                if (selectMuLu == 1) {
                    upDataList(sort(allFileList));
                } else if (selectMuLu == 2) {
                    upDataList(sort(wxFileList));
                } else if (selectMuLu == 3) {
                    upDataList(sort(qqFileList));
                } else if (selectMuLu == 4) {
                    upDataList(sort(ddFileList));
                }
                // The counts come from getFileNumber on the full directory lists, not on showList.
                findViewById<RadioButton>(R.id.activity_file_list_weixin).text = "微信(" + getFileNumber(wxFileList) + ")";
                findViewById<RadioButton>(R.id.activity_file_list_qq).text = "QQ(" + getFileNumber(qqFileList) + ")";
                findViewById<RadioButton>(R.id.activity_file_list_all).text = "全部(" + getFileNumber(allFileList) + ")";


            }
        })





        // The ad block is hidden when the stored "isVip" preference is "1", or in batch or merge
        // mode. This check reads the preference, while the action button checks App.isVip.
        if ("1".equals(spUtils!!.getString("isVip")) || isPiLiang || isFileMerge ) {
            findViewById<LinearLayout>(R.id.activity_file_list_ad).visibility = View.GONE
        }



        // Tapping this opens the import screen with no permission check. The text entry below
        // instead opens AllFileActivity, and only when READ_EXTERNAL_STORAGE is granted.
        findViewById<TextView>(R.id.activity_file_list_daoru).setOnClickListener {// 系统内存导入文件
            startActivity(Intent(this, InToFileActivity::class.java))
        }
        findViewById<TextView>(R.id.activity_file_list_daoru_text).setOnClickListener {// 系统内存导入文件


            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(
                    this@FileListActivity,
                    AllFileActivity::class.java
                )
                intent.putExtra("type", type)
                intent.putExtra("title", title)
                intent.putExtra("isMerge", isMerge)
                intent.putExtra("isFrish", isFrish)
                intent.putExtra("isFileMerge", isFileMerge)
                startActivityForResult(intent, 10023)
            } else {
                MyToastUtils.showToast("请先打开存储权限!")
                MyUtils.getAppDetailSettingIntent(this)
            }

        }
        // The action button has three routes: packing for type "filepack", merging when
        // isFileMerge is set, and batch conversion when isPiLiang is set. Each route first
        // collects the checked entries of showList and shows "没有选择文件!" when there are none.
        findViewById<LinearLayout>(R.id.activity_file_list_all_merge).setOnClickListener {
            // Packing needs a VIP user. A quarterly plan is blocked while jiduTodayCishu is -1 (it
            // refetches and asks the user to retry) or 0. The checked beans go to ZipFileActivity
            // as a Gson JSON array in "data".
            if (type == "filepack") {

                if (showList != null && showList!!.size > 0) {
                    var list: MutableList<FileInForBean?> = ArrayList<FileInForBean?>()
                    for (bean: FileInForBean? in showList) {
                        if (bean?.isCheck!!) {
                            list.add(bean)
                        }
                    }
                    if (list.size > 0) {
                        if (App.isVip != "1") {
                            showVipHintDialog(type)
                            return@setOnClickListener;
                        }
                        // 季度会员当天次数用完后不能继续转换
                        if (App.isVip == "1" && App.vipName.contains("季")) {
                            if (jiduTodayCishu == -1) { // 获取文件转换次数
                                this.getFileCount1()
                                MyToastUtils.showToast("获取会员信息失败,请重试!")
                                return@setOnClickListener
                            }
                            if (jiduTodayCishu == 0) {
                                this.showNumberHintDialog1(jiduTodayCishu)
                                return@setOnClickListener
                            }


                        }


                        // The whole FileInForBean objects are serialized here, not just their
                        // paths as in the merge route.
                        var jsonStr = Gson().toJson(list);
                        var intent: Intent = Intent(this, ZipFileActivity::class.java)
                        intent.putExtra("data", jsonStr)
                        intent.putExtra("title", title)
                        intent.putExtra("type", type)
                        startActivity(intent)
                        finish()
                    } else {
                        MyToastUtils.showToast("没有选择文件!")
                    }

                } else {
                    MyToastUtils.showToast("没有选择文件!")
                }

            } else {
                // Merge sends only the paths, for example ["/a.pdf","/b.pdf"] as one JSON string.
                // When opened from the home screen (isFrish) it starts MergeFileActivity;
                // otherwise it returns the paths as RESULT_OK with "path" and an empty "pwd". The
                // screen finishes either way.
                if (isFileMerge) { // 带有合并功能
                    if (showList != null && showList!!.size > 0) {
                        var list: MutableList<String> = ArrayList<String>()
                        for (bean: FileInForBean? in showList) {
                            if (bean?.isCheck!!) {
                                list.add(bean.path);
                            }
                        }
                        if (list.size > 0) {

                            var jsonStr = Gson().toJson(list);
                            if (isFrish) {

                                var intent: Intent = Intent(this, MergeFileActivity::class.java)
                                intent.putExtra("type", type)
                                intent.putExtra("title", title)
                                intent.putExtra("path", jsonStr)
                                intent.putExtra("pwd", "")
                                startActivity(intent)
                            } else {// 处理数据
                                var intent: Intent = Intent()
                                intent.putExtra("path", jsonStr)
                                intent.putExtra("pwd", "")
                                setResult(Activity.RESULT_OK, intent)
                            }

                            finish()
                        } else {
                            MyToastUtils.showToast("没有选择文件!")
                        }

                    } else {
                        MyToastUtils.showToast("没有选择文件!")
                    }
                } else {
                    // With exactly one checked file, getToIntent runs directly and skips every
                    // batch gate. With more, the gates run in order: the isShiYong title check,
                    // non-VIP, VIP without VipPiLiang, and then the quarterly quota.
                    if (isPiLiang) {
                        if (showList != null && showList!!.size > 0) {
                            var list: MutableList<FileInForBean> = ArrayList<FileInForBean>()
                            for (bean: FileInForBean? in showList) {
                                if (bean?.isCheck!!) {
                                    list.add(bean!!);
                                }
                            }
                            if (list.size > 0) {
                                if (list.size > 1) { // 批量转换

                                    // When isShiYong is true for this title, all checks are
                                    // cleared and the list is redrawn before the toast, so the
                                    // user starts the selection over.
                                    if (AdUtils.isShiYong(title)) {
                                        for (bean: FileInForBean? in showList) {
                                            if (bean?.isCheck!!) {
                                                bean.isCheck = false
                                            }
                                        }
                                        if (mAdapter != null) {
                                            mAdapter!!.notifyDataSetChanged()
                                        }
                                        MyToastUtils.showToastCenter("您好，普通用户暂不支持批量转换功能");
                                        return@setOnClickListener
                                    }
                                    // 如果不是会员用户，弹框
                                    if (App.isVip != "1") {
                                        showVipHintDialog(type);
                                        return@setOnClickListener
                                    }
                                    // 不支持批量转换功能开通的会员,弹框
                                    if (App.isVip == "1" && App.VipPiLiang == 0) {

                                        for (bean: FileInForBean? in showList) {
                                            if (bean?.isCheck!!) {
                                                bean.isCheck = false
                                            }
                                        }
                                        if (mAdapter != null) {
                                            mAdapter!!.notifyDataSetChanged()
                                        }
                                        MyToastUtils.showToastCenter("您好，您开通的会员暂不支持批量转换功能，请重新选择文件。");
                                        return@setOnClickListener
                                    }

                                    // 季度会员当天次数不足时不能继续转换
                                    if (App.isVip == "1" && App.vipName.contains("季")) {
                                        if (jiduTodayCishu == -1) { // 获取文件转换次数
                                            this.getFileCount1()
                                            MyToastUtils.showToast("获取会员信息失败,请重试!")
                                            return@setOnClickListener
                                        }
                                        // The number of selected files must not exceed today's
                                        // remaining count. For example, with 3 files selected and
                                        // jiduTodayCishu at 2, the dialog is shown with 2 and
                                        // nothing is converted.
                                        if (list.size > jiduTodayCishu) { // 如果当前会员的权限次数小于选中的文件数,弹框提示
                                            this.showNumberHintDialog1(jiduTodayCishu)
                                            return@setOnClickListener
                                        }

                                    }

                                    // The title decides which options dialog receives the list.
                                    // Titles not listed go straight to PiLiangActivity with the
                                    // beans as JSON in "data", and this screen finishes.
                                    if (title == "PDF转图片" || title == "Excel转图片" || title == "Word转图片" || title == "PPT转图片") {
                                        showSelectDialog(list)
                                    } else if (title == "CAD转图片") {
                                        showSelectCADDialog(list)
                                    } else if ("PDF压缩" == title || "Word压缩" == title || "PPT压缩" == title) {
                                        showSelectCompressDialog(list)
                                    } else if ("PDF转CAD" == title || "CAD版本转换" == title) {
                                        showPDFToCADSelectDialog(list)
                                    } else if ("CAD转PDF" == title) {
                                        showPDFToCADSelectDialog1(list)
                                    } else if ("PDF转Word" == title) {
                                        showOCRDialog(list)
                                    } else {

                                        var jsonStr = Gson().toJson(list);
                                        var intent: Intent = Intent(this, PiLiangActivity::class.java)
                                        intent.putExtra("title", title)
                                        intent.putExtra("data", jsonStr)
                                        intent.putExtra("type", type)
                                        startActivity(intent)
                                        finish()
                                    }
                                } else {
                                    // A single selection is converted as one file through
                                    // getToIntent.
                                    getToIntent(list.get(0))
                                }
                            } else {
                                MyToastUtils.showToast("没有选择文件!")
                            }

                        } else {
                            MyToastUtils.showToast("没有选择文件!")
                        }
                    }

                }
            }


        }
        // Tapping the empty-state hint offers the import choices through showDaoRuDialog.
        findViewById<LinearLayout>(R.id.activity_file_list_nofile_hint).setOnClickListener {
            showDaoRuDialog()
        }

    }

    /*
     * Lists files that the user can search and tick, and passes on the chosen file's path and password
     * once a follow-up screen reports back. onActivityResult drives three flows by request code.
     * Request 10023 either starts a merge screen or returns the result to the caller, chosen by
     * isFileMerge and isFrish. Requests 30003 and 40001 re-check storage access after the user returns
     * from a permission screen and, when access is granted, show the search layout and call
     * showDialog, setButton and startCheCkFile in that order. The password and no-password dialogs are
     * each held in one field and reused across calls, and the password dialog recycles its eye-icon
     * bitmap when dismissed.
     */
    //已选中的文件数量
    fun getDataNumber(): Int {
        // Counts only showList, the current search result, so files filtered out by the search box
        // are not counted; for example, three ticked beans out of five give 3, and an empty list
        // gives 0.
        var number = 0
        for (bean: FileInForBean in showList) {
            if (bean.isCheck) {
                number++
            }
        }
        return number
    }

    fun modifyNumberText(number: Int) {
        // For example, a number of 2 shows "（已选：2份）".
        findViewById<TextView>(R.id.activity_file_list_all_number).setText("（已选：" + number + "份）")
    }

    fun getHandler(): Handler {
        // onDestroy removes every callback and message queued on this handler.
        return handler
    }

    //按搜索框内容（不区分大小写）过滤文件名，再排序
    fun sort(list: List<FileInForBean>): List<FileInForBean> {
        val result: MutableList<FileInForBean> = ArrayList()
        for (bean: FileInForBean in list) {
            // Both sides are upper-cased so matching ignores case: "Report.pdf" with the search
            // text "rep" compares "REPORT.PDF" against "REP" and passes. When the box is empty,
            // every name passes.
            val name = bean.name.toUpperCase()
            val key = findViewById<EditText>(R.id.activity_file_list_edit).getText().toString().toUpperCase()
            if (name.contains(key)) {
                result.add(bean)
            }
        }
        // String.compareTo orders by character code, so case matters here: "b.pdf" sorts after
        // "Z.pdf". The result is a new list, and the input list is left unchanged.
        Collections.sort(result, object : Comparator<FileInForBean> {
            override fun compare(o1: FileInForBean, o2: FileInForBean): Int {
                return o1.name.compareTo(o2.name)
            }
        })
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        // All fourteen lists are emptied when the activity ends.
        fileInForList.clear()
        fileInForList2.clear()
        fileInForList3.clear()
        fileInForList4.clear()
        fileInForList5.clear()
        fileInForList6.clear()
        fileInForList7.clear()
        files.clear()
        files2.clear()
        files3.clear()
        files4.clear()
        files5.clear()
        files6.clear()
        files7.clear()
        // Removing queued callbacks and messages keeps any posted work from running against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 30003 and 40001 branches sit on the else of this check, so they run only when the
        // returned result is not RESULT_OK. Those branches then read the permission state directly
        // instead of trusting resultCode.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10023) {
                // The merge path always sends an empty pwd; a null data gives a null path.
                if (isFileMerge) {
                    if (isFrish) {
                        val intent: Intent = Intent(this@FileListActivity, MergeFileActivity::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("title", title)
                        intent.putExtra("path", if (data != null) data.getStringExtra("path") else null)
                        intent.putExtra("pwd", "")
                        startActivity(intent)
                    } else {
                        val intent: Intent = Intent()
                        intent.putExtra("path", if (data != null) data.getStringExtra("path") else null)
                        intent.putExtra("pwd", "")
                        setResult(Activity.RESULT_OK, intent)
                    }
                    // Both sub-branches close this screen, either after launching the next screen
                    // or after setting the result.
                    finish()
                } else {
                    if (isFrish) {
                        val intent: Intent = Intent(this@FileListActivity, PdfMergeActivity::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("title", title)
                        intent.putExtra("path", if (data != null) data.getStringExtra("path") else null)
                        // The password entered on the follow-up screen is forwarded unchanged, or
                        // null when no data came back.
                        intent.putExtra("pwd", if (data != null) data.getStringExtra("pwd") else null)
                        startActivity(intent)
                    } else {
                        val intent: Intent = Intent()
                        intent.putExtra("type", type)
                        intent.putExtra("title", title)
                        intent.putExtra("path", if (data != null) data.getStringExtra("path") else null)
                        intent.putExtra("pwd", if (data != null) data.getStringExtra("pwd") else null)
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                }
            }
        } else if (requestCode == 30003) {
            // isExternalStorageManager is only consulted on Android 11 (API 30) and later; on
            // older versions this condition is always false, so the no-permission layout is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                // Creates App.APP_DOWN_PATH, with any missing parents, before the file scan
                // starts.
                val file = File(App.APP_DOWN_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The listener is set before initX5Environment is called, and it records the
                // download and install outcomes as flags in spUtils.
                QbSdk.setTbsListener(object : TbsListener {
                    override fun onDownloadProgress(i: Int) {
                        MyLogUtils.testLog("isX5InItSuccess onDownloadProgress$i")
                    }

                    override fun onInstallFinish(i: Int) {
                        spUtils!!.put("isX5InstallSuccess", true)
                        MyLogUtils.testLog("isX5InItSuccess onInstallFinishtrue")
                    }

                    //下载结果（返回100表示下载成功）回调
                    override fun onDownloadFinish(i: Int) {
                        MyLogUtils.testLog("isX5InItSuccess onDownloadFinish$i")
                        // Other codes leave isX5DownSuccess untouched instead of writing false.
                        if (i == 100) {
                            spUtils!!.put("isX5DownSuccess", true)
                        }
                    }
                })
                val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
                    override fun onViewInitFinished(arg0: Boolean) {
                        //x5内核初始化完成的回调，为true表示x5内核加载成功
                        MyLogUtils.testLog("isX5InItSuccess onViewInitFinished" + arg0 + "")
                        // The boolean is stored either way, so a failed load records false here.
                        spUtils!!.put("isX5InItSuccess", arg0)
                    }

                    override fun onCoreInitFinished() {
                        MyLogUtils.testLog("isX5InItSuccess onCoreInitFinished")
                    }
                }
                //x5内核初始化接口
                QbSdk.initX5Environment(applicationContext, cb)
                //有权限
                findViewById<LinearLayout>(R.id.activity_file_list_seek_layout).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.activity_file_list_nopermission).setVisibility(View.GONE)
                // This order, showDialog, then setButton, then startCheCkFile, is the same in both
                // granted branches.
                showDialog()
                setButton()
                startCheCkFile()
            } else {
                //无权限
                findViewById<LinearLayout>(R.id.activity_file_list_nofile).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.activity_file_list_merge_layout).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.activity_file_list_seek_layout).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.activity_file_list_nopermission).setVisibility(View.VISIBLE)
            }
        } else if (requestCode == 40001) {
            // This branch has no else, so a refusal leaves the layout as it was. Unlike 30003, it
            // does not start the X5 environment.
            if (ContextCompat.checkSelfPermission(this@FileListActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                val file = File(App.APP_DOWN_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }
                //有权限
                findViewById<LinearLayout>(R.id.activity_file_list_seek_layout).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.activity_file_list_nopermission).setVisibility(View.GONE)
                showDialog()
                setButton()
                startCheCkFile()
            }
        }
    }


    /**
     * Opens the PDF with the password as UTF-8 bytes, or null when there is none, and fills in the
     * page count only when bean.number is -1. A known count is never overwritten; for example, -1
     * with a 12-page file becomes 12. A file that PdfReader cannot open throws IOException to the
     * caller.
     */
    @Throws(IOException::class)
    internal fun InsertImageDOM(path: String?, pwd: String?, bean: FileInForBean) {
        PdfReader.debugmode
        val reader = PdfReader(path, pwd?.toByteArray(Charsets.UTF_8))
        val PageSize = reader.numberOfPages
        if (bean.number == -1) {
            bean.setNumber(PageSize)
        }
    }

    //没有密码提示框
    fun showHintDialog() {
        // show() runs before the window content is set, because AlertDialog fills its window with
        // its own layout when first shown; setting the content afterwards keeps the custom layout.
        if (hintDialog == null) {
            hintDialog = AlertDialog.Builder(this).create()
        }
        if (hintDialog != null) {
            hintDialog!!.show()
        }
        if (hintDialog != null) {
            hintDialog!!.setCanceledOnTouchOutside(true)
        }
        if (hintDialog != null) {
            hintDialog!!.setCancelable(true)
        }
        val window: Window = hintDialog?.getWindow()!!
        window.setContentView(R.layout.dialog_no_pwd_hint)
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the dialog window take focus and input-method interaction.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val hintCancel: TextView = window.findViewById(R.id.dialog_no_pwd_hint_cancel)
        hintCancel.setOnClickListener(
                View.OnClickListener { if (hintDialog != null) hintDialog!!.dismiss() }
        )
    }
    //密码弹窗
    fun showPwdDialog(bean: FileInForBean) {
        // The same dialog is reused, and the listeners set below are rebuilt on every call, so OK
        // always acts on the bean passed in this time.
        if (dlg == null) {
            dlg = AlertDialog.Builder(this).create()
        }
        if (dlg != null) {
            dlg!!.show()
        }
        if (dlg != null) {
            dlg!!.setCanceledOnTouchOutside(true)
        }
        if (dlg != null) {
            dlg!!.setCancelable(true)
        }
        val window: Window = dlg?.getWindow()!!
        window.setContentView(R.layout.dialog_pwd_edit)
        isSelectEye = false
        window.setBackgroundDrawableResource(R.color.transparency)
        // Without clearing these flags, the password field could not take focus or raise the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val eyeView: EditText = window.findViewById(R.id.dialog_pwd_edit_edit)
        val editImage: ImageView = window.findViewById(R.id.dialog_pwd_edit_image)
        val editOk: TextView = window.findViewById(R.id.dialog_pwd_edit_ok)
        val editHint: TextView = window.findViewById(R.id.dialog_pwd_edit_hint)
        val editCancel: TextView = window.findViewById(R.id.dialog_pwd_edit_cancel)
        editImage.setOnClickListener(
                View.OnClickListener {
                    // isSelectEye false means the text is currently hidden, so a tap switches to
                    // the open eye and plain text; the flag flips after the icon is set.
                    if (!isSelectEye) {
                        creatViewImage(R.drawable.open_eye, HideReturnsTransformationMethod.getInstance(), eyeView)
                    } else {
                        creatViewImage(R.drawable.close_eye, PasswordTransformationMethod.getInstance(), eyeView)
                    }
                    // Changing the transformation method can move the cursor, so it is put back
                    // after the last character.
                    eyeView.setSelection(eyeView.getText().length)
                    // Shows whatever bitmapDrawable holds after creatViewImage has run.
                    editImage.setImageDrawable(bitmapDrawable)
                    isSelectEye = !isSelectEye
                }
        )
        editCancel.setOnClickListener(
                View.OnClickListener { if (dlg != null) dlg!!.dismiss() }
        )
        if (dlg != null) {
            // On dismiss, the drawable's callback is cleared and the image view emptied so that
            // nothing still draws the recycled bitmap.
            dlg!!.setOnDismissListener(DialogInterface.OnDismissListener {
                if (bitmap != null && !bitmap!!.isRecycled()) {
                    if (bitmapDrawable != null) {
                        bitmapDrawable!!.setCallback(null)
                    }
                    bitmap!!.recycle()
                    bitmap = null
                    editImage.setImageDrawable(null)
                }
            })
        }
        // Checking the password is left to onPasswordConfirmed, which receives the field, this
        // activity, the bean, the hint view and the clicked view.
        editOk.setOnClickListener(
                View.OnClickListener { onPasswordConfirmed(eyeView, this, bean, editHint, it) }
        )
    }

    /*
     * Routes a file picked from a list to the screen for the current feature, chosen by the type
     * string, and deals with password-protected PDFs on the way. getToIntent is the entry point. For
     * PDF-based features it first calls InsertImageDOM with an empty password, and an exception whose
     * message mentions "password" leads to showPwdDialog instead of moving on. onPasswordConfirmed
     * repeats that call with the typed password and, on success, either forwards to the feature screen
     * or, in merge mode, hands the path and password on. getFileNumber counts the list entries that
     * match both the type's extensions and the search box text.
     */
    /**
     * 根据类型进入对应的功能界面，加密文件会弹出密码框
     */
    fun getToIntent(bean: FileInForBean) {
        if (type == "fileread") {
            when {
                // The result of MyUtils.getFileType is uppercased and searched for "PDF" anywhere
                // in it, so "pdf" and "PDF" both match. Only such files are checked with
                // InsertImageDOM before reading.
                MyUtils.getFileType(bean.path).uppercase(Locale.getDefault()).contains("PDF") -> {
                    // InsertImageDOM runs first with an empty password. If it throws, the intent
                    // is never built and this activity stays open.
                    try {
                        InsertImageDOM(bean.path,"",bean)
                        var intent = Intent(this, TbsWebviewActivity::class.java)
                        intent.putExtra("path", bean.path)
                        intent.putExtra("password", "")
                        intent.putExtra("title", title)
                        startActivity(intent)
                        dismissDialog()
                        finish()
                    } catch (e: Exception) {
                        dismissDialog()
                        // When e.message is null, toString() yields "null", which does not match.
                        // Any other failure closes the dialog and shows the unrecognized-file toast.
                        if (e.message.toString().contains("password")) {
                          showPwdDialog(bean)
                        } else {
                            MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                }
                else -> {
                    var intent = Intent(this, TbsWebviewActivity::class.java)
                    intent.putExtra("path", bean.path)
                    intent.putExtra("password", "")
                    intent.putExtra("title", title)
                    startActivity(intent)
                    dismissDialog()
                    finish()
                }
            }
        }
        else if (type == "pdftoimage" || type=="pdfgetimage" ||type=="pdfrotate") {
            // Uses the same check-then-forward pattern as the PDF read path. The whole bean
            // travels as JSON under "data", and type is passed on so that one screen serves all
            // three jobs.
            try {
                InsertImageDOM(bean.path,"",bean)
                var intent = Intent(this, PdfToImageActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("password", "")
                intent.putExtra("title", title)
                intent.putExtra("type", type)
                startActivity(intent)
                dismissDialog()
                finish()
            } catch (e: Exception) {
                dismissDialog()
                if (e.message.toString().contains("password")) {
                    showPwdDialog(bean)
                } else {
                    MyToastUtils.showToast("文件无法识别!")
                }
            }
        } else if (type == "wordtoimage" || type=="ppttoimage" ||type=="exceltoimage") {
            // Office formats skip InsertImageDOM, so no password prompt can come up on this path.
            var intent = Intent(this, PdfToImageActivity::class.java)
            intent.putExtra("data", Gson().toJson(bean))
            intent.putExtra("password", "")
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            startActivity(intent)
            dismissDialog()
            finish()
        }else if (type == "pdfsign") {
            try {
                InsertImageDOM(bean.path,"",bean)
                var intent = Intent(this, PdfSignActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("password", "")
                intent.putExtra("title", title)
                intent.putExtra("type", type)
                startActivity(intent)
                dismissDialog()
                finish()
            } catch (e: Exception) {
                dismissDialog()
                if (e.message.toString().contains("password")) {
                    showPwdDialog(bean)
                } else {
                    MyToastUtils.showToast("文件无法识别!")
                }


            }
        } else if (type == "pdfcompress") {
            try {
                InsertImageDOM(bean.path, "",bean)
                var intent = Intent(this, PdfCompressActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("password", "")
                intent.putExtra("title", title)
                intent.putExtra("type", type)
                startActivity(intent)
                dismissDialog()
                finish()
            } catch (e: Exception) {
                dismissDialog()
                if (e.message.toString().contains("password")) {
                   showPwdDialog(bean)
                } else {
                    MyToastUtils.showToast("文件无法识别!")
                }
            }
        } else if (type == "videocompress" ||type == "wordcompress" ||type == "pptcompress") {
            // Video, Word and PPT compression also skip the password check and share
            // PdfCompressActivity, told apart only by the type extra.
            var intent = Intent(this, PdfCompressActivity::class.java)
            intent.putExtra("data", Gson().toJson(bean))
            intent.putExtra("password", "")
            intent.putExtra("type", type)
            intent.putExtra("title", title)
            startActivity(intent)
            dismissDialog()
            finish()
        } else if (type == "pdfsplit") {
            try {

                // The page count is checked before and after InsertImageDOM. A number of 0 or 1 is
                // refused, while -1 or below passes: number 1 shows the toast and returns, and 5
                // or -1 continues. The second check sees any count set on the bean during that
                // call.
                if(bean.number<2&&bean.number>-1){
                    MyToastUtils.showToast("文档页数少于2页,不能进行拆分！")
                    return
                }
                InsertImageDOM(bean.path,"",bean)
                if(bean.number<2&&bean.number>-1){
                    MyToastUtils.showToast("文档页数少于2页,不能进行拆分！")
                    return
                }
                var intent = Intent(this, PdfSplitActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("password", "")
                intent.putExtra("title", title)
                intent.putExtra("type", type)
                startActivity(intent)
                dismissDialog()
                finish()
            } catch (e: Exception) {
                dismissDialog()
                if (e.message.toString().contains("password")) {
                    showPwdDialog(bean)
                } else {
                    MyToastUtils.showToast("文件无法识别!")
                }
            }
        }else if (type == "pdfdecode") {
            try {
                // A decode target that opens without a password is not sent anywhere.
                // showHintDialog appears and this activity stays open; only a password failure
                // leads to the password dialog.
                InsertImageDOM(bean.path, "",bean)
                dismissDialog()
                showHintDialog()
            } catch (e: Exception) {
                dismissDialog()
                if (e.message.toString().contains("password")) {
                   showPwdDialog(bean)
                } else {
                    MyToastUtils.showToast("文件无法识别!")
                }
            }
        }else if (type == "pdfcode") {
            try {
                InsertImageDOM(bean.path, "",bean)
                var intent = Intent(this, PDFencryptionActivity::class.java)
                // PDFencryptionActivity gets the bare path under "data", not the JSON bean that
                // the other screens get.
                intent.putExtra("data",bean.path)
                intent.putExtra("password", "")
                intent.putExtra("title", title)
                intent.putExtra("type", type)
                startActivity(intent)
                dismissDialog()
                finish()
            } catch (e: Exception) {
                dismissDialog()
                // For this type a password failure only shows the already-encrypted toast. No
                // password dialog is offered.
                if (e.message.toString().contains("password")) {
                    MyToastUtils.showToast("该文件已加密")
                } else {
                    MyToastUtils.showToast("文件无法识别!")
                }
            }
        }
        else if (type == "cadtoimage" ||type == "cadversion") {
                // CAD types go straight to CadToImageActivity without any password check.
                var intent = Intent(this, CadToImageActivity::class.java)
                intent.putExtra("data", Gson().toJson(bean))
                intent.putExtra("password", "")
                intent.putExtra("title", title)
                intent.putExtra("type", type)
                startActivity(intent)
                dismissDialog()
                finish()
        }
        else if (type == "filepack") {
            // The packing screen gets no "password" extra, unlike every other target.
            var intent = Intent(this, ZipFileActivity::class.java)
            intent.putExtra("data", Gson().toJson(bean))
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            startActivity(intent)
            dismissDialog()
            finish()
        }
        else {
            // Any other type falls through to PdfToWordActivity. PDFs are checked first; other
            // files are not.
            when {
                MyUtils.getFileType(bean.path).uppercase(Locale.getDefault()).contains("PDF") -> {
                    try {

                        InsertImageDOM(bean.path, "",bean)
                        var intent = Intent(this, PdfToWordActivity::class.java)
                        intent.putExtra("data", Gson().toJson(bean))
                        intent.putExtra("password", "")
                        intent.putExtra("title", title)
                        intent.putExtra("type", type)
                        startActivity(intent)
                        dismissDialog()
                        finish()
                    } catch (e: Exception) {
                        dismissDialog()

                        // "password" is tested before "signature", so it wins when a message
                        // contains both. A message with only "signature" shows the
                        // unrecognized-file toast.
                        if (e.message.toString().contains("password")) {
                           showPwdDialog(bean)
                        }
                        else if (e.message.toString().contains("signature")) {
                          MyToastUtils.showToast("文件无法识别!")
                        }
                    }
                }
                else -> {
                    // Under the extract-files title, a file type that FilesImageManager reports as
                    // not extractable is refused before any intent is built.
                    if(title=="解压文件"&& FilesImageManager.getInstance().isNoUnZip(MyUtils.getFileType(bean.path))){
                        MyToastUtils.showToast("该文件不支持解压!")
                        return
                    }
                    var intent = Intent(this, PdfToWordActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("password", "")
                    intent.putExtra("title", title)
                    intent.putExtra("type", type)
                    startActivity(intent)
                    dismissDialog()
                    // For extraction this activity is kept after starting the next screen, so
                    // going back returns to the list. Every other fallback finishes it.
                    if(title!="解压文件"){
                        finish()
                    }
                }
            }
        }
    }



    /**
     * Each name is uppercased and must contain one of the slash-separated parts of
     * getEndName(type) and also the uppercased search text. The break stops at the first matching
     * part, so a file counts at most once. For example, with parts PDF and DOC and search "rep",
     * "report.pdf" counts once. Empty search text matches every name that has a wanted part. Parts
     * are not uppercased, so they match only as given.
     */
    fun getFileNumber(list: List<FileInForBean>):Int{
        var count_list=ArrayList<FileInForBean>()
        list.forEachIndexed { index, fileInForBean ->
            // 文件后缀符合当前类型且文件名包含搜索内容时计数一次
            for (s in FilesImageManager.getInstance().getEndName(type).split("/")) {
                if(fileInForBean.name.uppercase(Locale.getDefault()).contains(s)&&fileInForBean.name.uppercase(Locale.getDefault()).contains(findViewById<EditText>(R.id.activity_file_list_edit).text.toString().uppercase(Locale.getDefault()))){
                    count_list.add(fileInForBean)
                    break
                }
            }
        }
        // Only the size is returned; the collected list is not kept.
        return count_list.size
    }
 /**
     * 校验输入的密码并进入对应的功能界面
     * */
    private fun onPasswordConfirmed(text: EditText, activity: FileListActivity, file: FileInForBean, textView: TextView, dialog: View) {
        // An empty entry only shows a toast. The dialog stays up and nothing else runs.
        if (text.text.toString().length == 0) {
            MyToastUtils.showToast("请输入密码!")
        } else {
            try {
                // The entered password is tested by running InsertImageDOM with it. If the call
                // throws, none of the routing below happens.
                activity.InsertImageDOM(file.path,text.text.toString(),file)
                // Merge mode ignores type entirely.
                if (activity.isMerge==true){
                    if (activity.isFrish==true){
                        val i = Intent(activity, PdfMergeActivity::class.java)
                        i.putExtra("type", activity.type)
                        i.putExtra("title", activity.title)
                        i.putExtra("path", file.path)
                        i.putExtra("pwd", text.text.toString())
                        activity.startActivity(i)
                    }else{
                        // When isFrish is false, the path and password go back to the caller as
                        // the result, delivered when finish runs below.
                        val resultIntent = Intent()
                        resultIntent.putExtra("path", file.path)
                        resultIntent.putExtra("pwd", text.text.toString())
                        activity.setResult(Activity.RESULT_OK, resultIntent)
                    }
                }else{
                    // This routing mirrors getToIntent but passes the typed password instead of an
                    // empty one. Any type not listed here goes to PdfToWordActivity.
                    if (activity.type == "fileread") {
                        val intent = Intent(activity, TbsWebviewActivity::class.java)
                        intent.putExtra("path", file.path)
                        intent.putExtra("password", text.text.toString())
                        intent.putExtra("type", activity.type)
                        intent.putExtra("title", activity.title)
                        activity.startActivity(intent)
                    } else if (activity.type == "pdftoimage" || activity.type=="pdfgetimage"||activity.type=="pdfrotate") {
                        val intent = Intent(activity, PdfToImageActivity::class.java)
                        intent.putExtra("data", Gson().toJson(file))
                        intent.putExtra("password", text.text.toString())
                        intent.putExtra("title", activity.title)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                    } else if (activity.type == "pdfcompress") {
                        val intent = Intent(activity, PdfCompressActivity::class.java)
                        intent.putExtra("data", Gson().toJson(file))
                        intent.putExtra("password", text.text.toString())
                        intent.putExtra("title", activity.title)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                    }else if (activity.type == "pdfsplit") {

                        // Same page rule as getToIntent. Returning here skips finish and the
                        // dialog dismissal, so both stay open.
                        if(file.number<2&&file.number>-1){
                            MyToastUtils.showToast("文档页数少于2页,不能进行拆分！")
                            return
                        }
                        val intent = Intent(activity, PdfSplitActivity::class.java)
                        intent.putExtra("data", Gson().toJson(file))
                        intent.putExtra("password", text.text.toString())
                        intent.putExtra("title", activity.title)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                    } else if (activity.type == "pdfsign") {
                        val intent = Intent(activity, PdfSignActivity::class.java)
                        intent.putExtra("data", Gson().toJson(file))
                        intent.putExtra("password", text.text.toString())
                        intent.putExtra("title", activity.title)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                    }
                    else {
                        val intent = Intent(activity, PdfToWordActivity::class.java)
                        intent.putExtra("data", Gson().toJson(file))
                        intent.putExtra("password", text.text.toString())
                        intent.putExtra("title", activity.title)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                    }
                }
                // These two lines run only after a successful routing step. A refusal returns
                // earlier, and an exception jumps to the catch.
                activity.finish()
                if (activity.dlg != null)activity.dlg!!.dismiss()
            } catch (io: Exception) {
                // A wrong password shows the passed-in error text view and keeps the dialog open
                // for another try. Other failures change nothing on screen.
                if (io.message.toString().contains("password")) {
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * 创建图片
     * */
    private fun creatViewImage(showImage: Int, method: TransformationMethod, edit: EditText) {
        // Decodes the drawable resource id into bitmap and wraps it in bitmapDrawable, replacing
        // both fields on each call. It then sets the edit text's transformation method to the one
        // given, which decides whether the password is shown.
        bitmap = BitmapFactory.decodeResource(resources, showImage)
        bitmapDrawable = BitmapDrawable(
            this.resources, bitmap
        )
        //密码显示或者不显示
        edit.transformationMethod = method
    }

    /*
     * Runs a file-picker screen that, once storage reading is allowed, scans phone storage and the
     * WeChat, QQ and DingTalk download folders for files matching the current type.
     * onRequestPermissionsResult is the entry point. On grant it starts the X5 web core setup, reveals
     * the search area and calls startCheCkFile. On refusal it shows the no-permission view instead.
     * Each scan task fills its own list and posts a Message with its own what code to handler, and
     * upDataList switches between the list and the empty-state views for whatever list it is given.
     * The network methods query ApiManage on an io thread and write counts to views or jiduTodayCishu
     * on the main thread.
     */
    /**
     * A non-empty list clears every bean's isCheck and makes the list container visible. It then
     * either builds FileListAdapter on the first call or calls setNewData on later calls, so the
     * RecyclerView keeps one adapter. An empty list replaces showList, switches to the no-file
     * views and leaves the adapter untouched.
     */
    fun upDataList(list: List<FileInForBean>) {
        if (list.size > 0) {

            // This mutates the caller's beans, so any earlier selection on these objects is lost.
            for (bean in list) {
                bean.isCheck = false
            }

            // Visibility is only flipped when coming from the empty state; otherwise the container
            // is already shown.
            if (activity_file_list_rv_layout.visibility == View.GONE) {
                activity_file_list_rv_layout.visibility = View.VISIBLE
                activity_file_list_nofile.visibility = View.GONE
                activity_file_list_nofile_hint.visibility = View.GONE
            }

            showList = list

            if (showList.size > 0) {
                activity_file_list_rv.visibility = View.VISIBLE
                activity_file_list_nofile.visibility = View.GONE
            } else {
                activity_file_list_rv.visibility = View.GONE
                activity_file_list_nofile.visibility = View.VISIBLE
            }

            if (mAdapter == null) {
                mAdapter = FileListAdapter(list, this)
                activity_file_list_rv.adapter = mAdapter
            } else {
                mAdapter?.setNewData(list)
            }
        } else {
            showList = list

            // The no-file views are only shown if they are currently hidden, so repeated empty
            // updates leave the views as they are.
            if (activity_file_list_nofile.visibility == View.GONE) {
//            设置默认显示为无文件
                activity_file_list_rv_layout.visibility = View.GONE
                activity_file_list_nofile.visibility = View.VISIBLE
                activity_file_list_nofile_hint.visibility = View.VISIBLE
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes skip straight to the dialog dismissal at the end.
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            // The grant is read from packageManager for READ_EXTERNAL_STORAGE alone, not from
            // grantResults, so a refused write permission does not block scanning.
            if (packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, packageName) == PackageManager.PERMISSION_GRANTED) {
                val cb = object : QbSdk.PreInitCallback {
                    override fun onViewInitFinished(arg0: Boolean) {
                        MyLogUtils.testLog("isX5InItSuccess onViewInitFinished$arg0")
                        // arg0 is stored under "isX5InItSuccess" in spUtils.
                        spUtils.put("isX5InItSuccess", arg0)
                    }

                    override fun onCoreInitFinished() {
                        MyLogUtils.testLog("isX5InItSuccess onCoreInitFinished")
                    }
                }
                QbSdk.setTbsListener(object : TbsListener {
                    override fun onDownloadFinish(i: Int) {
                        MyLogUtils.testLog("isX5InItSuccess onDownloadFinish$i")

                        // Only code 100 is recorded as a successful download; any other code is
                        // just logged.
                        if (i == 100) {
                            spUtils.put("isX5DownSuccess", true)
                        }
                    }

                    override fun onDownloadProgress(i: Int) {
                        MyLogUtils.testLog("isX5InItSuccess onDownloadProgress$i")

                    }

                    override fun onInstallFinish(i: Int) {
                        spUtils.put("isX5InstallSuccess", true)
                        MyLogUtils.testLog("isX5InItSuccess onInstallFinishtrue")

                    }
                })
                QbSdk.initX5Environment(applicationContext, cb)
                // Steps run in this order: reveal the search area, showDialog, setButton, then
                // start the file scan.
                activity_file_list_seek_layout.visibility = View.VISIBLE
                activity_file_list_nopermission.visibility = View.GONE
                showDialog()
                setButton()
                startCheCkFile()
            } else {
                // Both the search area and the no-file view are hidden, leaving only the
                // no-permission view.
                activity_file_list_seek_layout.visibility = View.GONE
                activity_file_list_nopermission.visibility = View.VISIBLE
                activity_file_list_nofile.visibility = View.GONE
                // The first refusal only sets the "isCheckPermissions" flag; every later refusal
                // shows showPermissionDialog.
                if (spUtils.getBoolean("isCheckPermissions", false)) {
//                        显示第二次权限的对话框
                    showPermissionDialog()
                } else {
                    spUtils.put("isCheckPermissions", true)
                }
            }
        }

        // This runs for every request code and result, whether permission was granted or not.
        PermissionsDialogManager.getInstance().dismissPermissionsDialog()
    }

    /**
     * 开始查找文件
     */
    fun startCheCkFile() {
        // Four Runnables are handed to ThreadManager2. Each appends FilePwdBean wrappers to its
        // own list (files, files2, files4 or files7) and then posts what code 3, 2, 4 or 7, so
        // handler can tell which source finished.
        val appFilesTask = Runnable {
            //            手机内存
            val strings = MyUtils.getSpecificTypeOfFile(App.getApp(), FilesImageManager.getInstance().getEndName(type).split("/").toTypedArray())
            for (filePath in strings) {
                val fileInfors = FilePwdBean()
                val file = File(filePath)
                fileInfors.file = file
                files.add(fileInfors)
            }
            // A fresh Message is built for each post.
            val message = Message()
            message.what = 3
            handler.sendMessage(message)
        }

        val weixinTask = Runnable {
//            微信文件
            var files = SearchFileManger.searchFiles(File(App.WEIXIN_DOWN_PATH2), FilesImageManager.getInstance().getEndName(type))
            for (file in files) {
                val fileInfors = FilePwdBean()
                fileInfors.file = file
                files2.add(fileInfors)
            }
            val message = Message()
            message.what = 2
            handler.sendMessage(message)
        }

        val qqTask = Runnable {
//            qq文件
            var files = SearchFileManger.searchFiles(File(App.QQ_DOWN_PAHT2), FilesImageManager.getInstance().getEndName(type))
            for (file in files) {
                val fileInfors = FilePwdBean()
                fileInfors.file = file
                files4.add(fileInfors)
            }
            val message = Message()
            message.what = 4
            handler.sendMessage(message)
        }

        val dingTask = Runnable {
//            钉钉文件
            var files = SearchFileManger.searchFiles(File(App.DINGDING_DOWN_PATH), FilesImageManager.getInstance().getEndName(type))
            for (file in files) {
                val fileInfors = FilePwdBean()
                fileInfors.file = file
                files7.add(fileInfors)
            }
            val message = Message()
            message.what = 7
            handler.sendMessage(message)
        }

        // Each task posts exactly one message when its loop ends, so handler receives one message
        // per source.
        ThreadManager2.getInstance().run(weixinTask)
        ThreadManager2.getInstance().run(qqTask)
        ThreadManager2.getInstance().run(dingTask)
        ThreadManager2.getInstance().run(appFilesTask)
    }


    /**
     * 设置广告的尺寸
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams {
        val s = Point()
        windowManager.defaultDisplay.getSize(s)
        // The size is a fixed 344 by 68 dp converted to pixels, so it keeps the same dp size on
        // any screen.
        return LinearLayout.LayoutParams(
                ConvertUtils.dp2px(344f),
                ConvertUtils.dp2px(68f))
    }


    /**
     * 获取已转次数
     */
    fun getFileCount(mType: String) {
        // Errors are replaced by an empty FileCountBean in onErrorReturn, so doOnNext still runs
        // and its code check quietly fails. The text is only set when data is above 0, so a zero
        // count leaves whatever was shown before.
        ApiManage.getApi().getCount(mApp.imei, mType, "0", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FileCountBean()
                }
                .doOnNext {

                    if (it != null && it.code == 1) {

                        /**
                         * 已转次数
                         */
                        if (it.data > 0) {
                            activity_file_list_yizhuannumber.text = it.data.toString()
                        }
                    }
                }.doOnError {
                }.subscribe()
    }


    /**
     * 获取已转次数
     */
    fun getFileCount2() {
        // On success the server's data.total string is written straight into the count view; a
        // failed request becomes an empty FilesListBean and changes nothing.
        ApiManage.getApi().getFileList("", "1", "1", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FilesListBean()
                }
                .doOnNext {

                    if (it != null && it.code == 1 && it.data != null) {
                        activity_file_list_yizhuannumber.text = it.data.total
                    }
                }.doOnError {
                }.subscribe()
    }


    //查询vip
    fun getFileCount1() {
        // dismissDialog is called on every result and error path, so the dialog opened by
        // showDialog closes whatever the server returns.
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FileCountBean()
                }
                .doOnNext {
                    dismissDialog()

                    if (null != it) {
                        //请求成功
                        if (it.code == 1) {
                            MyLogUtils.d("upRecord", "已用次数：" + it.data)
                            // Remaining uses are the daily allowance minus used: with VipDayCiShu
                            // 10 and data 3 this gives 7, and with data 12 it gives -2, which is
                            // clamped to 0.
                            jiduTodayCishu = App.VipDayCiShu - it.data
                            if (jiduTodayCishu < 0) {
                                jiduTodayCishu = 0
                            }
                        } else {
                            // A non-1 code shows the server's own msg text as a toast.
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }


                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")

                }.subscribe()
    }

    /*
     * Builds the bottom-anchored dialogs a file-list screen shows before a batch job: a prompt to
     * import files, a compression-level picker, a CAD format-and-version picker and a page-size
     * picker. Each dialog is an AlertDialog kept in a field, created once and re-shown. On every call
     * its window is re-inflated, stretched to full width and pinned to the bottom. Each choice lives
     * in a local variable that the click listeners capture. The convert button turns the file list
     * into JSON with Gson, sends it to PiLiangActivity with the choices and this activity's type and
     * title, and then finishes this screen. Both picker methods share one dialog field and one layout.
     */
    /**
     * Each dialog field is created lazily and reused, so reopening a dialog never stacks a second
     * window; only its content and listeners are rebuilt.
     */
    /**
     * Offers to import files: the close icon only dismisses, while the import button opens
     * InToFileActivity and dismisses, leaving this activity running underneath.
     */
    fun showDaoRuDialog() {
        if (daoruDialog == null) {
            daoruDialog = AlertDialog.Builder(this).create()
        }
        // The content is set after show() because AlertDialog builds its default layout when it is
        // first shown and would otherwise replace a custom view set earlier.
        daoruDialog?.show()
        daoruDialog?.setCanceledOnTouchOutside(true)
        val window = daoruDialog?.window
        // setContentView with a layout id inflates new views each time, so the listeners below are
        // bound to fresh views on every call.
        window!!.setContentView(R.layout.dialog_nofile_hint)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        // Full width with zero decor padding and zero margin plus a transparent background makes
        // the layout's own drawable the only visible frame.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the dialog window take focus and show the soft keyboard, which
        // AlertDialog may otherwise block.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_nofile_hint_x)
        val daoru = window.findViewById<TextView>(R.id.dialog_nofile_hint_daoru)

        X.setOnClickListener { daoruDialog?.dismiss() }
        daoru.setOnClickListener {
            startActivity(Intent(this@FileListActivity, InToFileActivity::class.java))
            daoruDialog?.dismiss()
        }
    }
    /**
     * Lets the user pick a compression level with a seek bar, then starts PiLiangActivity for
     * newList with that level and closes both the dialog and this activity.
     */
    fun showSelectCompressDialog(newList: List<FileInForBean>) {
        // Defaults to "70" and is sent unchanged unless the seek bar reports a change, so the
        // value sent need not match the bar's initial position until the user moves it.
        var sizeCompress = "70"
        if (selectCompressDialog == null) {
            selectCompressDialog = AlertDialog.Builder(this).create()
        }
        selectCompressDialog?.show()
        selectCompressDialog?.setCanceledOnTouchOutside(true)
        val window = selectCompressDialog?.window
        window!!.setContentView(R.layout.dialog_selct_com_style)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_selct_style_x)
        val zhuanhuan = window.findViewById<TextView>(R.id.dialog_selct_style_zhuanhuan)
        val seekBar = window.findViewById<SeekBar>(R.id.dialog_selct_style_seekbar)
        val number = window.findViewById<TextView>(R.id.dialog_selct_style_number)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Label and sent value are both the raw progress as a string; for example,
                // dragging to 45 shows "45" and later sends sizeCompress "45".
                number.text = progress.toString() + ""
                sizeCompress = progress.toString() + ""
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        X.setOnClickListener { selectCompressDialog?.dismiss() }
        // Each call of this method creates a new sizeCompress local, so a reopened dialog starts
        // again from "70" rather than from the last choice.
        zhuanhuan.setOnClickListener {
            val intent = Intent(this@FileListActivity, PiLiangActivity::class.java)

            // Gson writes the whole list as one JSON string because an Intent extra cannot carry
            // the list of beans directly.
            var json = Gson().toJson(newList)
            intent.putExtra("data", json)
            intent.putExtra("sizeCompress", sizeCompress)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            startActivity(intent)
            dismissDialog()
            // finish() removes this screen from the back stack, so pressing back in
            // PiLiangActivity does not come back to this list.
            finish()
            selectCompressDialog?.dismiss()
        }
    }

    /**
     * Two linked pickers: a format grid (DWG or DXF) and a version grid whose contents depend on
     * the chosen format. The selected codes are sent as "data_format" and "data_version".
     */
    fun showPDFToCADSelectDialog(bean: List<FileInForBean>) {
        // Both defaults match the items pre-checked below (index 0 of each list), so confirming
        // without tapping sends "dwg" and "0".
        var dataVersion: String? = "0"
        var dataFormatCADtoPDF: String? = "dwg"
        val geshiName: MutableList<String> = mutableListOf("DWG", "DXF")
        val geshiCode: MutableList<String> = mutableListOf("dwg", "dxf")
        // Names and codes are paired by index, so secaiName and secaiCode must stay the same
        // length and order.
        val secaiName: MutableList<String> = mutableListOf(
                "AutoCAD 2018", "2013-2017", "2010/2011/2012",
                "2007/2008/2009", "2004/2005/2006", "2000/2002",
                "AutoCAD 14", "AutoCAD 13", "AutoCAD 12"
        )
        val secaiCode: MutableList<String> = mutableListOf(
                "0", "1", "2", "3", "4",
                "5", "6", "7", "8"
        )
        // The longer version list, shown when DXF is chosen; again paired by index with
        // secaiCode_jifei, where the codes are not in ascending order, so an item's code cannot be
        // found from its position.
        val secaiName_jifei: MutableList<String> = mutableListOf(
                "AutoCAD 2018", "2013-2017", "2010/2011/2012",
                "2007/2008/2009", "2004/2005/2006", "2000/2002",
                "AutoCAD 14", "AutoCAD 13", "AutoCAD 12",
                "AutoCAD 9", "AutoCAD 10", "AutoCAD 2.6", "AutoCAD 2.5"
        )
        val secaiCode_jifei: MutableList<String> = mutableListOf(
                "0", "1", "2", "3", "4",
                "5", "6", "7", "9",
                "8", "10", "11", "12"
        )
        // Declared before the format adapter because that adapter's click handler calls setNewData
        // on it; it is assigned further down, before any click can happen, and the safe call
        // covers the gap.
        var mSecaiAdapter: BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>? = null
        var mSecaiShowList: List<GuGeTypeBean> = ArrayList()
        val mGeshiList: MutableList<GuGeTypeBean> = ArrayList()
        val mSecaiList: MutableList<GuGeTypeBean> = ArrayList()
        val mSecaiList_jifei: MutableList<GuGeTypeBean> = ArrayList()

        // Each pass builds one bean per name with the code at the same index and checks only the
        // first, giving each list exactly one selected item to start with.
        for ((i, name) in geshiName.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = geshiCode[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mGeshiList.add(guGeTypeBean_nameOnly)
        }
        for ((i, name) in secaiName.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = secaiCode[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mSecaiList.add(guGeTypeBean_nameOnly)
        }
        for ((i, name) in secaiName_jifei.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = secaiCode_jifei[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mSecaiList_jifei.add(guGeTypeBean_nameOnly)
        }

        if (PDFToCADSelectDialog == null) {
            PDFToCADSelectDialog = AlertDialog.Builder(this).create()
        }
        PDFToCADSelectDialog?.show()
        PDFToCADSelectDialog?.setCanceledOnTouchOutside(true)
        val window = PDFToCADSelectDialog?.window
        window!!.setContentView(R.layout.dialog_selct_pdftocad_style)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_selct_pdftocad_style_x)
        val zhuanhuan = window.findViewById<TextView>(R.id.dialog_selct_pdftocad_style_zhuanhuan)
        val geshiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_geshi_rv)
        val secaiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_rv)
        // The format grid has 4 columns and the version grid 2; the 15dp divider spaces only the
        // version grid.
        val layoutManager1 = GridLayoutManager(this, 4)
        val layoutManager2 = GridLayoutManager(this, 2)
        geshiRv.layoutManager = layoutManager1
        secaiRv.layoutManager = layoutManager2
        val divider = RecycleGridDivider(ConvertUtils.dp2px(15f))
        secaiRv.addItemDecoration(divider)

        //格式
        val geshiAdapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
                R.layout.item_cadtoimage_secai, mGeshiList) {

            // Checked items use the highlight shape and all others the plain shape; convert runs
            // again for every item on each notifyDataSetChanged, so the background always follows
            // isCheck.
            override fun convert(helper: BaseViewHolder, geshiBean: GuGeTypeBean) {
                helper.setText(R.id.item_cadtoimage_secai_tv, geshiBean.name)
                val layout1 = helper.getView<LinearLayout>(R.id.item_cadtoimage_secai_tag)
                if (geshiBean.isCheck) {
                    layout1.setBackgroundResource(R.drawable.shape_bg_usercenter)
                } else {
                    layout1.setBackgroundResource(R.drawable.shape_cadtoimage_secai)
                }
                helper.itemView.setOnClickListener {
                    // Selection is single-choice: every format is cleared before the tapped one is
                    // checked, then the whole grid is redrawn.
                    for (item in mGeshiList) {
                        item.isCheck = false
                    }
                    geshiBean.isCheck = true
                    geshiRv.adapter?.notifyDataSetChanged()
                    dataFormatCADtoPDF = geshiBean.code
                    // each format offers its own list of versions
                    if (dataFormatCADtoPDF == "dwg") {
                        mSecaiShowList = UpDataList(mSecaiList)
                    } else if (dataFormatCADtoPDF == "dxf") {
                        mSecaiShowList = UpDataList(mSecaiList_jifei)
                    }
                    // dataVersion is read again from the checked item of the list now shown, so
                    // the version sent belongs to the visible list; if nothing is checked, the
                    // previous value stays.
                    for (item in mSecaiShowList) {
                        if (item.isCheck) {
                            dataVersion = item.code
                        }
                    }
                    mSecaiAdapter?.setNewData(mSecaiShowList)
                }

                // Both branches apply the same padding, 25dp left and right and 15dp top and
                // bottom, to every item.
                if (helper.adapterPosition == data.size) {
                    helper.itemView.setPadding(
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f),
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f)
                    )
                } else {
                    helper.itemView.setPadding(
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f),
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f)
                    )
                }
            }
        }

        geshiRv.adapter = geshiAdapter

        // The version grid starts with the list built from mSecaiList, which matches the "dwg"
        // default chosen above.
        mSecaiShowList = UpDataList(mSecaiList)

        mSecaiAdapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
                R.layout.item_cadtoimage_secai, mSecaiShowList) {

            override fun convert(helper: BaseViewHolder, secaiBean: GuGeTypeBean) {
                helper.setText(R.id.item_cadtoimage_secai_tv, secaiBean.name)
                val layout1 = helper.getView<LinearLayout>(R.id.item_cadtoimage_secai_tag)
                if (secaiBean.isCheck) {
                    layout1.setBackgroundResource(R.drawable.shape_bg_usercenter)
                } else {
                    layout1.setBackgroundResource(R.drawable.shape_cadtoimage_secai)
                }
                helper.itemView.setOnClickListener {
                    // Iterates the variable's current list, so after a format switch it clears the
                    // newly shown versions and not the old ones.
                    for (item in mSecaiShowList) {
                        item.isCheck = false
                    }
                    secaiBean.isCheck = true
                    dataVersion = secaiBean.code
                    secaiRv.adapter?.notifyDataSetChanged()
                }
            }
        }
        secaiRv.adapter = mSecaiAdapter

        X.setOnClickListener { PDFToCADSelectDialog?.dismiss() }
        // The file list goes as JSON together with the format and version codes; the dialog is
        // dismissed after finish(), while this activity is still finishing.
        zhuanhuan.setOnClickListener {
            val json = Gson().toJson(bean)
            val intent = Intent(this@FileListActivity, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", json)
            intent.putExtra("type", type)
            intent.putExtra("data_format", dataFormatCADtoPDF)
            intent.putExtra("data_version", dataVersion)
            startActivity(intent)
            finish()
            dismissDialog()
            PDFToCADSelectDialog?.dismiss()
        }
    }



    /**
     * A single-list variant of the CAD dialog: it hides the format section, retitles the list as
     * page size and offers resolutions. The chosen size's name, for example "1152*864", is sent as
     * "data_format_CADtoPDF".
     */
    fun showPDFToCADSelectDialog1(bean: List<FileInForBean>) {
        // Matches the name of the first resolution, which the loop below pre-checks, so confirming
        // without tapping sends "1152*864".
        var dataFormatCADtoPDF: String? = "1152*864"
        val geshiName: MutableList<String> = mutableListOf("1152*864", "800*600", "1024*768", "1280*720", "1280*800", "1280*960",
                "1280*1024", "1366*768", "1400*1050", "1440*900", "1600*1200", "1680*1050",
                "1920*1080", "1920*1200", "2048*1536", "2560*1600", "2560*1920", "4096*2160",
                "5120*2880", "7680*4320", "10240*4320")
        val geshiCode: MutableList<String> = mutableListOf("0", "1", "2", "3", "4", "5", "6",
                "7", "9", "8", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20")

        var mSecaiShowList: List<GuGeTypeBean> = ArrayList()

        val mSecaiList: MutableList<GuGeTypeBean>

        val mGeshiList: MutableList<GuGeTypeBean>
        mGeshiList = ArrayList()

        mSecaiList = ArrayList()

        val mSecaiList_jifei: MutableList<GuGeTypeBean> = ArrayList()

        // The resolutions go into mSecaiList because this method only shows the second grid; codes
        // are paired by index, but only names are ever sent.
        for ((i, name) in geshiName.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = geshiCode[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mSecaiList.add(guGeTypeBean_nameOnly)
        }

        if (PDFToCADSelectDialog == null) {
            PDFToCADSelectDialog = AlertDialog.Builder(this).create()
        }
        PDFToCADSelectDialog?.show()
        PDFToCADSelectDialog?.setCanceledOnTouchOutside(true)
        val window = PDFToCADSelectDialog?.window
        window!!.setContentView(R.layout.dialog_selct_pdftocad_style)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_selct_pdftocad_style_x)
        val zhuanhuan = window.findViewById<TextView>(R.id.dialog_selct_pdftocad_style_zhuanhuan)
        val geshiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_geshi_rv)
        val secaiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_rv)
        // Hiding this layout removes the format grid, so only the resolution grid stays visible in
        // the shared layout.
        val layout = window.findViewById<LinearLayout>(R.id.activity_cadtoimage_geshi_layout)
        val title2 = window.findViewById<TextView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_title)
        title2.text = "页面大小"
        val layoutManager1 = GridLayoutManager(this, 4)
        // Three columns with a 20dp divider fit the shorter resolution labels; the new
        // RecyclerView from this inflation gets a single decoration, so dividers do not pile up
        // across calls.
        val layoutManager2 = GridLayoutManager(this, 3)
        geshiRv.layoutManager = layoutManager1
        secaiRv.layoutManager = layoutManager2
        val divider = RecycleGridDivider(ConvertUtils.dp2px(20f))
        secaiRv.addItemDecoration(divider)
        layout.visibility = View.GONE
        mSecaiShowList = UpDataList(mSecaiList)
        val mSecaiAdapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
                R.layout.item_cadtoimage_secai, mSecaiShowList) {

            override fun convert(helper: BaseViewHolder, secaiBean: GuGeTypeBean) {
                helper.setText(R.id.item_cadtoimage_secai_tv, secaiBean.name)
                val layout1 = helper.getView<LinearLayout>(R.id.item_cadtoimage_secai_tag)
                if (secaiBean.isCheck) {
                    layout1.setBackgroundResource(R.drawable.shape_bg_usercenter)
                } else {
                    layout1.setBackgroundResource(R.drawable.shape_cadtoimage_secai)
                }
                // Single-choice as in the version grid, but it stores the tapped item's name
                // rather than its code, because the receiver gets the resolution text.
                helper.itemView.setOnClickListener {
                    for (item in mSecaiShowList) {
                        item.isCheck = false
                    }
                    secaiBean.isCheck = true
                    dataFormatCADtoPDF = secaiBean.name
                    secaiRv.adapter?.notifyDataSetChanged()
                }
            }
        }

        secaiRv.adapter = mSecaiAdapter

        X.setOnClickListener { PDFToCADSelectDialog?.dismiss() }
        // Unlike the other CAD dialog it sends no "data_format" or "data_version" extras, only
        // "data_format_CADtoPDF", so the receiver has to read that key for this flow.
        zhuanhuan.setOnClickListener {
            val json = Gson().toJson(bean)
            val intent = Intent(this@FileListActivity, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", json)
            intent.putExtra("type", type)
            intent.putExtra("data_format_CADtoPDF", dataFormatCADtoPDF)
            startActivity(intent)
            finish()
            dismissDialog()
            PDFToCADSelectDialog?.dismiss()
        }
    }

    /*
     * Builds two bottom-anchored option dialogs for a batch file conversion. One collects CAD-to-image
     * settings; the other collects page range, merge layout and quality. Each show method loads its
     * layout into a reused AlertDialog and fills RecyclerView grids from lists of labels and codes
     * paired by index. Click listeners store the user's picks in local variables. The convert button
     * turns the given FileInForBean list into JSON with Gson and starts PiLiangActivity with that
     * JSON, the title, the type and the chosen codes as string extras, then finishes this activity.
     */
    /**
     * 选择格式弹框
     * 选择CAD转图片格式
     */
    fun showSelectCADDialog(newList1: List<FileInForBean>) {
        // Labels and codes are paired by index: imgtitleList[i] is shown and imgList[i] is sent,
        // so both lists must keep the same length and order; index 3, for example, shows "PNG" and
        // sends "png".
        val imgList = listOf("jpg", "bmp", "jpeg", "png", "wmf", "tif", "emf", "gif")
        val imgtitleList = listOf("JPG", "BMP", "JPEG", "PNG", "WMF", "TIF", "EMF", "GIF")
        val cadList = listOf("dwg", "dxf")
        val cadtitleList = listOf("DWG", "DXF")
        //要转换成的图片格式
        var dataFormat = "jpg"
        //色彩空间转换
        var colorTypeList = listOf("彩色", "黑白")
        // Sent as the color_type extra, matched by index to colorTypeList: "1" for 彩色 and "0" for
        // 黑白.
        var colorTypeListVale = listOf("1", "0")
        //色彩空间图像背景
        var colorValueList = listOf("白色", "黑色", "自定义颜色")
        // "-1" marks the custom-colour choice; on convert it is replaced by the text typed into
        // the edit box, while the other two codes are sent as written.
        var colorValueListVale = listOf("#FFFFFF", "#000000", "-1")
        //图像质量列表
        var dataQualityList = listOf("高质量", "中质量", "低质量")
        // Same quality codes that the radio group in showSelectDialog sends, so PiLiangActivity
        // gets one scheme from both dialogs.
        var dataQualityListVale = listOf("100", "50", "0")
        //图像分辨率
        var imageSizeList = listOf(
            "1152*864", "800*600", "1024*768", "1280*720", "1280*800", "1280*960",
            "1280*1024",
            "1366*768", "1400*1050", "1440*900", "1600*1200", "1680*1050", "1920*1080",
            "1920*1200",
            "2048*1536", "2560*1600", "2560*1920", "4096*2160", "5120*2880", "7680*4320",
            "10240*4320"
        )
        // One code per resolution label, matched by index; with 21 labels there must be at least
        // 21 codes, or building imageSizeDatas throws IndexOutOfBoundsException.
        var imageSizeListValue = listOf(
            "0", "1", "2", "3", "4", "5", "6", "7", "9", "8", "10", "11", "12", "13",
            "14",
            "15", "16", "17", "18", "19", "20"
        )

        // These hold the current pick of each grid and start at the first entry of each list.
        // Click listeners overwrite them, and the convert button reads them. They are local, so
        // every opening starts from these defaults again.
        var dataQuality = "100"
        var colorType = "1"
        var colorValue = "#FFFFFF"
        var imageSize = "1152*864"
        // 使用弹窗
        if (selectCADDialog == null) selectCADDialog = AlertDialog.Builder(this).create()
        // show() runs before the window's content view is set, so the AlertDialog has installed
        // its own content first and this layout then replaces it.
        selectCADDialog?.show()
        selectCADDialog?.setCanceledOnTouchOutside(true)
        selectCADDialog?.window!!.setContentView(R.layout.dialog_selct_cad_style)//绑定布局
        //设置弹出在底部
        selectCADDialog?.window?.setGravity(Gravity.BOTTOM)
        //去掉内边距
        selectCADDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        //设置宽度为全屏
        val attributes: WindowManager.LayoutParams? = selectCADDialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.horizontalMargin = 0f
        selectCADDialog?.window?.attributes = attributes
        selectCADDialog?.window?.setBackgroundDrawableResource(R.color.transparency)
        // AlertDialog sets these flags when its own content has no text field. Clearing them lets
        // the soft keyboard open for the edit boxes in this custom layout.
        selectCADDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val dialog_selct_cad_style_x =
            selectCADDialog?.window?.findViewById<ImageView>(R.id.dialog_selct_cad_style_x)
        val dialog_selct_style_cad_zhuanhuan =
            selectCADDialog?.window?.findViewById<TextView>(R.id.dialog_selct_style_cad_zhuanhuan)
        val dialog_selct_cad_style_title =
            selectCADDialog?.window?.findViewById<TextView>(R.id.dialog_selct_cad_style_title)

        val dialog_selct_style_cad_geshi_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_geshi_rv)
        val dialog_selct_style_cad_secai_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_secai_rv)
        val dialog_selct_style_cad_bg_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_bg_rv)
        val dialog_selct_style_cad_bg_edit =
            selectCADDialog?.window?.findViewById<EditText>(R.id.dialog_selct_style_cad_bg_edit)
        val dialog_selct_style_cad_zhiliang_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_zhiliang_rv)
        val dialog_selct_style_cad_daxiao_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_daxiao_rv)
        dialog_selct_cad_style_title?.text = title
        // Span counts set the grid shapes: 8 formats in 4 columns make two rows, and 21
        // resolutions in 3 columns make seven rows.
        val layoutManagerCADGeShi = GridLayoutManager(this, 4)
        val layoutManagerCADSeCai = GridLayoutManager(this, 4)
        val layoutManagerCADBj = GridLayoutManager(this, 3)
        val layoutManagerCADZhiLiang = GridLayoutManager(this, 4)
        val layoutManagerCADDaXiao = GridLayoutManager(this, 3)
        // Only the resolution and format grids get the 15dp divider; the colour, background and
        // quality grids use the layout manager's default spacing.
        dialog_selct_style_cad_daxiao_rv?.addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(
                    15f
                )
            )
        )
        dialog_selct_style_cad_geshi_rv?.addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(
                    15f
                )
            )
        )
        dialog_selct_style_cad_geshi_rv?.layoutManager = layoutManagerCADGeShi
        dialog_selct_style_cad_secai_rv?.layoutManager = layoutManagerCADSeCai
        dialog_selct_style_cad_bg_rv?.layoutManager = layoutManagerCADBj
        dialog_selct_style_cad_zhiliang_rv?.layoutManager = layoutManagerCADZhiLiang
        dialog_selct_style_cad_daxiao_rv?.layoutManager = layoutManagerCADDaXiao

        //要转换成的图片格式列表
        val imgDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //色彩空间转换
        val colorTypeDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //        色彩空间图像背景列表
        val colorValueDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //图像质量列表
        val dataQualityDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //图像分辨率列表
        val imageSizeDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        // Only index 0 starts checked, matching the default local variables, so each list begins
        // with exactly one checked bean.
        for ((i, value) in imgtitleList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = imgList[i]
            if (i == 0) {
                catebean.check = true
            }
            imgDatas.add(catebean)
        }
        for ((i, value) in colorTypeList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = colorTypeListVale[i]
            if (i == 0) {
                catebean.check = true
            }
            colorTypeDatas.add(catebean)
        }
        for ((i, value) in colorValueList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = colorValueListVale[i]
            if (i == 0) {
                catebean.check = true
            }
            colorValueDatas.add(catebean)
        }
        for ((i, value) in dataQualityList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = dataQualityListVale[i]
            if (i == 0) {
                catebean.check = true
            }
            dataQualityDatas.add(catebean)
        }
        for ((i, value) in imageSizeList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = imageSizeListValue[i]
            if (i == 0) {
                catebean.check = true
            }
            imageSizeDatas.add(catebean)
        }

        //要转换成的图片格式
        dialog_selct_style_cad_geshi_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = imgDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = imgDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    //单选，记录选中的格式
                    itemView.setOnClickListener {
                        // Single choice: clear every bean, check the tapped one and copy its code.
                        // Tapping "PNG" sets dataFormat to "png". notifyDataSetChanged then
                        // rebinds all rows so the old pick loses its selected state.
                        for (bean in imgDatas) bean.check = false
                        item.check = true
                        dataFormat = item.code
                        dialog_selct_style_cad_geshi_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        //图片色彩空间
        dialog_selct_style_cad_secai_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = colorTypeDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = colorTypeDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in colorTypeDatas) bean.check = false
                        item.check = true
                        colorType = item.code
                        dialog_selct_style_cad_secai_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        //图片色彩背景
        dialog_selct_style_cad_bg_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = colorValueDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = colorValueDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in colorValueDatas) bean.check = false
                        item.check = true
                        // Picking "自定义颜色" stores the marker "-1", which the convert button later
                        // swaps for the typed colour.
                        colorValue = item.code
                        //自定义颜色时显示输入框
                        dialog_selct_style_cad_bg_edit?.visibility =
                            if (item.code == "-1") View.VISIBLE else View.GONE
                        dialog_selct_style_cad_bg_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }

        //图片质量
        dialog_selct_style_cad_zhiliang_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = dataQualityDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = dataQualityDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in dataQualityDatas) bean.check = false
                        item.check = true
                        dataQuality = item.code
                        dialog_selct_style_cad_zhiliang_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }

        //图片分辨率
        dialog_selct_style_cad_daxiao_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = imageSizeDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = imageSizeDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in imageSizeDatas) bean.check = false
                        item.check = true
                        // The resolution extra carries the label, as the default does: tapping
                        // "800*600" sets imageSize to "800*600".
                        imageSize = item.name
                        dialog_selct_style_cad_daxiao_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }

        //关闭页面
        dialog_selct_cad_style_x?.setOnClickListener {
            selectCADDialog?.dismiss()
        }

        dialog_selct_style_cad_zhuanhuan?.setOnClickListener {
            // With the custom colour picked, an empty input shows a toast and returns early, so
            // the dialog stays open and no activity starts.
            if (colorValue == "-1") {
                if (dialog_selct_style_cad_bg_edit!!.text.toString().isEmpty()) {
                    MyToastUtils.showLongToast("请输入背景颜色")
                    return@setOnClickListener
                } else {
                    // The typed text replaces the marker as written; this method does no
                    // colour-format check.
                    colorValue = dialog_selct_style_cad_bg_edit.text.toString()
                }
            }
            // The file list is passed as a JSON string because Intent extras cannot hold the
            // List<FileInForBean> directly here.
            var result = Gson().toJson(newList1)
            val intent = Intent(this, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", result)
            intent.putExtra("type", type)
            intent.putExtra("data_format", dataFormat)
            intent.putExtra("color_type", colorType)
            intent.putExtra("color_value", colorValue)
            intent.putExtra("data_quality", dataQuality)
            intent.putExtra("image_size", imageSize)
            startActivity(intent)
            // This activity finishes right after launching PiLiangActivity, and the dialog is then
            // dismissed so its window does not outlive the finishing activity.
            this@FileListActivity.finish()
            selectCADDialog?.dismiss()
        }
    }

    /**
     * 选择格式弹框
     */
    fun showSelectDialog(newList1: List<FileInForBean>) {
        // Labels and codes are paired by index as in the CAD dialog; "appoint" (转换指定页) is the only
        // code that shows the page-number input.
        var pageTypeList = listOf("转换每一页", "转换奇数页", "转换偶数页", "转换指定页")
        var pageValueList = listOf("all", "odd", "even", "appoint")
        //pageType  odd 奇数页   even 偶数页  appoint  指定页  all 一页一页转换
        var pageType = "all"
        // Stays an empty string unless "appoint" is the page type when convert is tapped.
        var pageText = ""
        //0是独立 1是横向 2是纵向
        var mergeAll = "0"
        //质量 100是高质量 50是中质量 0是低质量
        var dataQuality = "100"
        // 使用弹窗
        if (selectDialog == null) selectDialog = AlertDialog.Builder(this).create()
        selectDialog?.show()
        selectDialog?.setCanceledOnTouchOutside(true)
        selectDialog?.window!!.setContentView(R.layout.dialog_selct_style)//绑定布局
        //设置弹出在底部
        selectDialog?.window?.setGravity(Gravity.BOTTOM)
        //去掉内边距
        selectDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        //设置宽度为全屏
        val attributes: WindowManager.LayoutParams? = selectDialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.horizontalMargin = 0f
        selectDialog?.window?.attributes = attributes
        selectDialog?.window?.setBackgroundDrawableResource(R.color.transparency)
        selectDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val dialog_selct_style_x =
            selectDialog?.window?.findViewById<ImageView>(R.id.dialog_selct_style_x)
        val dialog_selct_style_zhuanhuan =
            selectDialog?.window?.findViewById<TextView>(R.id.dialog_selct_style_zhuanhuan)
        val dialog_selct_style_title =
            selectDialog?.window?.findViewById<TextView>(R.id.dialog_selct_style_title)
        val dialog_selct_style_rv =
            selectDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_rv)
        val dialog_selct_style_zhiliang =
            selectDialog?.window?.findViewById<RadioGroup>(R.id.dialog_selct_style_zhiliang)
        val radio_group_hebin =
            selectDialog?.window?.findViewById<RadioGroup>(R.id.adialog_selct_style_fangshi)
        val dialog_selct_style_yemaedit =
            selectDialog?.window?.findViewById<EditText>(R.id.dialog_selct_style_yemaedit)

        dialog_selct_style_title?.text = title
        val layoutManager = GridLayoutManager(this, 3)
        // The page grid has three columns, so its four entries form a full first row and a
        // single-item second row.
        dialog_selct_style_rv?.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f)))
        dialog_selct_style_rv?.layoutManager = layoutManager
        val pageDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        for ((i, value) in pageTypeList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = pageValueList[i]
            if (i == 0) {
                catebean.check = true
            }
            pageDatas.add(catebean)
        }
        dialog_selct_style_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = pageDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = pageDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        // Single choice as in the CAD grids: tapping 转换奇数页 sets pageType to "odd"
                        // and hides the page input.
                        for (bean in pageDatas) bean.check = false
                        item.check = true
                        pageType = item.code
                        //转换指定页时显示页码输入框
                        dialog_selct_style_yemaedit?.visibility =
                            if (item.code == "appoint") View.VISIBLE else View.GONE
                        dialog_selct_style_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }


        // This listener fires only when the checked button changes, so dataQuality keeps "100" if
        // the group is never touched. A checkedId outside these three leaves the value as it was.
        dialog_selct_style_zhiliang?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dialog_selct_style_dizhixiang -> dataQuality = "0"
                R.id.dialog_selct_style_zhongzhiliang -> dataQuality = "50"
                R.id.dialog_selct_style_gaozhiliang -> dataQuality = "100"
            }
        }
        // Same rule for the merge layout: mergeAll stays "0" (独立) unless another button is
        // checked.
        radio_group_hebin?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dialog_selct_style_hexiang -> mergeAll = "1"
                R.id.dialog_selct_style_zongxiang -> mergeAll = "2"
                R.id.dialog_selct_style_yiye -> mergeAll = "0"
            }
        }
        dialog_selct_style_x?.setOnClickListener { selectDialog?.dismiss() }
        dialog_selct_style_zhuanhuan?.setOnClickListener {
            // The page text is read only in the "appoint" case and is sent exactly as typed. Any
            // other page type sends an empty page_text.
            if (pageType == "appoint") {
                pageText = dialog_selct_style_yemaedit!!.text.toString()
            }
            val result = Gson().toJson(newList1)
            val intent = Intent(this, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", result)
            intent.putExtra("type", type)
            // This dialog sends page_type, page_text and merge_all in place of the image-setting
            // extras, so PiLiangActivity gets a different set of keys depending on which dialog
            // started it.
            intent.putExtra("page_type", pageType)
            intent.putExtra("page_text", pageText)
            intent.putExtra("merge_all", mergeAll)
            intent.putExtra("data_quality", dataQuality)
            startActivity(intent)
            this@FileListActivity.finish()
            selectDialog?.dismiss()
        }
    }

    /*
     * Lets the user pick files and hands the chosen list to PiLiangActivity as JSON intent extras,
     * finishing itself once the hand-off is made. The OCR dialog and the batch-option confirm step
     * each copy the pending choices into the intent before starting the next screen. getInfor
     * refreshes the user's VIP state into App statics and preferences from the network. The permission
     * dialog either opens the all-files access settings or records a refusal and swaps in the
     * no-permission layout. setButton reads isFileMerge, isPiLiang and type to decide which bottom bar
     * is shown and how many files may be picked. Any FileListEvent closes the screen.
     */
    /**
     * The Ref.ObjectRef holders are shared with the dialog's listeners, so this reads whatever
     * choices they last stored.
     */
    private fun showSelectDialogConfirm(
        pageType: Ref.ObjectRef<String?>,
        pageValue: Ref.ObjectRef<String?>,
        pageText: EditText,
        newList1: MutableList<FileInForBean>,
        activity: FileListActivity,
        mergeAll: Ref.ObjectRef<String?>,
        dataQuality: Ref.ObjectRef<String?>,
        pageDialog: View?
    ) {
        // A page value is kept only for the "appoint" page type, read from the text field. For
        // example, "appoint" with "1-3" typed sends "1-3", while any other type sends an empty
        // string.
        pageValue.element =
            if ("appoint" == pageType.element) pageText.text.toString() else ""
        val json = Gson().toJson(newList1)
        val intent = Intent(activity, PiLiangActivity::class.java)
        intent.putExtra("title", activity.title)
        intent.putExtra("data", json)
        intent.putExtra("type", activity.type)
        intent.putExtra("page_type", pageType.element)
        intent.putExtra("merge_all", mergeAll.element)
        intent.putExtra("data_quality", dataQuality.element)
        intent.putExtra("page_value", pageValue.element)
        // This activity finishes right after starting the next one, so going back skips the list.
        // The dialog is dismissed afterwards so its window does not outlive the activity.
        activity.startActivity(intent)
        activity.finish()
        if (activity.selectDialog != null) {
            activity.selectDialog!!.dismiss()
        }
    }

    fun showOCRDialog(newList1: List<FileInForBean>) {
        // Shared by the row and checkbox listeners. It starts false, so OCR stays off unless the
        // box is ticked.
        val ocrcheck = Ref.BooleanRef()

        if (OCRDialog == null) {
            OCRDialog = AlertDialog.Builder(this).create()
        }
        if (OCRDialog != null) {
            // The dialog must be shown before its window is customised; setContentView then
            // replaces the default AlertDialog content.
            OCRDialog!!.show()
            OCRDialog!!.setCanceledOnTouchOutside(true)
            val window = OCRDialog!!.getWindow()!!
            window.setContentView(R.layout.dialog_selct_ocr_style)
            window.setGravity(Gravity.CENTER)
            window.getDecorView().setPadding(0, 0, 0, 0)
            var lp: WindowManager.LayoutParams = window.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.horizontalMargin = 0f
            window.setAttributes(lp)
            window.setBackgroundDrawableResource(R.color.transparency)
            // Clearing these flags lets the dialog window take focus and receive keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val mOcrX = window.findViewById<ImageView>(R.id.dialog_selct_ocr_x)
            val mOcrZhuanHuan = window.findViewById<TextView>(R.id.dialog_selct_ocr_zhuanhuan)
            val ocr = window.findViewById<LinearLayout>(R.id.dialog_selct_ocr)
            val checkBox = window.findViewById<CheckBox>(R.id.dialog_selct_ocr_checkBox)

            // Tapping anywhere on the row flips the checkbox. The change listener below also
            // writes ocrcheck, so both paths end in the same state.
            ocr.setOnClickListener(View.OnClickListener {
                if (checkBox.isChecked) {
                    checkBox.isChecked = false
                    ocrcheck.element = false
                } else {
                    checkBox.isChecked = true
                    ocrcheck.element = true
                }
            })

            checkBox.setOnCheckedChangeListener { _, isChecked -> ocrcheck.element = isChecked }
            mOcrX.setOnClickListener(View.OnClickListener {
                if (OCRDialog != null) {
                    OCRDialog!!.dismiss()
                }
            })
            mOcrZhuanHuan.setOnClickListener(View.OnClickListener {
                // newList1 is the list captured when the dialog was opened, serialised at click
                // time.
                val json = Gson().toJson(newList1)
                val intent = Intent(this, PiLiangActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("data", json)
                intent.putExtra("type", type)
                // Carries the final checkbox state to the next screen.
                intent.putExtra("ocrCheck", ocrcheck.element)
                startActivity(intent)
                finish()
                if (OCRDialog != null) {
                    OCRDialog!!.dismiss()
                }
            })
        }
    }


    /**
     * onErrorReturn turns a failed request into an empty MyBean, so failures still reach doOnNext
     * and its toast branches. doOnError only sees errors raised after that point, such as a parse
     * failure inside doOnNext.
     */
    fun getInfor() {
        val observable = ApiManage.getApi().getMy(
            mApp!!.getToken()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { MyBean() }
            .doOnNext { bean: MyBean? ->
                dismissDialog()
                if (bean != null) {
                    if (bean.code == 1) {
                        if (bean.data != null) {
                            // Copied into App statics only when code is 1 and data is present;
                            // otherwise only a toast is shown.
                            App.isVip = bean.data.isvip
                            App.vip_type = bean.data.vip_type
                            App.vip_times = bean.data.vip_times
                            App.free_times = bean.data.free_times
                            App.getApp().setUserId(bean.data.user_id)
                            App.name = bean.data.nickname
                            App.head = bean.data.avatar
                            App.buySingPack =
                                bean.data.have_singleday_package
                            App.mobile = bean.data.mobile
                            // Only the VIP flag is persisted; the other fields live in App statics
                            // for this process.
                            spUtils!!.put("isVip", App.isVip)

                            // Package limits are parsed only for VIP users. A non-numeric field
                            // makes Integer.parseInt throw inside doOnNext, which routes to
                            // doOnError and its failure toast.
                            if (bean.data.isvip == "1") {
                                if (bean.data.vip != null) App.vipName = bean.data.vip.name
                                if (bean.data.vip != null && bean.data.vip!!.package_auth != null) {
                                    App.Viplimit =
                                        Integer.parseInt(bean.data.vip.package_auth.file_maxsize)
                                    App.VipDayCiShu =
                                        Integer.parseInt(bean.data.vip.package_auth.file_limit_num)
                                    App.VipShuiYin =
                                        Integer.parseInt(bean.data.vip.package_auth.have_watermark)
                                    App.VipHeBing =
                                        Integer.parseInt(bean.data.vip.package_auth.table_merge)
                                    App.VipPiLiang =
                                        Integer.parseInt(bean.data.vip.package_auth.batch_process)
                                }
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else {
                        MyToastUtils.showToast(bean.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }.doOnError { throwable: Throwable? ->
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }
        // Subscribed with no consumer, so all effects come from the doOnNext and doOnError side
        // effects.
        observable.subscribe()
    }

    /**
     * Marks the first item checked and every other item unchecked, mutating the items in place and
     * returning the same list. For example, three items end as true, false, false, and an empty
     * list comes back unchanged.
     */
    fun UpDataList(mlist: List<GuGeTypeBean>): List<GuGeTypeBean> {
        var mlist = mlist
        val aUserType: MutableList<GuGeTypeBean> = ArrayList()
        var i = 0
        mlist.forEach { item ->

            item.setCheck(i == 0)
            i++
        }
        return mlist
    }


    /**
     * Returns true when any checked entry's name equals filename exactly. return@forEach only
     * skips to the next item, so the loop still visits every entry, but the result is the same.
     */
    fun cheSelectFileName(filename: String): Boolean {
        var selectIsFileName = false
        showList.forEach{item ->
            if (item!!.isCheck && filename == item.name) {
                selectIsFileName = true
                return@forEach
            }
        }
        return selectIsFileName
    }

    /**
     * Any FileListEvent delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(fileListEvent: FileListEvent) {
        finish()
    }

    /**
     * Created lazily and reused. It sits at the bottom and ignores outside touches, so the user
     * must choose one of the two buttons.
     */
    fun showPermissonDiglog() {
        if (permissionHighDialog == null) {
            permissionHighDialog = AlertDialog.Builder(this).create()
        }
        val diglog = permissionHighDialog
        diglog?.show()
        diglog?.setCanceledOnTouchOutside(false)
        val window = diglog?.window!!
        if (window != null) {
            window.setContentView(R.layout.dialog_permissoon)
            window.setGravity(Gravity.BOTTOM)
            window.getDecorView().setPadding(0, 0, 0, 0)
            var lp: WindowManager.LayoutParams = window.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.horizontalMargin = 0f
            window.setAttributes(lp)
            window.setBackgroundDrawableResource(R.color.transparency)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            val mPermissionOk = window.findViewById<TextView?>(R.id.dialog_permissoon_ok)
            val mPermissionCancel =
                window.findViewById<TextView?>(R.id.dialog_permissoon_cancel)
            val mImage: ImageView = window.findViewById<ImageView>(R.id.dialog_permissoon_image)
            val mTitle: TextView = window.findViewById<TextView>(R.id.dialog_permissoon_title)
            val content = window.findViewById<TextView?>(R.id.dialog_permissoon_content)
            // The image resource id comes from BuildConfig.ABOUT parsed as an Int.
            mImage.setImageDrawable(
                ActivityCompat.getDrawable(
                    this,
                    BuildConfig.ABOUT.toInt()
                )
            )
            mTitle.setText(getString(R.string.title_name))
            content!!.text =
                "为了快速查看和保存文档、照片，请允许" + getString(R.string.title_name) + "访问设备上的文件。"
            // Refusing is remembered in preferences. The empty, merge and search layouts are
            // hidden and the no-permission layout is shown in their place.
            mPermissionCancel!!.setOnClickListener(View.OnClickListener {
                spUtils!!.put("isRefusePermission", true)
                findViewById<LinearLayout?>(R.id.activity_file_list_nofile).setVisibility(View.GONE)
                findViewById<LinearLayout?>(R.id.activity_file_list_merge_layout).setVisibility(
                    View.GONE
                )
                findViewById<LinearLayout?>(R.id.activity_file_list_seek_layout).setVisibility(
                    View.GONE
                )
                findViewById<LinearLayout?>(R.id.activity_file_list_nopermission).setVisibility(
                    View.VISIBLE
                )
                permissionHighDialog?.dismiss()
            })
            // On API 30 and above, the all-files access settings page for this package opens only
            // if access is not yet granted. Below 30 nothing is launched and the dialog just
            // closes.
            mPermissionOk!!.setOnClickListener(View.OnClickListener {
                try {
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (!Environment.isExternalStorageManager()) { //先判断有没有权限
                            val intent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.setData(
                                Uri.parse(
                                    String.format(
                                        "package:%s",
                                        packageName
                                    )
                                )
                            )
                            // Uses 30003 as the request code for the settings screen's result.
                            startActivityForResult(intent, 30003)
                        }
                    }
                } catch (e: Exception) {
                    MyLogUtils.testLog("requestPermission Exception: " + e.message)
                }
                permissionHighDialog?.dismiss()
            })
        }
    }


    /**
     * In merge mode the button reads "去合并" and the checkbox row is shown. In batch mode with type
     * "filepack", the limit rises to 20 and the button reads "去打包". In batch mode with any other
     * type, the limit stays at 5 and the button keeps its default text. With neither mode set, the
     * bar is hidden.
     */
    fun setButton() {
        if (isFileMerge || isPiLiang) {
            findViewById<LinearLayout?>(R.id.activity_file_list_merge_layout).setVisibility(
                View.VISIBLE
            )
            findViewById<View?>(R.id.activity_file_list_rv_line).setVisibility(View.VISIBLE)
            if (isFileMerge) {
                findViewById<TextView?>(R.id.activity_file_list_all_merge_text).text = "去合并"
                findViewById<LinearLayout?>(R.id.activity_file_list_ck_layout).setVisibility(
                    View.VISIBLE
                )
            } else {
                if ("filepack" == type) {
                    fileNumber = 20
                    findViewById<TextView?>(R.id.activity_file_list_all_merge_text).text = "去打包"
                }
            }
        } else {
            findViewById<LinearLayout?>(R.id.activity_file_list_merge_layout).setVisibility(
                View.GONE
            )
        }
    }
}
