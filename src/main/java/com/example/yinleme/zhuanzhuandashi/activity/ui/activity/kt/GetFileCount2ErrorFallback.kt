/*
 * Maps any Throwable to a freshly constructed FileCountBean without reading the error.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

internal object GetFileCount2ErrorFallback :
        (Throwable) -> FileCountBean {
    override fun invoke(throwable: Throwable): FileCountBean {
        return FileCountBean()
    }
}
