/*
 * Maps any Throwable to a freshly constructed FileCountBean and ignores the error's content.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

internal object GetFileCountErrorFallback :
        (Throwable) -> FileCountBean {
    override fun invoke(throwable: Throwable): FileCountBean {
        return FileCountBean()
    }
}
