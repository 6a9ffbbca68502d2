/*
 * Lets the user password-protect a PDF whose path arrives in the "data" intent extra, writing the
 * encrypted copy into App.APP_DOWN_PATH. The confirm button builds a timestamped output name and
 * calls MyUtils.encryptPDF1. It then creates a server file record keyed by a lowercase MD5. When
 * encryptPDF1 returns 1 it opens ConvertSuccessActivity with that key; for any other result it
 * reports status "3" for the same key. Both network calls subscribe on the io scheduler, observe
 * on the main thread, and replace any error with an empty BaseSocketBean.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * pdf加密
 */
class PDFencryptionActivity : BaseActivity<BasePresent>() {
    /**
     * Source file path, set in onCreate before the click handler can read it.
     */
    var path = ""
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jiami)
        // 设置沉浸式状态栏
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // A missing extra becomes the text "null" through toString, so path is never a null
        // reference.
        path = intent.getStringExtra("data").toString() + ""
        findViewById<TextView>(R.id.activity_jiami_name).text = MyUtils.getUrlFileName(path)
        findViewById<ImageView>(R.id.activity_jiami_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.activity_jiami_zhuahuan).setOnClickListener {
            if (findViewById<EditText>(R.id.pdf_jiami_edit_text).text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入密码")
                return@setOnClickListener
            } else {
                MyLogUtils.testLog("加密path:$path")
                val downPath = App.APP_DOWN_PATH
                val oldPath = path
                val oldName = MyUtils.getUrlFileName(oldPath)
                // Keeps the text before the first dot, so "a.b.pdf" gives "a"; a name without a
                // dot is kept whole.
                val replace = oldName.substringBefore(".")
                // Appending the current milliseconds gives names such as "a_<millis>".
                val name = replace + "_" + System.currentTimeMillis()
                val name1 = name + ".pdf"
                val name2 = MyUtils.cheCkName(name1, downPath)
                val toPath = downPath + name2
                // 返回1表示加密成功
                val encrypt = MyUtils.encryptPDF1(
                    oldPath, toPath, findViewById<EditText>(R.id.pdf_jiami_edit_text).text.toString()
                )
                // The hash input mixes the device id, the base name, the time and a 10-character
                // random code, and the hex digest is lowercased on the next line to form the file
                // key.
                val md5 = EncryptUtils.encryptMD5ToString(App.getApp().imei + name + System.currentTimeMillis() + MyUtils.getRandomCode(10))
                val filekey = md5.lowercase(Locale.getDefault())
                // 上传记录
                createRecord3(filekey, name2, "pdfcode", oldPath)
                if (encrypt == 1) {
                    MyToastUtils.showToast("加密成功")
                    // 跳转加密成功界面
                    val intent = Intent(this, ConvertSuccessActivity::class.java)
                    // Carries the encrypted file's path and the same file key, so the success
                    // screen refers to the record created above.
                    intent.putExtra("path", toPath)
                    intent.putExtra("title", "PDF加密")
                    intent.putExtra("down", "")
                    intent.putExtra("filekey", filekey)
                    intent.putExtra("type", "pdfcode")
                    startActivity(intent)
                    finish()
                } else {
                    upRecord("3", filekey)
                    MyToastUtils.showToast("加密失败")
                }
            }

        }
    }


    /**
     * Sends the key, the name, the fixed value "location", the type and the source file's length
     * as text, together with channel, device and package details; the response is ignored.
     */
    @SuppressLint("CheckResult")
    fun createRecord3(key: String, name: String, type: String, path: String) {
        val appChannel = mApp.getAppChannel()// 获取渠道号
        val appPackageName = AppUtils.getAppPackageName()    //获取包名
        ApiManage.getApi().createFileRecord(
            key,
            name, "location",
            type,
            FileUtils.getFileLength(path).toString(),
            appChannel, mApp.getImei(), MyUtils.getPhoneBrand(), appPackageName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { t ->
                run {
                    // 出错时返回空结果
                    BaseSocketBean()
                }
            }
            .doOnNext { response ->
                run {
                }
            }
            .doOnError { error -> }
            .subscribe()
    }

    // 更新文件转换状态
    fun upRecord(status: String?, file_key: String?) {
        // Updates the record for file_key to the given status using the current token; failures
        // are dropped in the same way as in createRecord3.
        ApiManage.getApi().upFileRecord(mApp.getToken(), file_key, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { t ->
                run {
                    // 出错时返回空结果
                    BaseSocketBean()
                }
            }
            .doOnNext { response ->
                run {
                }
            }
            .doOnError { error -> }
            .subscribe()
    }

}
