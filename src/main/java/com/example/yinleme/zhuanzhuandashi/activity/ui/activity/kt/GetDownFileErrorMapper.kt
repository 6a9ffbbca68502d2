/*
 * Converts any Throwable into a freshly created default DownFileInForBean, discarding the error
 * itself.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean

internal object GetDownFileErrorMapper : Function1<Throwable, DownFileInForBean> {
    override fun invoke(throwable: Throwable): DownFileInForBean {
        return DownFileInForBean()
    }
}
