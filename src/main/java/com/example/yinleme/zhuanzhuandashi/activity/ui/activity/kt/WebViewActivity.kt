/*
 * Loads the "url" extra into a WebView with JavaScript enabled. Both the on-screen back button and
 * the system back key go back through the page history first, and close the screen only when there
 * is no page left to go back to. The WebView is destroyed before super.onDestroy().
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.webkit.WebViewClient
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityWebViewBinding
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * 网页（extra url）
 */
class WebViewActivity : BaseActivity<BasePresent>() {
    lateinit var binding: ActivityWebViewBinding

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        // Routing through onBackPressed makes the on-screen button step back through page history
        // the same way as the system back key.
        binding.activityWebviewBack.setOnClickListener { onBackPressed() }
        binding.activityWebviewWb.settings.javaScriptEnabled = true
        // Setting a plain WebViewClient keeps link taps loading inside this WebView instead of
        // opening another app.
        binding.activityWebviewWb.webViewClient = WebViewClient()
        binding.activityWebviewWb.loadUrl("${intent.getStringExtra("url")}")
    }

    override fun onBackPressed() {
        if (binding.activityWebviewWb.canGoBack()) {
            binding.activityWebviewWb.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.activityWebviewWb.destroy()
        super.onDestroy()
    }
}
