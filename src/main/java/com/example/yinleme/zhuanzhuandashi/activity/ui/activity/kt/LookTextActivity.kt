/*
 * Shows one of two fixed texts under a title taken from the "title" extra, with a back button that
 * closes the screen.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * 用户协议 / 隐私政策（extra title）
 */
class LookTextActivity : BaseActivity<BasePresent>() {
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_text)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_look_text_back).setOnClickListener { finish() }
        val title = "${intent.getStringExtra("title")}"
        findViewById<TextView>(R.id.activity_look_text_title).text = title
        // Only the exact title "隐私政策" shows text_yinsi; any other title, including a missing
        // extra, shows text_xieyi.
        findViewById<TextView>(R.id.activity_look_text_content).setText(if (title == "隐私政策") R.string.text_yinsi else R.string.text_xieyi)
    }
}
