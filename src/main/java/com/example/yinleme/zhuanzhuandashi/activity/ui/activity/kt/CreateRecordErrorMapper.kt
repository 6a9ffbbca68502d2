/*
 * Replaces any Throwable with a newly constructed default BaseSocketBean, ignoring the error's
 * type and message.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object CreateRecordErrorMapper : Function1<Throwable, BaseSocketBean> {
    override fun invoke(throwable: Throwable): BaseSocketBean {
        return BaseSocketBean()
    }
}
