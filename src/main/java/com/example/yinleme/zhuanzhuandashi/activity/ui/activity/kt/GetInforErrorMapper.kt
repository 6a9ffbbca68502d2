/*
 * Maps a Throwable to a default MyBean, setting code 401 whenever the error's text contains "401".
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyBean

internal object GetInforErrorMapper : Function1<Throwable, MyBean> {
    override fun invoke(it: Throwable): MyBean {
        val bean = MyBean()
        if (it.toString().contains("401")) {
            bean.code = 401
        }
        return bean
    }
}
