/*
 * Function object that ignores the given Throwable and returns a new, empty FileCountBean.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

internal object GetFileCount2Fallback : (Throwable) -> FileCountBean {

    override fun invoke(throwable: Throwable): FileCountBean {
        return FileCountBean()

    }
}
