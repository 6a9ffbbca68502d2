/*
 * Function object that discards any Throwable passed in and returns a new, empty FileCountBean.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

internal object GetFileCountFallback : (Throwable) -> FileCountBean {

    override fun invoke(throwable: Throwable): FileCountBean {
        return FileCountBean()
    }
}
