/*
 * Handles the end of a file download for a MergeFileActivity. On success it closes the dialog,
 * opens ConvertSuccessActivity with the local path, the activity's title and type, and the bean's
 * download url and file key, then finishes the activity. On failure it passes the bean as JSON and
 * the error text to upLog, calls upRecord with "2" and the file key, closes the dialog and shows a
 * toast.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent

import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.google.gson.Gson

class DownStatusListener(
    private val activity: MergeFileActivity,
    private val downFileInForBean: DownFileInForBean
) : DownLoadManager.OnDownStatusListen {
    override fun onSuccess(path: String?) {
        activity.dismissDialog()
        val intent = Intent(activity, ConvertSuccessActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("title", activity.title)
        intent.putExtra("down", downFileInForBean.data.downloadurl)
        intent.putExtra("filekey", downFileInForBean.data.file_key)
        intent.putExtra("type", activity.type)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onError(e: Throwable) {
        activity.upLog(Gson().toJson(downFileInForBean), "下载文件错误==${e}")
        activity.upRecord("2", downFileInForBean.data.file_key)
        activity.dismissDialog()
        MyToastUtils.showToast("下载失败!")
    }

}
