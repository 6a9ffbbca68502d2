/*
 * Maps any Throwable to a freshly constructed ServiceAddressBean, so a failed lookup yields an
 * empty bean instead.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean

internal object ServiceAddressErrorFallback :
        (Throwable) -> ServiceAddressBean {
    override fun invoke(throwable: Throwable): ServiceAddressBean {
        return ServiceAddressBean()
    }
}
