/*
 * Replaces any Throwable with a newly created default BaseSocketBean, discarding the error's
 * details.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object UpRecordErrorMapper : Function1<Throwable, BaseSocketBean> {
    override fun invoke(throwable: Throwable): BaseSocketBean {
        return BaseSocketBean()
    }
}
