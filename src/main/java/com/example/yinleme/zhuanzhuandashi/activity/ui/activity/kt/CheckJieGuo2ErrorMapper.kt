/*
 * Maps any Throwable to a freshly constructed default ToWordBean, discarding the error itself.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.ToWordBean

object CheckJieGuo2ErrorMapper : (Throwable) -> ToWordBean{
    override fun invoke(throwable: Throwable): ToWordBean {
        return ToWordBean()
    }
}
