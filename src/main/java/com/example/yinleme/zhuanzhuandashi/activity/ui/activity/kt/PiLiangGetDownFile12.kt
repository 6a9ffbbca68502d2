/*
 * Download listener that extracts a finished zip download into App.APP_DOWN_PATH and records the
 * resulting .docx path on the list item. On success it marks the FileInForBean done with progress
 * 360 and status 2, stores the path, file key and new download URL, refreshes its adapter row,
 * reports record "3" and calls getGoToFile. On error it logs the item as JSON, reports record "2"
 * with downUrl, cancels downDisposable and shows the failure hint for the item's layout.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import java.io.File

class PiLiangGetDownFile12 internal constructor(
    private val time: Long,
    private val piLiangActivity: PiLiangActivity,
    private val fileInForBean1: FileInForBean,
    private val downUrl: String,
    private val newdownUrl: String,
    private val layout: View
) : DownLoadManager.OnDownStatusListen {

    override fun onSuccess(path: String) {
        // mpath keeps the raw download path if extraction throws, so the item then points at the
        // zip itself.
        var mpath = path
        // Unzip the download and point the result at the extracted .docx
        try {
            val zipFile = File(mpath)
            MyUtils.unZipFiles1(zipFile, App.APP_DOWN_PATH, time)
            val file = File(mpath)
            // As unZipFiles1 names it, only the last "zip" is swapped: "zipnote.zip" becomes
            // "zipnote.docx".
            mpath = App.APP_DOWN_PATH + file.name.replace(Regex("zip(?!.*zip)"), "docx")

        } catch (e: Exception) {
            MyLogUtils.d("data1==", "解压失败!")
        }
        piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
        // 360 is stored as the finished progress value on both the activity and the item.
        piLiangActivity.progressNumber = 360
        fileInForBean1.progress = piLiangActivity.progressNumber
        fileInForBean1.status = 2
        fileInForBean1.newFilePath = mpath
        fileInForBean1.filekey = downUrl
        fileInForBean1.downUrl = newdownUrl
        piLiangActivity.mAdapter?.notifyItemChanged(fileInForBean1.mindex)
        piLiangActivity.start = false
        piLiangActivity.upRecord("3", piLiangActivity.fileKey)
        piLiangActivity.getGoToFile()
    }

    override fun onError(e: Throwable) {
        piLiangActivity.upLog(
            Gson().toJson(fileInForBean1), "下载文件错误==$e"
        )
        // Unlike the success path, which reports the activity's fileKey, the failure report sends
        // this listener's downUrl.
        piLiangActivity.upRecord("2", downUrl)
        MyLogUtils.d("tag", "6-1")
        piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
        piLiangActivity.failHint(layout, fileInForBean1)
    }
}
