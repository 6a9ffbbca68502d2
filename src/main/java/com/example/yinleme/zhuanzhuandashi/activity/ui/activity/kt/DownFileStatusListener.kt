/*
 * Reacts to the end of a download started from ImageToPdfActivity. On success it closes the
 * dialog, opens ConvertSuccessActivity with the local path, download URL, file key and type, then
 * finishes the activity. On failure it logs the bean as JSON with the error, calls upRecord with
 * "2" and the activity's filekey, and shows a toast.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent

import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.google.gson.Gson

class DownFileStatusListener(private val activity: ImageToPdfActivity, private val downFileInForBean: DownFileInForBean): DownLoadManager.OnDownStatusListen {
    override fun onSuccess(path: String) {
        activity.dismissDialog()
        val intent = Intent(activity, ConvertSuccessActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("title", "图片转PDF")
        intent.putExtra("down", downFileInForBean.data.downloadurl)
        intent.putExtra("filekey", downFileInForBean.data.file_key)
        intent.putExtra("type", activity.type)
        activity.startActivity(intent)
        // Finishing right after startActivity takes this screen off the back stack, so Back does
        // not return to it.
        activity.finish()
    }

    override fun onError(e: Throwable) {
        activity.upLog(Gson().toJson(downFileInForBean), "下载文件错误==$e")
        activity.upRecord("2", activity.filekey)
        activity.dismissDialog()
        MyToastUtils.showToast("下载失败!")
    }

}
