package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.view.View

class FreePageListener2(private val activity: CadToImageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is shown before getService starts, so it is already visible while the request
        // runs.
        activity.showDialog()
        activity.getService()
    }
}
