/*
 * Turns any Throwable into a freshly built default CheckFileResultBean, replacing the failure with
 * an empty result.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.CheckFileResultBean

internal object CheckJieGuoErrorMapper : Function1<Throwable, CheckFileResultBean> {
    override fun invoke(throwable: Throwable): CheckFileResultBean {
        return CheckFileResultBean()
    }
}
