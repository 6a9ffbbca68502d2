/*
 * Returns a new, empty BaseSocketBean for any Throwable and ignores the error itself, so a failure
 * can be replaced by a default value.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean

internal object PiLiangCreateRecord1Observable1 : Function1<Throwable, BaseSocketBean> {
    override fun invoke(throwable: Throwable): BaseSocketBean {
        return BaseSocketBean()
    }
}
