/*
 * Shows the About screen: the status-bar spacer is sized to the bar height and back closes the
 * screen. It displays the flavor's BuildConfig.ABOUT drawable, the app name string and the
 * installed version.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.example.yinleme.zhuanzhuandashi.BuildConfig
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * 关于我们：应用名和版本
 */
class AboutActivity : BaseActivity<BasePresent>() {
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_about_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.activity_about_image).setImageResource(BuildConfig.ABOUT)
        findViewById<TextView>(R.id.activity_about_name).text = getString(R.string.title_name)
        // The version name is read from the installed package at runtime, so a build with version
        // 1.0 shows "V 1.0".
        findViewById<TextView>(R.id.activity_about_version).text = "V ${AppUtils.getAppVersionName()}"
    }
}
