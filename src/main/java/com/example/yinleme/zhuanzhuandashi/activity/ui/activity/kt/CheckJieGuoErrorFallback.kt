/*
 * Maps any Throwable to a freshly constructed CheckFileResultBean, so callers get an empty result
 * instead of the error.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.CheckFileResultBean

internal object CheckJieGuoErrorFallback :
        (Throwable) -> CheckFileResultBean {
    override fun invoke(throwable: Throwable): CheckFileResultBean {
        return CheckFileResultBean()
    }
}
