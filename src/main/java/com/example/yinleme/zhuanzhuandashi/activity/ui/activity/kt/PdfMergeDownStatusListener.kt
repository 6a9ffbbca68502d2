package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.google.gson.Gson

/**
 * 下载状态
 */
internal class PdfMergeDownStatusListener(private val owner: PdfMergeActivity,
                                          private val downFileInForBean: DownFileInForBean): DownLoadManager.OnDownStatusListen {
    /**
     * Closes the dialog before the next screen opens so it does not outlive this activity.
     */
    override fun onSuccess(path: String?) {
        owner.dismissDialog()

        val intent = Intent(owner, ConvertSuccessActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("title", "PDF合并")
        // Reads data directly, so a bean from the error mapper with no data would fail here.
        intent.putExtra("down", downFileInForBean.data.downloadurl)
        intent.putExtra("filekey", downFileInForBean.data.file_key)
        intent.putExtra("type", owner.type)
        owner.startActivity(intent)
        // Finishes after starting the result screen, so back does not return to the merge screen.
        owner.finish()
    }

    override fun onError(e: Throwable) {
        // Sends the whole bean as JSON with the error so the failing download can be traced.
        val json = Gson().toJson(downFileInForBean)
        owner.upLog(json, "下载文件错误==$e")
        // Reports status "2" for this fileKey before the dialog closes and the toast shows.
        owner.upRecord("2", owner.fileKey)
        owner.dismissDialog()
        MyToastUtils.showToast("下载失败!")
    }
}
