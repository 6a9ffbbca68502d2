/*
 * Turns any Throwable into a newly built default FileCountBean, ignoring the error's details.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean

internal object GetFileCountErrorMapper : Function1<Throwable, FileCountBean> {
    override fun invoke(throwable: Throwable): FileCountBean {
        return FileCountBean()
    }
}
