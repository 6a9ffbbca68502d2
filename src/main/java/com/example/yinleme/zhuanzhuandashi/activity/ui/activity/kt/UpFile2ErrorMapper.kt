/*
 * Maps any Throwable to a new default ToWordBean, dropping the error.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.ToWordBean

object UpFile2ErrorMapper : (Throwable) -> ToWordBean{
    override fun invoke(throwable: Throwable): ToWordBean {
        return ToWordBean()
    }
}
