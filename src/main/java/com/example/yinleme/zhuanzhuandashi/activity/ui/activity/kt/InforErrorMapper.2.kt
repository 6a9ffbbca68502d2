package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyBean

internal object InforErrorMapper : (Throwable) -> MyBean {

    override fun invoke(throwable: Throwable): MyBean {
        val bean = MyBean()
        // Only the throwable's text is checked, so any message containing 401 marks the bean 401.
        if (throwable.toString().contains("401")) {
            bean.code = 401
        }
        return bean
    }
}
