package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyBean

/**
 * Any failure yields an empty MyBean, so callers must treat default fields as failure.
 */
object GetInforErrorMapper : (Throwable) -> MyBean{
    override fun invoke(throwable: Throwable): MyBean {
        return MyBean()
    }
}
