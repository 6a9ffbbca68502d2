/*
 * Replaces any Throwable with a freshly constructed default ServiceAddressBean, dropping the error
 * itself.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean

internal object GetServiceErrorMapper : Function1<Throwable, ServiceAddressBean> {
    override fun invoke(throwable: Throwable): ServiceAddressBean {
        return ServiceAddressBean()
    }
}
