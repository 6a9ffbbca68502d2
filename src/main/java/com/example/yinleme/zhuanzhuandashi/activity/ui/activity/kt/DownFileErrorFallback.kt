/*
 * Maps any Throwable to a freshly constructed DownFileInForBean; the error itself is never
 * inspected.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean

internal object DownFileErrorFallback :
        (Throwable) -> DownFileInForBean {
    override fun invoke(throwable: Throwable): DownFileInForBean {
        return DownFileInForBean()
    }
}
