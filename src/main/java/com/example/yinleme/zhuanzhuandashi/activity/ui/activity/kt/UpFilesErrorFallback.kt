/*
 * Maps any Throwable to a freshly constructed UpFilesBean and discards the error itself.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.UpFilesBean

internal object UpFilesErrorFallback :
        (Throwable) -> UpFilesBean {
    override fun invoke(throwable: Throwable): UpFilesBean {
        return UpFilesBean()
    }
}
