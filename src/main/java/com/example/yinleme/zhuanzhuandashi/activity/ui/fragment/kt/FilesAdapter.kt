/*
 * Binds each file record from the server list to an item_files_list2 row and decides what a tap on
 * that row opens. convert first resolves a local file name. It prefers the downloaded name with an
 * id and createtime suffix when that file exists under App.APP_DOWN_PATH, and otherwise uses the
 * server name. It then fills the name, time, size, icon and unread marker and installs a click
 * listener. The listener checks storage permission, reports unread items through
 * fragment.readFile, then routes by file type and handle_type to extraction, a viewer activity, an
 * image dialog or a toast. Opening files, showing dialogs and permission state are all handed to
 * the FilesFragment passed in.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import java.io.File
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

class FilesAdapter(
    private val fragment: FilesFragment,
    data: List<FilesListBean.Data.mData>
) : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_files_list2, data) {

    /**
     * item, its new_file_name, createtime and new_file_size must be non-null, because the !!
     * operators below throw on the first null.
     */
    override fun convert(holder: BaseViewHolder?, item: FilesListBean.Data.mData?) {
        val temp_name = holder?.getView<TextView>(R.id.item_files_list2_name)
        // Selecting the name view lets a marquee-ellipsized TextView scroll, if the layout sets
        // marquee.
        temp_name?.isSelected = true
        // The resolved name is held in a reference cell so the click listener created below reads
        // the same final value chosen here.
        val filename = Ref.ObjectRef<String?>().apply {
            element = item?.new_file_name!!
        }
        // A server name without a dot is used whole as the base name.
        val basename = filename.element!!.substringBeforeLast(".")

        val fileType = MyUtils.getFileType(filename.element)
        // For example, base report, id 12, createtime 1600000000 and type pdf give
        // report_12_1600000000.pdf.
        filename.element = "${basename}_${item?.id}_${item?.createtime}.${fileType}"

        // When the suffixed download is not on disk, the bare server name is used instead, both
        // for display and for every path built in the listener.
        if (!(File(App.APP_DOWN_PATH + filename.element).exists())) {
            filename.element = item?.new_file_name!!
        }
        temp_name?.text = filename.element

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // createtime is in seconds, so it is multiplied by 1000 to get milliseconds: 1600000000
        // becomes 1600000000000.
        val time = TimeUtils.millis2String(
            item?.createtime!! * 1000,
            format
        )
        holder?.setText(
            R.id.item_files_list2_time,
            time
        )
        holder?.setText(
            R.id.item_files_list2_size,
            MyUtils.FormetFileSize(item?.new_file_size!!)
        )
        // The icon comes from the type of the server name, not the resolved local name, and also
        // depends on fragment.moshi.
        holder?.getView<ImageView>(R.id.item_files_list2_image)?.setImageDrawable(
            FilesImageManager.getInstance().getFileImage(
                fragment.activity,
                MyUtils.getFileType(item?.new_file_name),
                fragment.moshi
            )
        )

        val btn = holder?.getView<View>(R.id.item_files_list2_read_view)
        // Only isread == 0 shows the unread marker; any other value hides it, which also resets
        // recycled rows.
        if (item?.isread == 0) {
            btn?.visibility = View.VISIBLE
        } else {
            btn?.visibility = View.GONE
        }

        holder?.itemView?.setOnClickListener {
            // On Android 11 and later, opening needs all-files access. Without it, the system
            // settings page for this package opens with request code 30003.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    try {
                        if (Build.VERSION.SDK_INT >= 30) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                                intent.data =
                                    Uri.parse(String.format("package:%s", fragment.mainActivity!!.packageName))
                                fragment.startActivityForResult(intent, 30003)
                            }
                        }
                    } catch (e: Exception) {
                        MyLogUtils.testLog("requestPermission Exception: " + e.message)
                    }
                    // The tap ends here whether or not the settings page opened, so the user must
                    // tap again after granting access.
                    return@setOnClickListener
                }
            } else {
                // Below Android 11, the permission request is made only once, guarded by the
                // isCheckPermissions flag. Later taps while still denied return with no prompt and
                // no message.
                if (ContextCompat.checkSelfPermission(
                        fragment.mainActivity!!,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!fragment.spUtils.getBoolean("isCheckPermissions", false)) {
                        MyUtils.requestPermissions(fragment.mainActivity!!, fragment.permissions)
                        fragment.spUtils.put("isCheckPermissions", true)
                    }
                    return@setOnClickListener
                }
            }

            // Unread items are reported with their file_key and current row position, and the same
            // tap then goes on to open the file.
            if (item != null) {
                if (item.isread == 0) {
                    val file_key = item.file_key
                    val layoutPosition = holder?.layoutPosition!!
                    fragment.readFile(file_key, layoutPosition)
                }
            }
            
            // This is the archive branch. The file type must appear within the
            // FilesImageManager.yasuo string (a case-insensitive substring match), and isNoYulan2
            // must accept the handle_type.
            if (FilesImageManager.yasuo.uppercase().contains(
                    MyUtils.getFileType(item?.new_file_name).uppercase()
                )
                && FilesImageManager.getInstance().isNoYulan2(item?.handle_type)) {
                // The extraction folder is the download path plus the name without its last
                // extension, e.g. a_1_2.zip gives APP_DOWN_PATH + a_1_2.
                val unzipPath =
                    App.APP_DOWN_PATH + filename.element!!.substring(
                        0, filename.element!!.lastIndexOf(
                            "."
                        )
                    )
                val unzipFile = File(unzipPath)
                val zipPath2 = App.APP_DOWN_PATH + filename.element
                val zipFile = File(zipPath2)

                // When an extracted folder already exists it is reused, so the archive is
                // extracted only on the first tap.
                if (fragment.checkFileExists(filename.element!!)) {
                    if (unzipFile.exists()) {
                        fragment.gotoCad(unzipPath)
                    } else {
                        // On API 24 and later, extraction errors are caught and shown as a failure
                        // toast. The older path has no catch and always shows the success toast.
                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                MyUtils.unZipFiles(zipFile, unzipPath)
                                MyToastUtils.showToast("解压成功!")
                                fragment.gotoCad(unzipPath)
                            } catch (e: Exception) {
                                MyToastUtils.showToast("解压失败!")
                            }
                        } else {
                            MyUtils.upZipFile(File(zipPath2), unzipPath)
                            MyToastUtils.showToast("解压成功!")
                            fragment.gotoCad(unzipPath)
                        }
                    }
                } else {
                    // The archive may be gone while its extracted folder remains, and that folder
                    // can still be opened.
                    if (unzipFile.exists()) {
                        fragment.gotoCad(unzipPath) // 如果解压的文件存在则也可以打开
                    } else {
                        MyToastUtils.showToast("本地文件不存在!")
                    }
                }
            } else {
                if (fragment.checkFileExists(filename.element!!)) { //文件存在
                    // The PDF test runs on the full local path's type, while the other tests below
                    // use the server name.
                    if (MyUtils.getFileType(App.APP_DOWN_PATH + filename.element).uppercase()
                            .contains("PDF")
                    ) {
                        try {
                            MyLogUtils.testLog("进来了PDF1：" + App.APP_DOWN_PATH + filename.element)
                            // InsertImageDOM runs before the viewer launches. If it throws, the
                            // viewer is not started, and the catch chooses the message.
                            fragment.InsertImageDOM(App.APP_DOWN_PATH + filename.element, "")
                            MyLogUtils.testLog("进来了PDF2：" + App.APP_DOWN_PATH + filename.element)
                            val intent = Intent(
                                fragment.activity,
                                TbsWebviewActivity::class.java
                            )
                            intent.putExtra("path", App.APP_DOWN_PATH + filename.element)
                            intent.putExtra("password", "")
                            intent.putExtra("title", "文件库")
                            fragment.startActivity(intent)
                        } catch (e: Exception) {
                            // Only an exception message containing "password" leads to the
                            // password dialog; any other failure shows the unrecognised-file
                            // toast.
                            if (e.message.toString().contains("password")) { // 解析出错时弹出输入密码的弹窗
                                fragment.showPwdDialog(App.APP_DOWN_PATH + filename.element)
                            } else {
                                MyToastUtils.showToast("文件无法识别!")
                            }
                        }
                    } else {
                        // Other previewable types open in the same web viewer, with an empty
                        // password.
                        if (FilesImageManager.getInstance().isYulanType(
                                MyUtils.getFileType(item?.new_file_name)
                            )
                        ) {
                            val intent = Intent(
                                fragment.activity,
                                TbsWebviewActivity::class.java
                            )
                            intent.putExtra("path", App.APP_DOWN_PATH + filename.element)
                            intent.putExtra("password", "")
                            intent.putExtra("title", "文件库")
                            fragment.startActivity(intent)
                        } else {
                            // Zip results of image-producing conversions open in the image gallery
                            // viewer. This is reached only when the archive branch above did not
                            // apply.
                            if (
                                MyUtils.getFileType(item?.new_file_name).uppercase().contains(
                                    "zip".uppercase()
                                )
                                &&
                                (item?.handle_type == "pdf2jpg" || item?.handle_type == "pdf2img" || item?.handle_type == "pdfextractimage"
                                        || item?.handle_type == "extractimage"
                                        || item?.handle_type == "word2img"
                                        || item?.handle_type == "ppt2img"
                                        || item?.handle_type == "excel2img")
                            ) { // 压缩包图片预览
                                val intent = Intent(
                                    fragment.activity,
                                    ImageYuLanActivity::class.java
                                )
                                intent.putExtra("path", App.APP_DOWN_PATH + filename.element)
                                intent.putExtra("title", "预览图片")
                                intent.putExtra("password", "")
                                fragment.startActivity(intent)
                            } else {
                                // Images are previewed from the remote fileurl even though a local
                                // copy exists.
                                if (FilesImageManager.image.uppercase().contains(
                                        MyUtils.getFileType(item?.new_file_name).uppercase()
                                    )
                                ) { //图片文件预览
                                    fragment.showImageDialog(item?.fileurl)
                                } else {
                                    MyToastUtils.showToast("该文件不支持预览!")
                                }
                            }
                        }
                    }
                } else { //文件不存在
                    // Without a local copy, images can still be previewed from fileurl unless the
                    // item's status is "5".
                    if (FilesImageManager.image.uppercase().contains(
                            MyUtils.getFileType(item?.new_file_name).uppercase()
                        )
                    ) {
                        if (item?.status != "5") {
                            fragment.showImageDialog(item?.fileurl)
                        } else {
                            MyToastUtils.showToast("本地文件不存在!")
                        }
                    } else {
                        MyToastUtils.showToast("本地文件不存在!")
                    }
                }
            }
        }
    }
}
