/*
 * Maps any Throwable to a new default BaseSocketBean, so a failed call still yields a value.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

object CreateRecord3ErrorMapper : (Throwable) -> BaseSocketBean{
    override fun invoke(throwable: Throwable): BaseSocketBean {
        return BaseSocketBean()
    }
}
