/*
 * Routes a file picked from a list to the screen for the current feature, chosen by the type
 * string, and deals with password-protected PDFs on the way. getToIntent is the entry point. For
 * PDF-based features it first calls InsertImageDOM with an empty password, and an exception whose
 * message mentions "password" leads to showPwdDialog instead of moving on. onPasswordConfirmed
 * repeats that call with the typed password and, on success, either forwards to the feature screen
 * or, in merge mode, hands the path and password on. getFileNumber counts the list entries that
 * match both the type's extensions and the search box text.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import java.util.Locale

class FileListActivity : BaseActivity<BasePresent>() {
    /**
     * Passed unchanged as the "title" extra to every screen that is opened. In the non-PDF
     * fallback it also decides whether the extract-files check applies and whether this activity
     * stays open.
     */
    private var title: String = ""

    /**
     * Set together by creatViewImage: bitmap holds the decoded resource and bitmapDrawable wraps
     * it with this activity's resources.
     */
    private var bitmapDrawable: BitmapDrawable? = null

    private var bitmap: Bitmap? = null

    /**
     * Read only in merge mode after a correct password. True starts PdfMergeActivity; false
     * returns the path and password to the caller as a result.
     */
    private var isFrish: Boolean = false

    /**
     * Dismissed by onPasswordConfirmed after a correct password, if it is not null.
     */
    private var dlg: AlertDialog?=null

    /**
     * Feature key compared against fixed strings in getToIntent and onPasswordConfirmed to pick
     * the target screen. getFileNumber also passes it to FilesImageManager.getEndName to get the
     * extension list.
     */
    private var type: String = ""
    /**
     * When true, a correct password skips the per-type routing in onPasswordConfirmed.
     */
    private var isMerge = false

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
                        // Any other failure therefore only closes the dialog and leaves the list
                        // on screen.
                        if (e.message.toString().contains("password")) {
                          showPwdDialog(bean)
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

}
