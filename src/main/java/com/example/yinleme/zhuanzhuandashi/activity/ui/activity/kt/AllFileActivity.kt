/*
 * Lets the user browse the external storage root and its subfolders, listing every folder but only
 * the files whose names match the extensions tied to the incoming "type", and sends a tapped file
 * to the screen that handles that job. The folder tap, the back button and onBackPressed all
 * rewrite rootPath, rootFile, AllFileList and fileList, then hand fileList to the one shared
 * adapter. A tapped file must first pass the size limits, then is matched against isFileMerge,
 * isMerge and type in that order. PDF targets are first opened with an empty password as a probe.
 * If that fails with a message mentioning "password", showPwdDialog asks for a password, probes
 * again and routes the file the same way.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.itextpdf.text.pdf.PdfReader
import kotlinx.android.synthetic.main.activity_all_file.*

import java.io.File
import java.io.IOException

/**
 * The launching intent sets the behaviour through the extras "type", "title", "isMerge", "isFrish"
 * and "isFileMerge", all read once in onCreate.
 */
class AllFileActivity : BaseActivity<BasePresent>() {
    var isMerge = false//是否是文件合并
    var isFrish = false//是否直接打开合并页面
    var isFileMerge = false//是否是文件合并
    var mAdapter: BaseQuickAdapter<File, BaseViewHolder>? = null
    /**
     * Nothing in this class posts to this handler; onDestroy still clears it of any callbacks and
     * messages.
     */
    val handler: Handler = object : Handler() {}
    var dlg: AlertDialog? = null
    var hintDialog: AlertDialog? = null
    /**
     * Eye-toggle state of the password field: false means the text is masked, so the next tap
     * reveals it. It lives on the activity, so it carries over when the dialog is shown again.
     */
    var isSelectEye = false
    /**
     * Eye icon decoded by creatViewImage; the dialog's dismiss listener recycles it and sets the
     * field back to null.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    /**
     * Unfiltered listing of rootFile; fileList is its filtered copy, and that copy is what the
     * adapter displays.
     */
    var AllFileList: List<File> = java.util.ArrayList()
    var fileList: List<File> = java.util.ArrayList()
    /**
     * Current folder. Its absolute path equals rootPath after every navigation step, and comparing
     * it with the storage root decides whether back leaves the screen.
     */
    var rootFile: File? = null
    var rootPath: String = ""
    var type: String = ""
    var title: String = ""
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_file)
        // Sizes the status-bar spacer view to the real status bar height.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // getStringExtra returns null for a missing extra, and Kotlin's toString on null yields
        // the text "null", so type and title are never null here. A missing type matches no branch
        // below and falls to the final else.
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title").toString()
        isMerge = intent.getBooleanExtra("isMerge", false)
        isFrish = intent.getBooleanExtra("isFrish", false)
        isFileMerge = intent.getBooleanExtra("isFileMerge", false)
        activity_all_file_path.isSelected = true
        val manager = LinearLayoutManager(this)
        activity_all_file_rv.layoutManager = manager
        activity_all_file_rv.addItemDecoration(MyRecyclerViewDivider(
                this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(this, R.color.theme_bg)))
        // Same steps as onBackPressed: leave the screen at the storage root, otherwise move up one
        // folder and relist it.
        activity_all_file_back.setOnClickListener {
            if (rootFile?.absolutePath == SDCardUtils.getSDCardPathByEnvironment()) {
                finish()
            } else {
                rootPath = rootFile?.parentFile?.absolutePath!!
                activity_all_file_path.text = rootPath
                rootFile = File(rootPath)
                AllFileList = rootFile!!.listFiles().toMutableList()
                fileList = getTypeList(AllFileList)
                // Only the non-empty case changes visibility. An empty parent keeps whatever
                // visibility the previous folder set, while the adapter still receives the empty
                // list.
                if (fileList.size > 0) {
                    activity_all_file_rv.visibility = View.VISIBLE
                    activity_all_file_text.visibility = View.GONE
                }
                mAdapter?.setNewData(fileList)
            }
        }
        // The listing starts at the storage root and must be ready before the adapter below is
        // built from fileList.
        rootPath = SDCardUtils.getSDCardPathByEnvironment()
        activity_all_file_path.text = rootPath
        rootFile = File(rootPath)
        AllFileList = rootFile!!.listFiles().toMutableList()
        fileList = getTypeList(AllFileList)
        if (fileList.size > 0) {
            activity_all_file_rv.visibility = View.VISIBLE
            activity_all_file_text.visibility = View.GONE
        }
        // One adapter instance serves every folder; navigation swaps its rows with setNewData
        // instead of creating a new adapter.
        mAdapter = object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_all_files_list, fileList) {
            override fun convert(helper: BaseViewHolder?, item: File?) {
                helper?.setText(R.id.item_all_files_list_name, item?.name)
                val image = helper?.getView<ImageView>(R.id.item_all_files_list_image)
                // Folders get the wenjianjia drawable. Files get the icon FilesImageManager picks
                // for the type MyUtils.getFileType reads from the name. R.drawable.weizhi is
                // passed alongside them.
                ImageLoadUtils.loadImage(
                        if (item!!.isDirectory) ContextCompat.getDrawable(
                                this@AllFileActivity,
                                R.drawable.wenjianjia
                        ) else
                            FilesImageManager.getInstance().getFileImage(
                                    this@AllFileActivity, MyUtils.getFileType(item.name), 1), image, R.drawable.weizhi)
                // The listener is rebound on each bind, so it always acts on the File shown in
                // that row.
                helper?.itemView?.setOnClickListener {
                    if (item.isDirectory) {
                        rootPath = item.absolutePath
                        rootFile = item
                        activity_all_file_path.text = rootPath
                        AllFileList = rootFile!!.listFiles().toMutableList()
                        fileList = getTypeList(AllFileList)
                        // With no matching entries the adapter keeps its previous rows, and the
                        // empty text is shown in place of the list.
                        if (fileList.size > 0) {
                            mAdapter?.setNewData(fileList)
                        } else {
                            activity_all_file_rv.visibility = View.GONE
                            activity_all_file_text.visibility = View.VISIBLE
                        }
                    } else {
                        val bean = FileInForBean()
                        bean.path = item.absolutePath
                        bean.name = item.getName()
                        bean.time = java.lang.Long.valueOf(item.lastModified())
                        // FileUtils.getFileLength gives the size in bytes; the limits below
                        // compare against 100 * 1024 * 1024 = 104,857,600 bytes.
                        bean.size = FileUtils.getFileLength(item.absolutePath)
                        bean.origin = ""
                        // The checks run in order, and none of them applies under the title
                        // "文档阅读". Any file over 104,857,600 bytes stops at the first check
                        // whatever App.isVip is, so the VIP check with App.Viplimit only decides
                        // files at or below that size. With Viplimit 50, for example, the limit is
                        // 52,428,800 bytes and a 60 MB file (62,914,560 bytes) is refused for a
                        // VIP user.
                        if (FileUtils.getFileLength(bean.path) > 100 * 1024 * 1024 &&
                                title != "文档阅读") {
                            //大于最大值提示
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@setOnClickListener
                        } else if (App.isVip != "1" &&
                                FileUtils.getFileLength(bean.path) > 100 * 1024 * 1024 &&
                                title != "文档阅读") {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@setOnClickListener
                        } else if (App.isVip == "1" &&
                                FileUtils.getFileLength(bean.path) > App.Viplimit * 1024L * 1024 &&
                                title != "文档阅读") {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@setOnClickListener
                        }

                        // isFileMerge is checked before isMerge and before type, so when both
                        // flags are set the merge-file path wins and type is ignored.
                        if (isFileMerge) {
                            val list: MutableList<String> = java.util.ArrayList()
                            list.add(item.absolutePath)
                            // Even a single choice is sent as a JSON array, e.g. ["…/a.docx"],
                            // with an empty pwd. isFrish decides between opening MergeFileActivity
                            // directly and returning the list to the caller as RESULT_OK.
                            val listJson = Gson().toJson(list)
                            if (isFrish) {
                                val intent = Intent(this@AllFileActivity, MergeFileActivity::class.java)
                                intent.putExtra("type", type)
                                intent.putExtra("title", title)
                                intent.putExtra("path", listJson)
                                intent.putExtra("pwd", "")
                                startActivity(intent)
                            } else {
                                val intent = Intent()
                                intent.putExtra("path", listJson)
                                intent.putExtra("pwd", "")
                                setResult(RESULT_OK, intent)
                            }
                            finish()
                        } else if (isMerge) {
                            try {
                                // Opening with an empty password throws for encrypted or
                                // unreadable files, which sends control to the catch below before
                                // any intent is built.
                                InsertImageDOM(bean.path, "")
                                if (isFrish) {
                                    val intent = Intent(this@AllFileActivity, PdfMergeActivity::class.java)
                                    intent.putExtra("type", type)
                                    intent.putExtra("title", title)
                                    intent.putExtra("path", bean.path)
                                    intent.putExtra("pwd", "")
                                    startActivity(intent)
                                } else {
                                    val intent = Intent()
                                    intent.putExtra("path", bean.path)
                                    intent.putExtra("pwd", "")
                                    setResult(RESULT_OK, intent)
                                }
                                finish()
                            } catch (e: java.lang.Exception) {
                                // Only an exception whose message contains "password" leads to the
                                // prompt. Other read errors show the unrecognized-file toast.
                                if (e.message.toString().contains("password")) {
                                    //显示输入密码
                                    showPwdDialog(bean)
                                } else {
                                    MyToastUtils.showToast("文件无法识别!")
                                }
                            }
                        } else if (type == "fileread") {
                            // Only PDFs are probed; other file types open in TbsWebviewActivity
                            // without a check.
                            if (MyUtils.getFileType(bean.path).toUpperCase().contains("PDF")) {
                                try {
                                    InsertImageDOM(bean.path, "")
                                    val intent = Intent(this@AllFileActivity, TbsWebviewActivity::class.java)
                                    intent.putExtra("path", bean.path)
                                    intent.putExtra("password", "")
                                    intent.putExtra("title", title)
                                    startActivity(intent)
                                    finish()
                                } catch (e: java.lang.Exception) {
                                    if (e.message.toString().contains("password")) {
                                        //显示输入密码
                                        showPwdDialog(bean)
                                    } else {
                                        MyToastUtils.showToast("文件无法识别!")
                                    }
                                }
                            } else {
                                val intent = Intent(this@AllFileActivity, TbsWebviewActivity::class.java)
                                intent.putExtra("path", bean.path)
                                intent.putExtra("password", "")
                                intent.putExtra("title", title)
                                startActivity(intent)
                                finish()
                            }
                        } else if (type == "pdftoimage" ||
                                type == "pdfgetimage" ||
                                type == "pdfrotate") {
                            try {
                                // Same probe-then-open pattern: the bean travels as Gson JSON in
                                // "data" with an empty "password". A failed probe opens the
                                // password prompt or shows the toast.
                                InsertImageDOM(item.path, "")
                                val intent = Intent(this@AllFileActivity, PdfToImageActivity::class.java)
                                intent.putExtra("data", Gson().toJson(bean))
                                intent.putExtra("password", "")
                                intent.putExtra("title", title)
                                intent.putExtra("type", type)
                                startActivity(intent)
                                finish()
                            } catch (e: java.lang.Exception) {
                                if (e.message.toString().contains("password")) {
                                    showPwdDialog(bean)
                                } else {
                                    MyToastUtils.showToast("文件无法识别!")
                                }
                            }
                        } else if (type == "wordtoimage"||
                                type == "ppttoimage"||
                                type == "exceltoimage"
                        ) {
                            // These office-to-image types are not probed and go straight to
                            // PdfToImageActivity with the same extras.
                            val intent = Intent(this@AllFileActivity, PdfToImageActivity::class.java)
                                intent.putExtra("data", Gson().toJson(bean))
                                intent.putExtra("password", "")
                                intent.putExtra("type", type)
                                intent.putExtra("title", title)
                                startActivity(intent)
                                finish()
                        } else if (type == "pdfcompress") {
                            try {
                                InsertImageDOM(item.path, "")
                                val intent = Intent(this@AllFileActivity, PdfCompressActivity::class.java)
                                intent.putExtra("data", Gson().toJson(bean))
                                intent.putExtra("password", "")
                                intent.putExtra("type", type)
                                intent.putExtra("title", title)
                                startActivity(intent)
                                finish()
                            } catch (e: java.lang.Exception) {
                                if (e.message.toString().contains("password")) {
                                    showPwdDialog(bean)
                                } else {
                                    MyToastUtils.showToast("文件无法识别!")
                                }
                            }
                        } else if (type == "videocompress"||
                                type == "wordcompress"||
                                type == "pptcompress"
                                ) {
                            // Non-PDF compression types skip the probe and share
                            // PdfCompressActivity with pdfcompress; only the "type" extra tells
                            // them apart.
                            val intent = Intent(this@AllFileActivity, PdfCompressActivity::class.java)
                                intent.putExtra("data", Gson().toJson(bean))
                                intent.putExtra("password", "")
                                intent.putExtra("type", type)
                                intent.putExtra("title", title)
                                startActivity(intent)
                                finish()
                        } else if (type == "pdfsplit") {
                            try {
                                InsertImageDOM(item.path, "")
                                val intent = Intent(this@AllFileActivity, PdfSplitActivity::class.java)
                                intent.putExtra("data", Gson().toJson(bean))
                                intent.putExtra("password", "")
                                intent.putExtra("type", type)
                                intent.putExtra("title", title)
                                startActivity(intent)
                                finish()
                            } catch (e: java.lang.Exception) {
                                if (e.message.toString().contains("password")) {
                                    showPwdDialog(bean)
                                } else {
                                    MyToastUtils.showToast("文件无法识别!")
                                }
                            }
                        } else if (type == "pdfsign") {
                            try {
                                InsertImageDOM(item.path, "")
                                val intent = Intent(this@AllFileActivity, PdfSignActivity::class.java)
                                intent.putExtra("data", Gson().toJson(bean))
                                intent.putExtra("password", "")
                                intent.putExtra("title", title)
                                intent.putExtra("type", type)
                                startActivity(intent)
                                // In the tap handler, dismissDialog is called only in this branch,
                                // on both the success and the failure path.
                                dismissDialog()
                                finish()
                            } catch (e: java.lang.Exception) {
                                dismissDialog()
                                if (e.message.toString().contains("password")) {
                                    showPwdDialog(bean)
                                } else {
                                    MyToastUtils.showToast("文件无法识别!")
                                }
                            }
                        } else if (type == "pdfdecode") {
                            try {
                                // Here a file that opens without a password does not move on and
                                // only shows the hint dialog; a file that needs a password opens
                                // the prompt.
                                InsertImageDOM(item.path, "")
                                showHintDialog()
                            } catch (e: java.lang.Exception) {
                                if (e.message.toString().contains("password")) {
                                    showPwdDialog(bean)
                                } else {
                                    MyToastUtils.showToast("文件无法识别!")
                                }
                            }
                        } else if (type == "cadtoimage" ||
                                type == "cadversion") {
                            // CAD types are not probed and are sent to CadToImageActivity, with
                            // "type" saying which job to do.
                            val intent = Intent(this@AllFileActivity, CadToImageActivity::class.java)
                            intent.putExtra("data", Gson().toJson(bean))
                            intent.putExtra("password", "")
                            intent.putExtra("type", type)
                            intent.putExtra("title", title)
                            startActivity(intent)
                            finish()
                        } else {
                            //判断转word是否密码文件
                            if (MyUtils.getFileType(item.path).toUpperCase().contains("PDF")) {
                                try {
                                    InsertImageDOM(bean.path, "")
                                    val intent = Intent(this@AllFileActivity, PdfToWordActivity::class.java)
                                    intent.putExtra("data", Gson().toJson(bean))
                                    intent.putExtra("password", "")
                                    intent.putExtra("title", title)
                                    intent.putExtra("type", type)
                                    startActivity(intent)
                                    finish()
                                } catch (e: java.lang.Exception) {
                                    if (e.message.toString().contains("password")) {
                                        //显示输入密码
                                        showPwdDialog(bean)
                                    } else {
                                        MyToastUtils.showToast("文件无法识别!")
                                    }
                                }
                            } else {
                                // Under the title "解压文件", files whose type
                                // FilesImageManager.isNoUnZip reports are refused before any
                                // screen opens.
                                if (title == "解压文件") {
                                    if (FilesImageManager.getInstance().isNoUnZip(MyUtils.getFileType(bean.path))) {
                                        MyToastUtils.showToast("该文件不支持解压!")
                                        return@setOnClickListener
                                    }
                                }
                                val intent = Intent(this@AllFileActivity, PdfToWordActivity::class.java)
                                intent.putExtra("data", Gson().toJson(bean))
                                intent.putExtra("password", "")
                                intent.putExtra("title", title)
                                intent.putExtra("type", type)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
        activity_all_file_rv.adapter = mAdapter
    }

    /**
     * Keeps every folder. Keeps a file when its upper-cased name contains any piece of the
     * extension string that FilesImageManager.getEndName(type) returns, split on "/". If that
     * string were "PDF/DOC", "a.pdf" becomes "A.PDF" and matches "PDF", while "b.txt" matches
     * neither and is dropped. Pieces must be upper case to match, and the test is a substring
     * test, not a check of the name's ending.
     */
    fun getTypeList(list: List<File>): List<File> {
        //过滤
        val files: MutableList<File> = java.util.ArrayList()
        for (s in list) {
            if (!s.isDirectory) {
                for (a in FilesImageManager.getInstance().getEndName(type).split("/")) {
                    if (s.name.toUpperCase().contains(a)) {
                        files.add(s)
                        // One matching piece is enough; break stops the file from being added
                        // twice.
                        break
                    }
                }
            } else {
                files.add(s)
            }
        }
        return files
    }

    override fun onBackPressed() {
        // Reaching the storage root ends the screen; anything deeper moves one level up and
        // relists, mirroring the back button in onCreate.
        if (rootFile?.absolutePath == SDCardUtils.getSDCardPathByEnvironment()) {
            finish()
        } else {
            rootPath = rootFile?.parentFile?.absolutePath!!
            activity_all_file_path.text = rootPath
            rootFile = File(rootPath)
            AllFileList = rootFile!!.listFiles().toMutableList()
            fileList = getTypeList(AllFileList)
            if (fileList.size > 0) {
                activity_all_file_rv.visibility = View.VISIBLE
                activity_all_file_text.visibility = View.GONE
            }
            mAdapter?.setNewData(fileList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending callback and message on the handler so none runs after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
    }

    // 打开pdf,密码错误或文件损坏时抛出异常
    @Throws(IOException::class)
    private fun InsertImageDOM(path: String?, pwd: String?) {
        // Only building the reader matters: iText's PdfReader parses the file in its constructor,
        // so returning normally means the file opened with pwd, and callers take that as the
        // go-ahead. A null pwd passes null as the password bytes.
        val is_debugmode  = PdfReader.debugmode
        val reader = PdfReader(path,pwd?.toByteArray())

    }

    /**
     * The dialog is created once and reused. Every call re-installs the layout and rebinds all
     * listeners, so each showing works on fresh views bound to the given bean.
     */
    fun showPwdDialog(bean: FileInForBean) {
        if (dlg == null) {
            dlg = AlertDialog.Builder(this)
                    .create()
        }
        // show() must come before setContentView on the window, because AlertDialog builds its own
        // content when first shown and would otherwise replace the custom layout.
        dlg?.show()
        dlg?.setCanceledOnTouchOutside(true)
        dlg?.setCancelable(true)
        val window = dlg?.window!!
        window.setContentView(R.layout.dialog_pwd_edit)
        window.setBackgroundDrawableResource(R.color.transparency)
        // AlertDialog sets these flags on its window when its own content has no text field.
        // Clearing them lets the soft keyboard open for the password field.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        val pwdEdit = window.findViewById<EditText>(R.id.dialog_pwd_edit_edit)
        val pwdImage = window.findViewById<ImageView>(R.id.dialog_pwd_edit_image)
        val okBtn = window.findViewById<TextView>(R.id.dialog_pwd_edit_ok)
        val hint = window.findViewById<TextView>(R.id.dialog_pwd_edit_hint)
        val cancel = window.findViewById<TextView>(R.id.dialog_pwd_edit_cancel)

        // Each tap decodes a new eye icon and flips the field between plain and masked text;
        // isSelectEye false means the text is masked now and will be revealed.
        pwdImage.setOnClickListener {
            if (!isSelectEye) {
                creatViewImage(R.drawable.open_eye, HideReturnsTransformationMethod.getInstance(), pwdEdit)
            } else {
                creatViewImage(R.drawable.close_eye, PasswordTransformationMethod.getInstance(), pwdEdit)
            }
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the typed text.
            pwdEdit.setSelection(pwdEdit.text.length)
            pwdImage.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        cancel.setOnClickListener {
            dlg?.dismiss()
        }
        // Frees the last decoded eye bitmap when the dialog closes. The drawable's callback is
        // cleared and the image view emptied so nothing draws the recycled bitmap.
        dlg?.setOnDismissListener {
            if (bitmap != null && !bitmap!!.isRecycled) {
                bitmapDrawable?.callback = null
                bitmap?.recycle()
                bitmap = null
                pwdImage.setImageDrawable(null)
            }
        }
        // An empty entry is refused with a toast. Otherwise the typed password is probed and, on
        // success, the file is routed as on a tap, with that password in the "pwd" or "password"
        // extra.
        okBtn.setOnClickListener {
            if (pwdEdit.text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入密码!")
                return@setOnClickListener
            }
            try {
                InsertImageDOM(bean.path, pwdEdit.text.toString())
                // isFileMerge is not checked here, and any type without its own branch below, such
                // as pdfdecode, ends in PdfToWordActivity.
                if (isMerge) {
                    if (isFrish) {
                        val intent = Intent(this@AllFileActivity, PdfMergeActivity::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("title", title)
                        intent.putExtra("path", bean.path)
                        intent.putExtra("pwd", pwdEdit.text.toString())
                        startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.putExtra("path", bean.path)
                        intent.putExtra("pwd", pwdEdit.text.toString())
                        setResult(RESULT_OK, intent)
                    }

                } else if (type == "fileread") {
                    val intent = Intent(this@AllFileActivity, TbsWebviewActivity::class.java)
                    intent.putExtra("path", bean.path)
                    intent.putExtra("password", pwdEdit.text.toString())
                    intent.putExtra("title", title)
                    startActivity(intent)
                } else if (type == "pdftoimage" ||
                        type == "pdfgetimage" ||
                        type == "pdfrotate") {
                    val intent = Intent(this@AllFileActivity, PdfToImageActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("type", type)
                    intent.putExtra("password", "")
                    intent.putExtra("title", title)
                    startActivity(intent)
                } else if (type == "pdfcompress") {
                    val intent = Intent(this@AllFileActivity, PdfCompressActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("password", pwdEdit.text.toString())
                    intent.putExtra("type", type)
                    intent.putExtra("title", title)
                    startActivity(intent)
                } else if (type == "pdfsplit") {
                    val intent = Intent(this@AllFileActivity, PdfSplitActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("password", pwdEdit.text.toString())
                    intent.putExtra("type", type)
                    intent.putExtra("title", title)
                    startActivity(intent)
                } else if (type == "pdfsign") {
                    val intent = Intent(this@AllFileActivity, PdfSignActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("password", pwdEdit.text.toString())
                    intent.putExtra("title", title)
                    intent.putExtra("type", type)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@AllFileActivity, PdfToWordActivity::class.java)
                    intent.putExtra("data", Gson().toJson(bean))
                    intent.putExtra("password", pwdEdit.text.toString())
                    intent.putExtra("type", type)
                    intent.putExtra("title", title)
                    startActivity(intent)
                }
                // finish runs for every branch after a successful probe, whether a screen was
                // started or a result was set.
                finish()

                dlg?.dismiss()
            }
            //密码不正确错误显示
            catch (e: Exception) {
                // A wrong password reveals the inline hint and keeps the dialog open for another
                // try; other errors leave the dialog as it is with no message.
                if (e.message.toString().contains("password")) {
                    hint.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Stores the decoded icon in bitmap and bitmapDrawable for the caller to show, and applies the
     * transformation to the field. Only the latest bitmap is kept for the dismiss listener to
     * recycle.
     */
    private fun creatViewImage(rowImageId: Int, transformationMethod: TransformationMethod, editText: EditText) {
        bitmap = BitmapFactory.decodeResource(resources, rowImageId)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        editText.transformationMethod = transformationMethod
    }

    /**
     * Built and reused the same way as the password dialog, with show() before the custom layout
     * is set; its only control closes it.
     */
    fun showHintDialog() {
        if (hintDialog == null) {
            hintDialog = AlertDialog.Builder(this)
                    .create()
        }
        hintDialog?.show()
        hintDialog?.setCanceledOnTouchOutside(true)
        hintDialog?.setCancelable(true)
        val window = hintDialog?.window!!
        window.setContentView(R.layout.dialog_no_pwd_hint)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        val cancel = window.findViewById<TextView>(R.id.dialog_no_pwd_hint_cancel)
        cancel.setOnClickListener {
            hintDialog?.dismiss()
        }
    }
}
