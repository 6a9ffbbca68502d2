/*
 * Maps an error to a new MyBean, setting code 401 only when the error's text contains "401".
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.MyBean

class PdfToWordActivityGetInfor1 :(Throwable) -> MyBean{
    override fun invoke(p1: Throwable): MyBean {
        val ne = MyBean()
        if (p1.toString().contains("401")) {
            ne.code = 401
        }
        return ne
    }

}
