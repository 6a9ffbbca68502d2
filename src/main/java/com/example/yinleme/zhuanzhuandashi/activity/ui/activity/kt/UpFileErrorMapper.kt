/*
 * Maps any Throwable to a new default UpFilesBean, discarding the error's type and message.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.UpFilesBean

internal object UpFileErrorMapper : Function1<Throwable, UpFilesBean> {
    override fun invoke(throwable: Throwable): UpFilesBean {
        return UpFilesBean()
    }
}
