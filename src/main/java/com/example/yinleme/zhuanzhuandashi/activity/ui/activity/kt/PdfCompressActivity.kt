/*
 * Shows one file passed in the launching intent, lets the user pick a compression quality, and on
 * confirm decides whether this user may compress it before handing the upload to
 * UpSingleFileManager. The confirm click can first refresh the free-file count (getFileCount). It
 * then reads the logged-in profile (getInfor) or applies the guest counters. VIP users with a
 * daily limit go through getFileCount2. Every allowed path ends in getService, which builds the
 * multipart body and endpoint from title, size, pwd and mBean. Each request shows a progress
 * dialog before it starts and dismisses it on completion. Results are handled on the main thread,
 * and every subscription is collected in disposables so onDestroy can clear them.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.UpSingleFileManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import com.liulishuo.filedownloader.util.FileDownloadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PdfCompressActivity : BaseActivity<BasePresent>() {

    /**
     * Must equal one of the five compression titles exactly, because the layout choices,
     * getEndPath and getRequestBody all branch on it; any other value gives an empty endpoint and
     * no quality field.
     */
    var title = ""
    var pwd = ""
    /**
     * Sent as data_quality; it stays "70" until the slider moves, and after that it holds the
     * slider progress as text.
     */
    var size = "70"
    /**
     * Parsed from the "data" extra in onCreate; its path is the file that is size-checked and
     * uploaded, and its size and name are shown on screen.
     */
    var mBean: FileInForBean? = null
    var type = ""
    /**
     * Holds every request subscription made here so onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_compress)
        // Sizes the spacer view to the status bar height so the content starts below it.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        val mJson = intent.getStringExtra("data")
        mBean = Gson().fromJson(mJson, FileInForBean::class.java)
        // The string template turns a missing extra into the text "null" instead of a null value;
        // the same applies to pwd and type below.
        title = "${intent.getStringExtra("title")}"
        pwd = "${intent.getStringExtra("password")}"
        type = "${intent.getStringExtra("type")}"
        findViewById<TextView>(R.id.activity_pdf_compress_name).text = mBean?.name
        findViewById<TextView>(R.id.activity_pdf_compress_size).text = MyUtils.FormetFileSize(mBean?.size!!)
        findViewById<TextView>(R.id.activity_pdf_compress_size).isSelected = true
        findViewById<TextView>(R.id.activity_pdf_compress_title).text = title
        // Image compression shows the file itself as the preview in the second ImageView. Every
        // other title shows an icon chosen by file type.
        if (title == "图片压缩") {
            findViewById<ImageView>(R.id.activity_pdf_compress_image).visibility = View.GONE
            findViewById<ImageView>(R.id.activity_pdf_compress_image2).visibility = View.VISIBLE
            ImageLoadUtils.loadImage(mBean?.path, findViewById(R.id.activity_pdf_compress_image2), R.drawable.image_default)
        } else {
            ImageLoadUtils.loadImage(FilesImageManager.getInstance().getFileImage(PdfCompressActivity@ this, MyUtils.getFileType(mBean?.path), 2), findViewById(R.id.activity_pdf_compress_image), R.drawable.image_default)
        }
        findViewById<ImageView>(R.id.activity_pdf_compress_back).setOnClickListener {
            finish()
        }
        // Video compression hides this row; getRequestBody also sends no data_quality for video,
        // so the slider value is not used there.
        if (title == "视频压缩") {
            findViewById<LinearLayout>(R.id.activity_pdf_compress_pdfselect).visibility = View.GONE
        }
        // Each slider move rewrites size and its label; for example, progress 45 gives size "45"
        // and the label "45%".
        findViewById<SeekBar>(R.id.activity_pdf_compress_seekbar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                size = progress.toString()
                findViewById<TextView>(R.id.activity_pdf_compress_number).text = "$size%"
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        YouMengManager.getInstance().sendFileDetails(this, type)
        // Decision tree for starting a compression. If the free count is 0 and AdUtils.isNoVideo()
        // holds, the count is first refreshed by getFileCount("2"), which reruns this tree.
        // Logged-in users go to getInfor. Guests are allowed while their stored "youkecishu" count
        // is below App.youkecishu and App.mianfeiwenjian is at most App.youkecishu − 1. For
        // example, with a limit of 3, a stored count of 2 and a free count of 2 the guest may
        // continue, while a free count of 3 shows the VIP hint.
        findViewById<TextView>(R.id.activity_pdf_compress_ok).setOnClickListener {
            if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
                showDialog()
                getFileCount("2")
            } else {
                if (mApp.token.isNotEmpty()) {
                    showDialog()
                    getInfor()
                } else {
                    if ((spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1))) {
                        // 100 * 1024 * 1024 is 104,857,600 bytes. The check runs before the upload
                        // and also before the VIP hint, so an oversized file only gets the size
                        // message.
                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@setOnClickListener
                        }
                        showDialog()
                        getService()
                    } else {
                        YouMengManager.getInstance().sendVipHint(PdfCompressActivity@ this, type)
                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                            return@setOnClickListener
                        }
                        showVipHintDialog(type)
                    }
                }
            }
        }
        // Prefetch with "1" only stores the count; it shows no toast and starts no upload.
        if (App.mianfeiwenjian == 0 && AdUtils.isNoVideo()) {
            getFileCount("1")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests so their callbacks no longer run dialogs or start uploads for a
        // finished screen.
        disposables.clear()
        // UpSingleFileManager is a singleton, so its per-upload data is reset here before another
        // screen uses it.
        UpSingleFileManager.getInstance().cleanData()
        // Removes whatever FileDownloadUtils reports as the temp path for an empty name.
        File(FileDownloadUtils.getTempPath("")).delete()
    }

    /**
     * mType "1" only refreshes App.mianfeiwenjian. mType "2" refreshes it and then continues the
     * confirm-click decision with the new count, and it also shows a toast when the server answers
     * with a non-success code.
     */
    fun getFileCount(mType: String) {
        ApiManage.getApi().getCount(mApp.imei, "0", "1", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { FileCountBean() }
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        if (it.code == 1) {
                            // Overwrites the shared free count; the guest checks below and in
                            // later clicks compare against this value.
                            App.mianfeiwenjian = it.data
                            if (mType == "2") {
                                if (mApp.token.isNotEmpty()) {
                                    showDialog()
                                    getInfor()
                                } else {
                                    if ((spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1))) {
                                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                            return@doOnNext
                                        }
                                        // In this branch the user first sees a page-limit notice
                                        // built from App.OtherFreePage. Its two listeners either
                                        // open OpenVipActivity or continue to getService.
                                        if (AdUtils.isPDFMaJia(this)) {
                                            val listener = View.OnClickListener {
                                                startActivity(Intent(this, OpenVipActivity::class.java))
                                            }
                                            val listener2 = View.OnClickListener {
                                                showDialog()
                                                getService()
                                            }
                                            showDecodeHintDialog("非会员用户仅支持转换文档前" + App.OtherFreePage + "页,<br />如需转换全部内容请开通会员。", listener, listener2)
                                        } else {
                                            showDialog()
                                            getService()
                                        }
                                    } else {
                                        YouMengManager.getInstance().sendVipHint(PdfCompressActivity@ this, type)
                                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                            return@doOnNext
                                        }
                                        showVipHintDialog(type)
                                    }
                                }
                            }
                        } else if (mType == "2") {
                            MyToastUtils.showToast(it.msg ?: "服务异常!")
                        }
                    }
                }.doOnError {
                    dismissDialog()
                }.subscribe().let { disposables.add(it) }
    }

    /**
     * VIP次数
     */
    fun getFileCount2() {
        // Asks for the VIP usage count with different query flags than getFileCount. The returned
        // data is compared with the daily allowance.
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { FileCountBean() }
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        if (it.code == 1) {
                            // With App.VipDayCiShu of 10, a data value of 9 proceeds to getService
                            // and a value of 10 shows the limit dialog.
                            if (it.data < App.VipDayCiShu) {
                                showDialog()
                                getService()
                            } else {
                                showNumberHintDialog()
                            }
                        } else {
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }.subscribe().let { disposables.add(it) }
    }

    /**
     * Loads the profile for the stored token, copies it into App statics, and then applies the
     * VIP, logged-in free or guest rules before reaching getService.
     */
    fun getInfor() {
        ApiManage.getApi().getMy(mApp.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    val myBean = MyBean()
                    if (it.toString().contains("401")) {
                        myBean.code = 401
                    }
                    return@onErrorReturn myBean
                }
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        if (it.code == 1) {
                            if (it.data != null) {
                                App.isVip = it.data.isvip
                                App.vip_type = it.data.vip_type
                                App.getApp().userId = it.data.user_id
                                App.vip_times = it.data.vip_times
                                App.free_times = it.data.free_times
                                App.name = it.data.nickname
                                App.head = it.data.avatar
                                App.mobile = it.data.mobile
                                App.buySingPack = it.data.have_singleday_package
                                // Only isVip is also saved to spUtils; the other fields live in
                                // App statics for this process.
                                spUtils.put("isVip", App.isVip)

                                if (it.data.isvip == "1") {
                                    // The VIP name is read only when a vip object is present.
                                    if (it.data.vip != null) App.vipName = it.data.vip.name
                                    if (it.data.vip != null && it.data.vip.package_auth != null) {
                                        // These package limits replace the shared VIP values used
                                        // below: the size limit in megabytes and the daily count.
                                        App.Viplimit = it.data.vip.package_auth.file_maxsize.toInt()
                                        App.VipDayCiShu = it.data.vip.package_auth.file_limit_num.toInt()
                                        App.VipShuiYin = it.data.vip.package_auth.have_watermark.toInt()
                                        App.VipHeBing = it.data.vip.package_auth.table_merge.toInt()
                                        App.VipPiLiang = it.data.vip.package_auth.batch_process.toInt()
                                    }
                                    if (it.data.vip != null) {
                                        if (App.vip_type == "1") {
                                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                                            // exptime is treated as seconds and multiplied by 1000
                                            // for the millisecond time formatter.
                                            val timeStr = TimeUtils.millis2String(it.data.vip.exptime.toLong() * 1000, sdf)
                                            App.vipTime = it.data.vip.exptime
                                            App.vipTimeText = "$timeStr" + "到期"
                                        } else {
                                            // VIP types other than "1" display their remaining
                                            // uses as HTML text instead of an expiry date.
                                            App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                        }
                                    }
                                    // 1024L makes the product a Long, so a large limit cannot
                                    // overflow Int; for example, Viplimit 200 gives 209,715,200
                                    // bytes.
                                    if (FileUtils.getFileLength(mBean?.path) > App.Viplimit * 1024L * 1024) {
                                        showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                        return@doOnNext
                                    }

                                    // A daily count of 0 skips the usage check and goes straight
                                    // to the upload; any other value checks usage first in
                                    // getFileCount2.
                                    if (App.VipDayCiShu == 0) {
                                        showDialog()
                                        getService()
                                    } else {
                                        showDialog()
                                        getFileCount2()
                                    }

                                } else {
                                    // Logged-in non-VIP users are counted with the "usercishu" key
                                    // and App.usercishu instead of the guest values.
                                    if ((spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= (App.usercishu - 1))) {
                                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                            return@doOnNext
                                        }
                                        showDialog()
                                        getService()
                                    } else {
                                        if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                            showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                            return@doOnNext
                                        }
                                        showVipHintDialog(type)
                                    }
                                }

                            } else {
                                MyToastUtils.showToast("获取我的信息失败!")
                            }
                        } else if (it.code == 401) {
                            // A rejected token falls back to the guest counters, mirroring the
                            // guest branch of the confirm click.
                            if ((spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1))) {
                                if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    return@doOnNext
                                }
                                showDialog()
                                getService()
                            } else {
                                YouMengManager.getInstance().sendVipHint(PdfCompressActivity@ this, type)
                                if (FileUtils.getFileLength(mBean?.path) > 100 * 1024 * 1024) {
                                    showDecodeHintDialog("您的文件大小已超过100M,<br />请选择其他文件。", null, null)
                                    return@doOnNext
                                }
                                showVipHintDialog(type)
                            }
                        } else {
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        MyToastUtils.showToast("获取我的信息失败!")
                    }
                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("获取我的信息失败!")
                }.subscribe().let { disposables.add(it) }
    }

    /**
     * Fetches the conversion server details and, on success, opens the upload dialog. The request
     * body is built and the endpoint chosen at that moment, so they use the current slider value
     * and password.
     */
    fun getService() {
        ApiManage.getApi().getServiceAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    ServiceAddressBean()
                }
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        if (it.code == 1) {
                            if (it.data != null) {
                                // The last argument is passed as false; the two views given are
                                // where the upload manager shows its hint and re-download control.
                                UpSingleFileManager.getInstance().showFileUpDialog(this, mBean, it,
                                        findViewById(R.id.activity_pdf_compress_hint), title, getRequestBody(it), getEndPath(), type, findViewById(R.id.activity_pdf_compress_redown), false)
                            } else {
                                MyToastUtils.showToast("获取转换地址失败!")
                            }
                        } else {
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }.subscribe().let { disposables.add(it) }
    }

    fun getEndPath(): String {
        var url = ""
        // Maps each title to its server path; any other title yields "", the same value url starts
        // with.
        url = when (title) {
            "Word压缩" -> "/doc/wordcompress"
            "PDF压缩" -> "/pdf/compress"
            "PPT压缩" -> "/doc/pptcompress"
            "视频压缩" -> "/doc/videocompress"
            "图片压缩" -> "/img/compress"
            else -> ""
        }
        return url
    }

    /**
     * Builds the upload form from the server's credentials plus a random file key, optional page
     * limit, title-specific options and the file itself as the last part.
     */
    fun getRequestBody(it: ServiceAddressBean): MultipartBody {
        // 20 random digits, hashed into the upload's file key
        var file_key = ""
        val random = SecureRandom()
        for (i in 0..19) {
            file_key += random.nextInt(10)
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("userid", mApp.userId_2)
        builder.addFormDataPart("AppSecret", it.data.appSecret)
        builder.addFormDataPart("serverid", it.data.serverid)
        // Only the MD5 hex string of the digits is sent, never the digits themselves.
        builder.addFormDataPart("file_key", EncryptUtils.encryptMD5ToString(file_key))
        // The page_value limit is added only when AdUtils.isPDFMaJia is true and the user is not
        // VIP ("0").
        if (AdUtils.isPDFMaJia(this)) {
            if (App.isVip == "0") {
                builder.addFormDataPart("page_value", App.OtherFreePage.toString())
            }
        }
        // Word, PPT and image send only data_quality. PDF also sends the password taken from the
        // intent. Video sends no options.
        when (title) {
            "Word压缩" -> {
                builder.addFormDataPart("data_quality", size)
            }
            "PDF压缩" -> {
                builder.addFormDataPart("data_quality", size)
                builder.addFormDataPart("password", pwd)
            }
            "PPT压缩" -> {
                builder.addFormDataPart("data_quality", size)
            }
            "视频压缩" -> {

            }
            "图片压缩" -> {
                builder.addFormDataPart("data_quality", size)
            }
        }
        val file = File(mBean?.path)
        // The file is attached as raw octet-stream bytes, with its own file name as the part's
        // filename.
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        builder.addFormDataPart("file", file.name, body)
        return builder.build()
    }

}
