/*
 * Handles the reply that gives a download address for a list item and starts the download into
 * App.APP_DOWN_PATH. A non-empty fileurl is fetched under its own name and handed to
 * PiLiangGetDownFileObservable21. Otherwise downloadurl is saved as a .zip named after the item
 * and handed to PiLiangGetDownFileObservable22. A name clash adds the reply's id and createtime to
 * the name, and a path that does not sit directly in the download folder is rejected. Each failure
 * logs the reply as JSON, reports record "2" with the activity's fileKey, cancels downDisposable
 * and shows failHint.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import java.io.File

internal class PiLiangGetDownFileObservable2(
    private val fileInForBean: FileInForBean,
    private val piLiangActivity: PiLiangActivity,
    private val layout: View
) : Function1<DownFileInForBean?, Unit> {

    override fun invoke(bean: DownFileInForBean?) {
        // A null reply is logged as the JSON text "null" and then handled like any other failure.
        if (bean == null) {
            piLiangActivity.upLog(
                Gson().toJson(bean), "获取下载地址错误==数据为空"
            )
            piLiangActivity.upRecord("2", piLiangActivity.fileKey)
            MyLogUtils.d("tag", "8")
            piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
            piLiangActivity.failHint(layout, fileInForBean)
        } else {
            // Only code 1 with data present counts as success. Any other reply falls to the
            // failure branch at the end.
            if (bean.code == 1 && bean.data != null) {
                if (bean.data.fileurl.isNotEmpty()) {
                    val fileName = MyUtils.getUrlFileName(bean.data.fileurl)
                    // A name with no "." is kept whole. For "a.pdf" it gives "a".
                    val NewFileName = fileName.substringBeforeLast(".")
                    val fileType = MyUtils.getFileType(fileName)
                    var newFilePath = App.APP_DOWN_PATH + fileName

                    // Avoid overwriting an existing download with the same name
                    val newFile = File(newFilePath)
                    // With id 5 and createtime 100, name "a" and type t give "a_5_100.t". The
                    // renamed path is not checked for a clash again.
                    if (newFile.exists()) {
                        newFilePath =
                            App.APP_DOWN_PATH + NewFileName + "_" + bean.data.id + "_" + bean.data.createtime + "." + fileType
                    }
                    // This check runs after the rename because fileName comes from the URL and
                    // could hold ".." or separators that move the file out of the folder.
                    if (!isInDownDir(newFilePath)) {
                        downPathFail(bean)
                        return
                    }

                    DownLoadManager.getInstance().startDown(newFilePath, bean.data.fileurl)
                    DownLoadManager.getInstance()
                        .setOnDownStatusListen(
                            PiLiangGetDownFileObservable21(
                                piLiangActivity, fileInForBean, bean, layout
                            )
                        )
                } else {
                    // With no fileurl, the item's own name is reused and the content from
                    // downloadurl is saved as a zip.
                    var fileName: String = fileInForBean.name
                    // A name with no "." is kept whole here too; "doc.pdf" becomes "doc.zip".
                    val NewFileName = fileName.substringBeforeLast(".")
                    fileName = "$NewFileName.zip"
                    var newFilePath = App.APP_DOWN_PATH + fileName

                    val newFile = File(newFilePath)
                    // A clash here turns name "doc.pdf", id 5 and createtime 100 into
                    // "doc_5_100.zip".
                    if (newFile.exists()) {
                        newFilePath =
                            App.APP_DOWN_PATH + NewFileName + "_" + bean.data.id + "_" + bean.data.createtime + ".zip"
                    }
                    if (!isInDownDir(newFilePath)) {
                        downPathFail(bean)
                        return
                    }
                    DownLoadManager.getInstance().startDown(newFilePath, bean.data.downloadurl)
                    DownLoadManager.getInstance()
                        .setOnDownStatusListen(
                            PiLiangGetDownFileObservable22(
                                piLiangActivity, fileInForBean, bean, layout
                            )
                        )
                }
            } else {
                // These are the same failure steps as for a null reply, under debug tag "7".
                piLiangActivity.upLog(
                    Gson().toJson(bean), "获取下载地址错误==数据为空"
                )
                piLiangActivity.upRecord("2", piLiangActivity.fileKey)
                MyLogUtils.d("tag", "7")
                piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
                piLiangActivity.failHint(layout, fileInForBean)
            }

        }

    }

    /**
     * Returns true only when the canonical path's parent equals the canonical download folder, so
     * subfolders fail too. Any exception while resolving counts as outside.
     */
    private fun isInDownDir(path: String): Boolean {
        return try {
            val base = File(App.APP_DOWN_PATH).canonicalFile
            File(path).canonicalFile.parentFile == base
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Shared failure for a rejected path. It logs the reply with an invalid-name message, then
     * does the usual report, cancel and hint steps.
     */
    private fun downPathFail(bean: DownFileInForBean) {
        piLiangActivity.upLog(
            Gson().toJson(bean), "获取下载地址错误==文件名无效"
        )
        piLiangActivity.upRecord("2", piLiangActivity.fileKey)
        MyLogUtils.d("tag", "7")
        piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
        piLiangActivity.failHint(layout, fileInForBean)
    }
}
