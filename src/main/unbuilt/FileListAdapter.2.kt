/*
 * Binds each FileInForBean of the list to an item_files_list3 row for FileListActivity and decides
 * what a tap on that row does. In selection mode (isFileMerge or isPiLiang), the row's CheckBox
 * and the row click both toggle isCheck. Before a box is ticked, they apply size, VIP and count
 * limits that read title_2, dataNumber and fileNumber from the activity, and every accepted change
 * ends with modifyNumberText. Outside selection mode, a click either feeds the merge flow or picks
 * a target activity from activity.type, often after a trial InsertImageDOM call whose password
 * exception opens showPwdDialog. The flags written here (isCheck, isgundong) live on the beans in
 * the shared list, so the activity sees them through that same list.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat

/**
 * The adapter keeps its own reference to the list it passes to BaseQuickAdapter, so the loop in
 * the checkbox listener scans the very beans the rows show, and it keeps the activity to read mode
 * flags and call dialogs and navigation on it.
 */
class FileListAdapter(private val list: List<FileInForBean>, private val activity: FileListActivity) :
    BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_files_list3, list) {

    /**
     * Runs each time a row is bound. Both listeners are attached anew on every bind and capture
     * this call's item, so a recycled view always acts on the bean it currently shows.
     */
    override fun convert(helper: BaseViewHolder?, item: FileInForBean?) {
        val view: TextView? = helper?.getView(R.id.item_files_list3_name)
        view!!.text = item?.name
        // The name view is marked selected only outside selection mode. In selection mode it
        // starts unselected and becomes selected once the row is ticked.
        if (activity.isFileMerge || activity.isPiLiang) {
            view.isSelected = false
        } else {
            view.isSelected = true
        }

        helper?.setText(R.id.item_files_list3_laizi,"来自："+item?.origin )
        val pic1: CheckBox? = helper?.getView(R.id.item_files_list3_check)
        // The CheckBox visibility and state are set only in selection mode. Its checked state is
        // copied from item.isCheck so that a rebound row shows the stored selection.
        if (activity.isFileMerge || activity.isPiLiang) {
            pic1!!.visibility = View.VISIBLE
            pic1.isChecked = item!!.isCheck
        }

        // The time field is formatted with the pattern yyyy/MM/dd HH:mm, which gives minute
        // precision and no seconds.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
        helper?.setText(R.id.item_files_list3_time, TimeUtils.millis2String(item!!.time, sdf))
        helper?.setText(R.id.item_files_list3_size, MyUtils.FormetFileSize(item!!.size))

        val imageView: ImageView = helper!!.getView(R.id.item_files_list3_image)
        // A file flagged ispwd always shows the pwdpdf drawable. Other files get an icon chosen by
        // FilesImageManager from their extension, with weizhi as the fallback image.
        if (item!!.ispwd) {
            ImageLoadUtils.loadImage(R.drawable.pwdpdf, imageView, R.drawable.weizhi)
        } else {
            ImageLoadUtils.loadImage(
                FilesImageManager.getInstance().getFileImage(activity, MyUtils.getFileType(item?.path), 1),
                imageView,
                R.drawable.weizhi
            )
        }
        // The isPressed test lets only real user taps run the rules below. Programmatic changes,
        // such as the reverts to false inside this listener or the sync at the end of the row
        // click, fire this listener too, but they pass through without effect.
        pic1?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed()) {
                if (isChecked) {
                    // The limit is 100 * 1024 * 1024 = 104,857,600 bytes. A 120 MB file is
                    // rejected and the box is unticked again, unless title_2 is "文档阅读", "ZIP压缩" or
                    // "解压文件", which skip this check.
                    if (FileUtils.getFileLength(item?.path) > 100 * 1024 * 1024 && activity.title_2 != "文档阅读" && activity.title_2 != "ZIP压缩"&& activity.title_2 != "解压文件") {
                        pic1.setChecked(false)
                       activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null,null)
                        return@setOnCheckedChangeListener
                    }
                    // This limit applies only when App.isVip is "1". The 1024L makes the product a
                    // Long, so with Viplimit 50 the bound is 52,428,800 bytes, and larger limits
                    // cannot wrap as Int arithmetic would. The same three titles skip this check
                    // as well.
                    if(App.isVip=="1"&& FileUtils.getFileLength(item?.path) > App.Viplimit * 1024L * 1024&& activity.title_2 != "文档阅读" && activity.title_2 != "ZIP压缩"&& activity.title_2 != "解压文件"){
                        pic1.setChecked(false)
                        activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null,null)
                        return@setOnCheckedChangeListener
                    }
                    // mySize is read before item.isCheck is updated at the end of the listener, so
                    // it is the count as it stood before this tap.
                    val mySize = activity.dataNumber
                    // When VipPiLiang is 0 and the title is not "ZIP压缩", a second tick is refused
                    // and handed to showPiLiangHintDialog2 instead of being added to the
                    // selection.
                    if (App.VipPiLiang==0&&activity.title_2 != "ZIP压缩") {
                        if (mySize > 0) {
                            var data = FileInForBean()
                            // Walks the whole list and keeps the last bean whose isCheck is true.
                            // If none is checked, the fresh empty FileInForBean created above is
                            // what goes to PiLiangClickListener.
                            for (j in list.indices) {
                                if (list!!.get(j).isCheck) {
                                    data = list!!.get(j)
                                }
                            }
                            val listener = PiLiangClickListener(activity, data)
                            pic1.isChecked = false
                            activity.showPiLiangHintDialog2("批量转换", listener)
                            return@setOnCheckedChangeListener
                        }

                    } else {
                        // The same-name check runs only for "ZIP压缩". For every other title, this
                        // branch goes straight to the count cap.
                        if (activity.cheSelectFileName(item!!.name)&& activity.title_2 == "ZIP压缩") {
                            pic1.isChecked = false
                            MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                            return@setOnCheckedChangeListener
                        }else{
                            // The cap is inclusive. With fileNumber 9 and 9 files already ticked,
                            // the tenth tick is reverted and the toast shows the number 9.
                            if (mySize >=activity.fileNumber ) {
                                pic1.isChecked = false
                                MyToastUtils.showToast("最多可以选择${activity.fileNumber}份文件!")
                                return@setOnCheckedChangeListener
                            }
                        }
                    }
                    // Only an accepted tick reaches here. It marks the name view selected and sets
                    // isgundong. Unticking skips every check above and just clears isCheck below.
                    view.isSelected = true
                    item?.isgundong=true
                }
                item?.isCheck = isChecked
                activity.modifyNumberText(activity.dataNumber)
            }
        }
        // The row click repeats the two size limits first, so a file that is too large is refused
        // before any mode is consulted, whether or not selection mode is on.
        helper!!.itemView.setOnClickListener {
            if (FileUtils.getFileLength(item?.path) > 100 * 1024 * 1024 && activity.title_2 != "文档阅读" && activity.title_2 != "ZIP压缩"&& activity.title_2 != "解压文件") {
                activity.dismissDialog()
                activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null,null)
                return@setOnClickListener
            }
            if(App.isVip=="1"&& FileUtils.getFileLength(item?.path) > App.Viplimit * 1024L * 1024&& activity.title_2 != "文档阅读" && activity.title_2 != "ZIP压缩"&& activity.title_2 != "解压文件"){
                activity.showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null,null)
                return@setOnClickListener
            }
            // In selection mode, a click on the row toggles the same isCheck that the CheckBox
            // controls. The limits are applied only when the click would tick the row; a click
            // that unticks it is always allowed.
            if (activity.isFileMerge || activity.isPiLiang) {
                if (!item!!.isCheck) {
                    val mySize = activity.dataNumber
                    // Unlike the checkbox path, this branch shows no showPiLiangHintDialog2. With
                    // at least one file selected, an isVip "1" user gets a centred toast;
                    // otherwise the count cap below decides.
                    if (App.VipPiLiang==0&&activity.title_2 != "ZIP压缩") {
                        if (mySize > 0) {
                            if(App.isVip=="1"){
                                MyToastUtils.showToastCenter("您好，您开通的会员暂不支持批量转换功能。")
                                return@setOnClickListener
                            }
                        }
                        if (mySize >= activity.fileNumber ) {
                            MyToastUtils.showToast("最多可以选择${activity.fileNumber}份文件!")
                            return@setOnClickListener
                        }
                    }else{
                        if (activity.cheSelectFileName(item!!.name)&& activity.title_2 == "ZIP压缩") {
                            MyToastUtils.showToast("你好，暂不支持同名文件多选~")
                            return@setOnClickListener
                        }else{
                            if (mySize >= activity.fileNumber ) {
                                MyToastUtils.showToast("最多可以选择${activity.fileNumber}份文件!")
                                return@setOnClickListener
                            }
                        }
                    }
                    view.isSelected = true
                    item?.isgundong=true
                }
                // Toggles the bean and then pushes the new value into the CheckBox. Because that
                // change is not pressed, the checkbox listener ignores it and does not run its
                // limits a second time.
                item?.isCheck = !item.isCheck
                pic1!!.isChecked = item!!.isCheck
                activity.modifyNumberText(activity.dataNumber)
                return@setOnClickListener
            }
            // InsertImageDOM runs before any navigation. If it throws an exception whose message
            // contains "password", the file is treated as encrypted and the password dialog opens
            // instead. When the exception does not mention a password, an error toast is shown.
            // isFrish decides between opening PdfMergeActivity and returning the path to
            // the caller with RESULT_OK.
            if (activity.isMerge) {
                try {
                    activity.InsertImageDOM(item?.path, "",item)
                    if (activity.isFrish) {
                        val intent = Intent(activity, PdfMergeActivity::class.java)
                        intent.putExtra("type", activity.type)
                        intent.putExtra("title", activity.title_2)
                        intent.putExtra("path", item?.path)
                        intent.putExtra("pwd", "")
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.putExtra("path", item?.path)
                        intent.putExtra("pwd", "")
                        activity.setResult(Activity.RESULT_OK, intent)
                    }
                    activity.finish()
                } catch (e: Exception) {
                    if (e.message.toString().contains("password")) {
                        activity.showPwdDialog(item)
                    } else {
                        activity.dismissDialog()
                        MyToastUtils.showToast("文件无法识别!")
                    }
                }
                return@setOnClickListener
            }
            // The branches below all read activity.type. The PDF-based types try InsertImageDOM
            // before starting their screen, so a failure there stops navigation. The Word, PPT,
            // Excel, video, CAD and pack types start their screen directly.
            if (activity.type == "fileread") {
                val fileType = MyUtils.getFileType(item?.path)
                // The extension is upper-cased before the test, so "pdf" and "Pdf" both take the
                // PDF route. The path and an empty password go to TbsWebviewActivity under "path"
                // and "password".
                if (fileType.toUpperCase().contains("PDF")) {
                    try {
                        activity.InsertImageDOM(item?.path, "", item)
                        val intent = Intent(activity, TbsWebviewActivity::class.java)
                        intent.putExtra("path", item?.path)
                        intent.putExtra("password", "")
                        intent.putExtra("title", activity.title_2)
                        activity.startActivity(intent)
                        activity.finish()
                    } catch (e: Exception) {
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        }
                    }
                } else {
                    val intent = Intent(activity, TbsWebviewActivity::class.java)
                    intent.putExtra("path", item?.path)
                    intent.putExtra("password", "")
                    intent.putExtra("title", activity.title_2)
                    activity.startActivity(intent)
                    activity.finish()
                }
            } else {
                // For these three PDF types, the whole bean is sent as Gson JSON under "data",
                // together with an empty password. The receiving screen rebuilds the FileInForBean
                // from that JSON.
                if (activity.type == "pdftoimage" || activity.type == "pdfgetimage" || activity.type == "pdfrotate") {//pdf转图片
                    try {
                        activity.InsertImageDOM(item?.path, "",item)
                        val intent = Intent(activity, PdfToImageActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("password", "")
                        intent.putExtra("type", activity.type)
                        intent.putExtra("title", activity.title_2)
                        activity.startActivity(intent)
                        activity.finish()
                    } catch (e: Exception) {
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        }
                    }
                } else if (activity.type == "wordtoimage" || activity.type == "ppttoimage" || activity.type == "exceltoimage") {
                    val intent = Intent(activity, PdfToImageActivity::class.java)
                    intent.putExtra("data", Gson().toJson(item))
                    intent.putExtra("password", "")
                    intent.putExtra("type", activity.type)
                    intent.putExtra("title", activity.title_2)
                    activity.startActivity(intent)
                    activity.finish()
                } else if (activity.type == "pdfcompress") {

                    try {
                        activity.InsertImageDOM(item?.path, "",item)
                        val intent = Intent(activity, PdfCompressActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("password", "")
                        intent.putExtra("title", activity.title_2)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                        activity.finish()
                    } catch (e: Exception) {
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        }
                    }
                } else if (activity.type == "videocompress"||activity.type == "wordcompress"||activity.type == "pptcompress") {
                    val intent = Intent(activity, PdfCompressActivity::class.java)
                    intent.putExtra("data", Gson().toJson(item))
                    intent.putExtra("password", "")
                    intent.putExtra("type", activity.type)
                    intent.putExtra("title", activity.title_2)
                    activity.startActivity(intent)
                    activity.finish()
                } else if (activity.type == "pdfsign") {
                    // dismissDialog runs on both the success path and the failure path, so any
                    // progress dialog the activity is showing is closed before leaving or before
                    // the password prompt appears.
                    try {
                        activity.InsertImageDOM(item?.path, "",item)
                        val intent = Intent(activity, PdfSignActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("password", "")
                        intent.putExtra("title", activity.title_2)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        }
                    }
                } else if (activity.type == "pdfsplit") {
                    try {
                        // The test rejects only page counts 0 and 1. A number of -1, or anything
                        // below 2 that is negative, passes through. The test is repeated after
                        // InsertImageDOM, which is passed item, so a number set during that call
                        // is checked again.
                        if(item!!.number<2&&item!!.number>-1){
                            MyToastUtils.showToast("文档页数少于2页,不能进行拆分！")
                            return@setOnClickListener
                        }
                        activity.InsertImageDOM(item?.path, "",item)
                        if(item!!.number<2&&item!!.number>-1){
                            MyToastUtils.showToast("文档页数少于2页,不能进行拆分！")
                            return@setOnClickListener
                        }
                        val intent = Intent(activity, PdfSplitActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("password", "")
                        intent.putExtra("title", activity.title_2)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                        activity.finish()
                    } catch (e: Exception) {

                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        }
                    }
                } else if (activity.type == "pdfdecode") {
                    // Decode does not navigate at all. On success it shows the activity's hint
                    // dialog, and an exception mentioning a password opens the password dialog for
                    // this item.
                    try {
                        activity.InsertImageDOM(item?.path, "",item)
                        activity.showHintDialog()
                    } catch (e: Exception) {
                        if (e.message.toString().contains("password")) {
                            activity.showPwdDialog(item)
                        }
                    }
                } else if (activity.type == "pdfcode") {
                    // Encryption passes the raw path under "data", not JSON. A file whose trial
                    // call throws a password exception gets only a toast here, because it is
                    // already encrypted.
                    try {
                        activity.InsertImageDOM(item?.path, "",item)
                        val intent = Intent(activity, PDFencryptionActivity::class.java)
                        intent.putExtra("data", item?.path)
                        intent.putExtra("password", "")
                        intent.putExtra("title", activity.title_2)
                        intent.putExtra("type", activity.type)
                        activity.startActivity(intent)
                        activity.dismissDialog()
                        activity.finish()
                    } catch (e: Exception) {//移除转换轮对话框并提示错误
                        activity.dismissDialog()
                        if (e.message.toString().contains("password")) {
                            MyToastUtils.showToast("该文件已加密")
                        }
                    }
                } else if (activity.type == "cadtoimage" || activity.type == "cadversion") {//CAD转图片
                    val intent = Intent(activity, CadToImageActivity::class.java)
                    intent.putExtra("data", Gson().toJson(item))
                    intent.putExtra("password", "")
                    intent.putExtra("type", activity.type)
                    intent.putExtra("title", activity.title_2)
                    activity.startActivity(intent)
                    activity.finish()
                }  else if (activity.type == "filepack") {
                    val intent = Intent(activity, ZipFileActivity::class.java)
                    intent.putExtra("data", Gson().toJson(item))
                    intent.putExtra("title", activity.title_2)
                    intent.putExtra("type", activity.type)
                    activity.startActivity(intent)
                    activity.finish()
                }
                else {
                    // Every type not matched above ends here. PDFs get the InsertImageDOM trial
                    // and a toast for unrecognised files, while any other file type goes to
                    // PdfToWordActivity directly.
                    val fileType = MyUtils.getFileType(item?.path)
                    if (fileType.toUpperCase().contains("PDF")) {
                        try {
                            activity.InsertImageDOM(item?.path, "",item)
                            val intent = Intent(activity, PdfToWordActivity::class.java)
                            intent.putExtra("data", Gson().toJson(item))
                            intent.putExtra("password", "")
                            intent.putExtra("type", activity.type)
                            intent.putExtra("title", activity.title_2)
                            activity.startActivity(intent)
                            activity.finish()
                        } catch (e: Exception) {
                            if (e.message.toString().contains("password")) {
                                activity.showPwdDialog(item)
                            } else {
                                MyToastUtils.showToast("文件无法识别!")
                            }
                        }

                    } else {
                        // Only the "解压文件" title asks FilesImageManager.isNoUnZip about the
                        // extension, and it stops with a toast when that call returns true.
                        if(activity.title_2=="解压文件"){
                            var uu = FilesImageManager.getInstance().isNoUnZip(MyUtils.getFileType(item?.path))
                            if(uu){
                                MyToastUtils.showToast("该文件不支持解压!")
                                return@setOnClickListener
                            }
                        }
                        val intent = Intent(activity, PdfToWordActivity::class.java)
                        intent.putExtra("data", Gson().toJson(item))
                        intent.putExtra("type", activity.type)
                        intent.putExtra("password", "")
                        intent.putExtra("title", activity.title_2)
                        activity.startActivity(intent)
                        // For "解压文件" the list activity is not finished, so it stays on the back
                        // stack beneath PdfToWordActivity. Every other title closes it after the
                        // start.
                        if(activity.title_2!="解压文件"){
                            activity.finish()
                        }
                    }
                }
            }
        }
    }


}
