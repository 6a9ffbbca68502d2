/*
 * Replaces any Throwable with a new default FileCountBean, so the caller receives an object
 * instead.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

internal object GetFileCount2ErrorMapper : Function1<Throwable, FileCountBean> {
    override fun invoke(throwable: Throwable): FileCountBean {
        return FileCountBean()
    }
}
