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
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FilePwdBean
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.itextpdf.text.pdf.PdfReader
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import kotlin.text.Charsets

class FileListActivity : BaseActivity<BasePresent>() {
    //是否是合并文件
    private var isFileMerge = false
    /**
     * When true, a successful 10023 result starts MergeFileActivity or PdfMergeActivity; when
     * false, the path is handed back to the caller through setResult.
     */
    private var isFrish = false;

    //设置密码显示、隐藏
    private var isSelectEye = false

    //搜索结果集
    private var showList: MutableList<FileInForBean> = ArrayList()

    /**
     * type and title are forwarded as "type" and "title" extras, except in the merge branch that
     * returns to the caller, which sends only path and pwd.
     */
    private var type = ""
    private var title = ""

    /**
     * Created on the first showPwdDialog call and reused afterwards; each call replaces its
     * content view and listeners.
     */
    private var dlg: AlertDialog? = null;

    private var hintDialog: AlertDialog? = null;

    /**
     * Set on the eye icon after each toggle; on dismiss its callback is cleared before the bitmap
     * is recycled.
     */
    private var bitmapDrawable: BitmapDrawable? = null;

    /**
     * Recycled and set to null when the password dialog closes; the isRecycled check stops a
     * second dismiss from recycling it twice.
     */
    private var bitmap: Bitmap? = null;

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
    internal fun InsertImageDOM(path: String, pwd: String?, bean: FileInForBean) {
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

    /**
     * Seven FilePwdBean lists and seven FileInForBean lists; the only use visible here is that all
     * of them are emptied in onDestroy.
     */
    private var files: MutableList<FilePwdBean> = ArrayList()
    private var files2: MutableList<FilePwdBean> = ArrayList()
    private var files3: MutableList<FilePwdBean> = ArrayList()
    private var files4: MutableList<FilePwdBean> = ArrayList()
    private var files5: MutableList<FilePwdBean> = ArrayList()
    private var files6: MutableList<FilePwdBean> = ArrayList()
    private var files7: MutableList<FilePwdBean> = ArrayList()
    private var fileInForList: MutableList<FileInForBean> = ArrayList()
    private var fileInForList2: MutableList<FileInForBean> = ArrayList()
    private var fileInForList3: MutableList<FileInForBean> = ArrayList()
    private var fileInForList4: MutableList<FileInForBean> = ArrayList()
    private var fileInForList5: MutableList<FileInForBean> = ArrayList()
    private var fileInForList6: MutableList<FileInForBean> = ArrayList()
    private var fileInForList7: MutableList<FileInForBean> = ArrayList()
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
        // Checking the password is left to onPwdConfirmed, which receives the field, this
        // activity, the bean, the hint view and the clicked view.
        editOk.setOnClickListener(
                View.OnClickListener { onPwdConfirmed(eyeView, this, bean, editHint, it) }
        )
    }
}
