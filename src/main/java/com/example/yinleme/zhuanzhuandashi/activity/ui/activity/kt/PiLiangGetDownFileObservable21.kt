/*
 * Download listener for a file fetched from its fileurl, with no unpacking. On success it cancels
 * downDisposable and marks the item done with progress 360 and status 2. It stores the saved path
 * plus the reply's file_key and downloadurl, refreshes the item's row, reports record "3" and
 * calls getGoToFile. On error it logs the reply as JSON, reports record "2" and shows failHint.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.google.gson.Gson

class PiLiangGetDownFileObservable21 internal constructor(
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
        // path may be null and is stored as given.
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
        piLiangActivity.upRecord("2", piLiangActivity.fileKey)
        MyLogUtils.d("tag", "6")
        piLiangActivity.cancelDisposable(piLiangActivity.downDisposable)
        piLiangActivity.failHint(layout, fileInForBean)
    }
}
