/*
 * Turns a Throwable into a new MyBean whose code is set to 401 only when the throwable's toString
 * text contains "401"; otherwise code keeps its initial value.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyBean

internal object InforErrorMapper : (Throwable) -> MyBean {
    override fun invoke(throwable: Throwable): MyBean {
        val bean = MyBean()
        if (throwable.toString().contains("401")) {
            bean.code = 401
        }
        return bean
    }
}
