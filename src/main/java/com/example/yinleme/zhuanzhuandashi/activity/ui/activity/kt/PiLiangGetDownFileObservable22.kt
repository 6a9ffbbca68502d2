/*
 * Download listener for the zip saved from downloadurl. Its steps match
 * PiLiangGetDownFileObservable21 except for the debug tag "11" on error. The zip path is stored
 * unchanged, with no extraction here. On success it cancels downDisposable, sets progress 360 and
 * status 2, saves the path, file_key and downloadurl on the item, refreshes its row, reports "3"
 * and calls getGoToFile. On failure it logs the reply, reports "2" and shows failHint.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.google.gson.Gson

class PiLiangGetDownFileObservable22 internal constructor(
    private val piLiangActivity: PiLiangActivity,
    private val fileInForBean: FileInForBean,
    private val downFileInForBean: DownFileInForBean,
    private val layout: View
) : DownLoadManager.OnDownStatusListen {

    override fun onSuccess(path: String?) {
        piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
        piLiangActivity.progressNumber = 360
        fileInForBean.progress = piLiangActivity.progressNumber
        fileInForBean.status = 2
        fileInForBean.newFilePath = path
        fileInForBean.filekey = downFileInForBean.data.file_key
        fileInForBean.downUrl = downFileInForBean.data.downloadurl
        piLiangActivity.mAdapter?.notifyItemChanged(fileInForBean.mindex)
        piLiangActivity.start = false
        piLiangActivity.upRecord("3", piLiangActivity.fileKey)
        piLiangActivity.getGoToFile()
    }

    override fun onError(e: Throwable) {
        piLiangActivity.upLog(
            Gson().toJson(downFileInForBean), "下载文件错误==$e"
        )
        // Both reports send the activity's fileKey, not the reply's file_key.
        piLiangActivity.upRecord("2", piLiangActivity.fileKey)
        MyLogUtils.d("tag", "11")
        piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
        piLiangActivity.failHint(layout, fileInForBean)
    }
}
