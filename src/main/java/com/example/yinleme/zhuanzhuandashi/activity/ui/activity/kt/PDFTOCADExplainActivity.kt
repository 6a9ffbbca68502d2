/*
 * Static explanation screen for PDF-to-CAD conversion. It inflates its view binding, sets the
 * spacer view's height to the device status bar height, and finishes when the back button is
 * tapped.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityPdftocadExplainBinding
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * PDF转CAD说明
 */
class PDFTOCADExplainActivity : BaseActivity<BasePresent>() {
    /**
     * Set in onCreate before any view is touched.
     */
    lateinit var binding: ActivityPdftocadExplainBinding

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdftocadExplainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityPdftocadExplainBack.setOnClickListener { finish() }
    }
}
