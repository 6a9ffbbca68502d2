/*
 * Function object that turns any Throwable into a new, empty ServiceAddressBean, so an error still
 * yields a default value.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean

internal object ServiceAddressFallback : (Throwable) -> ServiceAddressBean {

    override fun invoke(throwable: Throwable): ServiceAddressBean {
        return ServiceAddressBean()
    }
}
