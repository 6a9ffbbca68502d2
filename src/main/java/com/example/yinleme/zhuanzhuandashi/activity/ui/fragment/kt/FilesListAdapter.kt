/*
 * Binds each file record to one row of a files list. It works out the local name of the record's
 * result file, then shows that name, the creation time, the size, an unread marker and a type
 * icon, and wires delete, rename, share and preview. Every action goes through the owning
 * fragment, which holds the dialogs, the permission list, the preference store and the
 * file-existence check. Rename, share and preview first need storage access: all-files access on
 * Android 11 and later, READ_EXTERNAL_STORAGE before that. A click without that access only asks
 * for it and then stops. The local name worked out during binding is captured by every listener,
 * so each action works on the same file the row shows.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageYuLanActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.io.File
import java.text.SimpleDateFormat

/**
 * 文件列表：删除、重命名、分享、预览
 * 显示大小、时间
 * */
class FilesListAdapter(var fragment: FilesFragment, list: List<FilesListBean.Data.mData>) :
    BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_files_list1, list) {
    /**
     * Runs each time the base adapter binds or rebinds a row, so it also sets up recycled views.
     * For wpsocr records it changes the item itself, rewriting new_file_name and new_file_size.
     */
    override fun convert(helper: BaseViewHolder?, item: FilesListBean.Data.mData?) {
        var swipe = helper?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)
        var delete = helper?.getView<Button>(R.id.item_files_list1_delete)
        var reName = helper?.getView<Button>(R.id.item_files_list1_gaiming)
        var filesName = helper?.getView<TextView>(R.id.item_files_list1_name)
        // Selecting the name view lets a TextView that is set to marquee scroll a long name.
        filesName?.isSelected = true
        //如果是wpsOcr  转换后要改变后缀为docx
        if (item?.handle_type == "wpsocr") {
            // Swaps the last extension for ".docx", for example "scan.pdf" becomes "scan.docx". A
            // name that already ends in ".docx" stays the same, so rebinding is harmless. A name
            // without a dot gets ".docx" added.
            item?.new_file_name =
                item?.new_file_name?.substringBeforeLast(".") + ".docx"
            // The size shown for wpsocr rows is read from the converted file in the download
            // folder, not taken from the record.
            var filePath = "${App.APP_DOWN_PATH}${item?.new_file_name}"
            var file = File(filePath)
            item?.new_file_size = MyUtils.getFileSize(file)
        }
        //去掉后缀名
        var new_file_name = item?.new_file_name
        // Strips only the last extension. For example, "a.b.pdf" gives "a.b", and a name with no
        // dot is kept whole.
        val old_new = if (new_file_name!!.contains(".")) {
            new_file_name.substring(0, new_file_name.lastIndexOf("."))
        } else {
            new_file_name
        }
        //获取后缀名
        val fileType = MyUtils.getFileType(new_file_name)
        //本地文件名为 名称_id_时间.后缀，本地不存在时用原文件名
        new_file_name = "${old_new}_${item?.id}_${item?.createtime.toString()}.${fileType}"
        // Example: name "report.pdf", id 12 and createtime 1700000000 give
        // "report_12_1700000000.pdf". If no file with that name exists in the download folder, the
        // plain server name "report.pdf" is used, whether or not that file exists.
        if (!File(App.APP_DOWN_PATH + new_file_name).exists()) {
            // new_file_name is a var captured by the listeners below, so they all see this final
            // value.
            new_file_name = item?.new_file_name!!
        }

        // The text shown is the full local name, extension included, not the stripped old_new.
        filesName?.text = new_file_name

        //时间
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // createtime is in seconds and is multiplied by 1000 for milliseconds. For example,
        // 1700000000 becomes 1700000000000 ms, formatted in the device's default time zone.
        val s = TimeUtils.millis2String(item?.createtime!!.toLong() * 1000, format)
        helper?.setText(R.id.item_files_list1_time, s.toString())

        //大小
        helper?.setText(R.id.item_files_list1_size, MyUtils.FormetFileSize(item?.new_file_size!!))
        //阅读
        val read_view = helper?.getView<View>(R.id.item_files_list1_read_view)
        // Only isread == 0 shows the unread marker. Both branches set visibility so that a
        // recycled row does not keep the previous item's state.
        if (item?.isread == 0) {
            read_view?.visibility = View.VISIBLE
        } else {
            read_view?.visibility = View.GONE
        }

        //删除
        delete?.setOnClickListener {
            // The swipe menu is closed before the dialog opens. layoutPosition is read at click
            // time, so it reflects the row's current place in the list rather than its place at
            // bind time.
            swipe?.quickClose()
            // The fragment gets the record id, the row position and the local file name that the
            // row displays.
            fragment.showDelDialog(item?.id, helper?.layoutPosition!!, new_file_name)
        }
        //改名
        reName?.setOnClickListener {
            // Permission gate. The same block guards share and preview below. Rename goes ahead
            // only once storage access is held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        //权限判断
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // The package URI opens the settings page for this app directly,
                            // rather than the general list of apps.
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                val format =
                                    String.format("package:%s", fragment.mainActivity!!.packageName)
                                intent.data = Uri.parse(format)

                                // The result comes back to the fragment's onActivityResult with
                                // request code 30003. This click does not retry afterwards, so the
                                // user has to tap again.
                                fragment.startActivityForResult(intent, 30003)
                            }
                        }

                    } catch (e: Exception) {
                        // Any failure to open the settings screen is only logged, and the click
                        // still ends at the return below.
                        MyLogUtils.testLog("requestPermission Exception: " + e.message)
                    }
                    return@setOnClickListener
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        fragment.mainActivity!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Before Android 11, the runtime request is made only while the preference
                    // flag is unset. After the first request, taps without permission return
                    // silently.
                    if (!fragment.spUtils.getBoolean("isCheckPermissions", false)) {
                        MyUtils.requestPermissions(fragment.mainActivity!!, fragment.permissions)
                        fragment.spUtils.put("isCheckPermissions", true)
                    }
                    return@setOnClickListener
                }
            }
            swipe?.quickClose()
            // The rename dialog is keyed by file_key, which must be non-null. Otherwise the !!
            // throws.
            fragment.showReNameDialog(item?.file_key!!, helper?.layoutPosition!!)
        }

        //分享
        val fenxiang = helper?.getView<ImageView>(R.id.item_files_list1_fenxiang)
        // The share button is hidden only when the local file is missing and status is "5". A
        // missing file with any other status keeps the button, which then shares the download
        // link.
        if (!fragment.checkFileExists(new_file_name) && item?.status == "5") {
            fenxiang?.visibility = View.GONE
        } else {
            fenxiang?.visibility = View.VISIBLE
        }
        fenxiang?.setOnClickListener {
            //权限判断
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Same storage-access gate as rename. Sharing starts only once access is held.
                if (!Environment.isExternalStorageManager()) {
                    try {
                        //权限判断
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                val format =
                                    String.format("package:%s", fragment.mainActivity!!.packageName)
                                intent.data = Uri.parse(format)

                                fragment.startActivityForResult(intent, 30003)
                            }
                        }
                    } catch (e: Exception) {
                        MyLogUtils.testLog("requestPermission Exception: " + e.message)
                    }
                    return@setOnClickListener
                }

            } else {
                if (ContextCompat.checkSelfPermission(
                        fragment.mainActivity!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!fragment.spUtils.getBoolean("isCheckPermissions", false)) {
                        MyUtils.requestPermissions(fragment.mainActivity!!, fragment.permissions)
                        fragment.spUtils.put("isCheckPermissions", true)
                    }
                    return@setOnClickListener
                }
            }
            // With a local copy, the file itself is attached as a stream. Without one, the
            // download URL is sent as text.
            if (fragment.checkFileExists(new_file_name)) {
                val fileType = MyUtils.getFileType(item?.new_file_name)
                var tmpfiles =
                    if (FilesImageManager.image.uppercase().contains(fileType.uppercase())) {
                        val isScread = File("${App.APP_DOWN_PATH}${new_file_name}").exists()
                        if (isScread) {
                            "${App.APP_DOWN_PATH}${new_file_name}"
                        } else {
                            "${MyUtils.getSaveImagePath()}${new_file_name}"
                        }
                    } else {
                        "${App.APP_DOWN_PATH}${new_file_name}"
                    }

                val intent = Intent(Intent.ACTION_SEND)
                // This package name is the activity's own. The FileProvider authority
                // "<package>.fileprovider" has to match a provider declared in the manifest, or
                // getUriForFile throws.
                val packageInfo =
                    fragment.activity!!.packageManager.getPackageInfo(
                        fragment.activity!!.packageName,
                        0
                    )
                val packageName = packageInfo.packageName
                //7.0及以上使用FileProvider
                val contentUri: Uri?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(
                        fragment.activity!!, packageName + ".fileprovider",
                        File(tmpfiles)
                    )
                } else {
                    contentUri = Uri.fromFile(File(tmpfiles))
                }
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // The MIME type comes from FilesImageManager, based on the server file name.
                val type1 = FilesImageManager.getInstance().getType(item?.new_file_name)
                intent.setType(type1)
                fragment.startActivity(Intent.createChooser(intent, "分享${new_file_name}到"))
                // The share is reported by server file name right after the chooser starts,
                // without waiting for what the user picks.
                fragment.upTackPart(item?.new_file_name!!)
            } else {
                // downloadurl is put in EXTRA_TEXT unchecked, so a null URL makes the share carry
                // no text.
                var downloadurl = item?.downloadurl
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, downloadurl)
                intent.setType("text/plain")
                fragment.startActivity(Intent.createChooser(intent, "分享到"))
                fragment.upTackPart(item?.new_file_name!!)
            }
        }


        //预览
        helper?.getView<LinearLayout>(R.id.item_files_list1_layout)?.setOnClickListener {
            // Same storage-access gate. Preview and marking as read happen only after it passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        //权限判断
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                val format =
                                    String.format("package:%s", fragment.mainActivity!!.packageName)
                                intent.data = Uri.parse(format)

                                fragment.startActivityForResult(intent, 30003)
                            }
                        }

                    } catch (e: Exception) {
                        MyLogUtils.testLog("requestPermission Exception: " + e.message)
                    }
                    return@setOnClickListener
                }

            } else {
                if (ContextCompat.checkSelfPermission(
                        fragment.mainActivity!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!fragment.spUtils.getBoolean("isCheckPermissions", false)) {
                        MyUtils.requestPermissions(fragment.mainActivity!!, fragment.permissions)
                        fragment.spUtils.put("isCheckPermissions", true)
                    }
                    return@setOnClickListener
                }
            }
            //读取设置已读
            if (item?.isread == 0) {
                // Marking as read is handed to the fragment with file_key and the current
                // position. The item's isread is not changed here.
                fragment.readFile(item?.file_key, helper?.layoutPosition!!)
            }

            // Archive branch: taken when the extension is in the yasuo list and isNoYulan2 accepts
            // the handle type. The archive is extracted and its folder opened with gotoCad.
            if (FilesImageManager.yasuo.uppercase()
                    .contains(MyUtils.getFileType(item?.new_file_name).uppercase())
                && FilesImageManager.getInstance().isNoYulan2(item?.handle_type)
            ) {
                // The extract folder is the local name without its last extension. For example,
                // "out_5_1700.zip" extracts into "out_5_1700" inside the download folder.
                var lastIndexOf = new_file_name.substring(0, new_file_name.lastIndexOf("."));
                val unzipFilePathStr = "${App.APP_DOWN_PATH}${lastIndexOf}"
                val unzipFilePath = File(unzipFilePathStr)
                val zipPath = "${App.APP_DOWN_PATH}${new_file_name}"
                val zipFile = File(zipPath)
                if (fragment.checkFileExists(new_file_name)) {
                    // An existing folder is reused without extracting again. A plain file with
                    // that name is deleted first, so the extraction can create the folder.
                    if (unzipFilePath.exists() && unzipFilePath.isDirectory()) {
                        fragment.gotoCad(unzipFilePathStr)
                    } else {
                        if (unzipFilePath.exists()) {
                            unzipFilePath.delete()
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From Android 7.0, unZipFiles runs inside try. On failure the user
                            // sees an error toast and gotoCad is not called.
                            try {
                                MyUtils.unZipFiles(zipFile, unzipFilePathStr)
                                MyToastUtils.showToast("解压成功!")
                                fragment.gotoCad(unzipFilePathStr)
                            } catch (e: Exception) {
                                MyToastUtils.showToast("解压失败!")
                            }
                        } else {
                            // Before Android 7.0, upZipFile runs outside any try, so its
                            // exceptions are not caught here.
                            MyUtils.upZipFile(File(zipPath), unzipFilePathStr)
                            MyToastUtils.showToast("解压成功!")
                            fragment.gotoCad(unzipFilePathStr)
                        }

                    }
                } else {
                    // If the archive is gone but an earlier extraction folder exists, that folder
                    // is still opened.
                    if (unzipFilePath.exists()) {
                        fragment.gotoCad(unzipFilePathStr)
                    } else {
                        MyToastUtils.showToast("本地文件不存在!")
                    }
                }
            } else {
                if (fragment.checkFileExists(new_file_name)) {
                    //判断文件类型
                    val fileType = MyUtils.getFileType(App.APP_DOWN_PATH + new_file_name)
                    if (fileType.uppercase().contains("PDF")) {
                        var pwd = ""
                        try {
                            MyLogUtils.testLog("进来了PDF1：${App.APP_DOWN_PATH}${new_file_name}")
                            // InsertImageDOM is called with an empty password before the viewer
                            // opens. If it throws, the viewer is not started.
                            fragment.InsertImageDOM(App.APP_DOWN_PATH
                                + new_file_name, pwd)
                            MyLogUtils.testLog("进来了PDF2：${App.APP_DOWN_PATH}${new_file_name}")
                            val tbsWebview =
                                Intent(fragment.activity!!, TbsWebviewActivity::class.java)
                            tbsWebview.putExtra("path", App.APP_DOWN_PATH + new_file_name)
                            tbsWebview.putExtra("password", pwd)
                            tbsWebview.putExtra("title", "文件库")
                            fragment.startActivity(tbsWebview)
                        } catch (e: Exception) {
                            //加密的PDF需要输入密码
                            if (e.message.toString().contains("password")) {
                                // Only an exception whose message contains "password" opens the
                                // password dialog. Any other failure is logged and shown as a toast.
                                fragment.showPwdDialog(App.APP_DOWN_PATH + new_file_name)
                            } else {
                                MyLogUtils.testLog("PDF preview Exception: " + e.message)
                                MyToastUtils.showToast("文件无法识别!")
                            }

                        }
                    } else if (FilesImageManager.getInstance()
                            .isYulanType(MyUtils.getFileType(item?.new_file_name))
                    ) {
                        // Other previewable types open in TbsWebviewActivity directly, without the
                        // password probe.
                        var pwd = ""
                        val tbsWebview =
                            Intent(fragment.activity!!, TbsWebviewActivity::class.java)
                        tbsWebview.putExtra("path", App.APP_DOWN_PATH + new_file_name)
                        tbsWebview.putExtra("password", pwd)
                        tbsWebview.putExtra("title", "文件库")
                        fragment.startActivity(tbsWebview)
                    } else if ("zip".uppercase()
                            .contains(MyUtils.getFileType(item?.new_file_name).uppercase())
                        && (item?.handle_type == "pdf2jpg" || item?.handle_type == "pdf2img" || item?.handle_type == "pdfextractimage" || item?.handle_type == "extractimage" || item?.handle_type == "word2img" || item?.handle_type == "ppt2img" || item?.handle_type == "excel2img")
                    ) {
                        // Reached when "ZIP" contains the uppercased type, for example "zip", and
                        // the handle type is one of the listed to-image conversions. The archive
                        // then opens in ImageYuLanActivity.
                        var pwd = ""
                        val tbsWebview = Intent(fragment.activity!!, ImageYuLanActivity::class.java)
                        tbsWebview.putExtra("path", App.APP_DOWN_PATH + new_file_name)
                        tbsWebview.putExtra("password", pwd)
                        tbsWebview.putExtra("title", "预览图片")
                        fragment.startActivity(tbsWebview)
                    } else if (FilesImageManager.image.uppercase()
                            .contains(MyUtils.getFileType(item?.new_file_name).uppercase())
                    ) {
                        // Local images are shown from the remote fileurl, not from the downloaded
                        // copy.
                        fragment.showImageDialog(item?.fileurl)
                    } else if (".dwg".contains(MyUtils.getFileType(item?.new_file_name))
                        || ".dxf".contains(MyUtils.getFileType(item?.new_file_name))
                    ) {
                        // A type matches when ".dwg" or ".dxf" contains it. Such files are handed
                        // to MyUtils.openFile instead of an in-app viewer.
                        MyUtils.openFile(
                            fragment.activity,
                            File(App.APP_DOWN_PATH + new_file_name)
                        )
                    } else {
                        // Any local file that no earlier branch matched ends here, with a "not
                        // supported" toast.
                        MyToastUtils.showToast("该文件不支持预览!");
                    }
                } else {
                    //判断文件类型  拿image集合
                    if (FilesImageManager.image.uppercase()
                            .contains(MyUtils.getFileType(item?.new_file_name).uppercase())
                    ) {
                        // 没有下载网络看图
                        if (item?.status != "5") {
                            // Without a local copy, only images can be previewed, from fileurl,
                            // and only when status is not "5".
                            fragment.showImageDialog(item?.fileurl)
                        } else {
                            MyToastUtils.showToast("本地文件不存在!");
                        }
                    } else {
                        // Non-image records with no local file get the "local file does not exist"
                        // toast and nothing opens.
                        MyToastUtils.showToast("本地文件不存在!");
                    }
                }
            }
        }
        //设置图标
        helper?.getView<ImageView>(R.id.item_files_list1_image)
            ?.setImageDrawable(
                FilesImageManager.getInstance()
                    .getFileImage(
                        fragment.activity,
                        MyUtils.getFileType(item?.new_file_name),
                        fragment.moshi
                    )
            )
    }

}
