/*
 * Click listener that passes the FileInForBean held in selectBean to activity.getToIntent. The
 * holder is read at click time, so a bean set after the listener was created is the one used.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import kotlin.jvm.internal.Ref

/**
 * @param activity 当前的activity
 * @param selectBean 文件数据
 */
class FileItemClickListener(private val activity: FileListActivity, private val selectBean: Ref.ObjectRef<FileInForBean> ) : View.OnClickListener{

    override fun onClick(view:View?) {
        activity.getToIntent(selectBean.element)
    }

}
