/*
 * Converts a queue of files through a remote service one at a time. The title extra chooses both
 * the server path (getEndPath) and which option fields getRequestBody adds; the option values come
 * from intent extras, with the field defaults used when an extra is absent. getGoToFile drives the
 * queue: guarded by the start flag, it takes the first waiting row, and failHint clears the flag
 * and posts getGoToFile again. Two shared disposables run per file, a progress ticker and a result
 * poller; both are cancelled on failure and in onDestroy. fileKey holds the current file's server
 * key, used by record updates and the download.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.bean.UpFilesBean
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.DownLoadManager
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Batch conversion: the files chosen in the file list are converted one at a time, each through
 * getService → upload → createRecord1 → polling → getDownFile → download, its row showing the
 * state (status 0 waiting, 1 converting, 2 done, 3 failed). The options come from the file
 * list's dialogs; the membership gates were passed there.
 */
class PiLiangActivity : BaseActivity<BasePresent>() {
    var title = ""
    var type = ""
    var list: MutableList<FileInForBean> = ArrayList()
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    var ocrCheck = false
    /**
     * Set from each successful upload reply and overwritten by the next file, so upRecord and
     * getDownFile always act on the file most recently uploaded.
     */
    var fileKey = ""
    /** Progress ticker of the row being converted; 360 is a full bar. */
    var downDisposable: Disposable? = null
    /**
     * Poller started by startCheck; cancelled once a result arrives, on failure, on timeout and in
     * onDestroy.
     */
    var checkDisposable: Disposable? = null
    /**
     * Ticker count for the current file, capped at 350 so the bar (max 360) never reads full from
     * the ticker alone.
     */
    var progressNumber = 0
    /** True while a file is on its way; the next one starts only when it is false. */
    var start = false
    /**
     * This field and the option fields below it are read only in getRequestBody, and each one only
     * for the titles that use it.
     */
    var sizeCompress = "70"
    var data_format = ""
    var data_version = "0"
    var data_format_CADtoPDF = "1152*864"
    var color_type = "1"
    var color_value = "#FFFFFF"
    var data_quality = "100"
    var image_size = "1152*864"
    var page_type = "all"
    var page_value = ""
    var merge_all = "0"
    /**
     * Server path used when the title is "图片格式转换"; the extra can replace it.
     */
    var endPathGeShi = "/img/img2jpg"

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pi_liang)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // toString() on a missing extra gives the text "null", which matches no title branch;
        // getEndPath then returns "".
        title = intent.getStringExtra("title").toString()
        type = intent.getStringExtra("type").toString()
        // The list order is the conversion order.
        list = Gson().fromJson(intent.getStringExtra("data"), object : TypeToken<MutableList<FileInForBean>>() {}.type)
        ocrCheck = intent.getBooleanExtra("ocrCheck", false)
        sizeCompress = intent.getStringExtra("sizeCompress") ?: sizeCompress
        // The default depends on the title: "jpg" for CAD转图片, otherwise "dwg".
        data_format = intent.getStringExtra("data_format") ?: if (title == "CAD转图片") "jpg" else "dwg"
        data_version = intent.getStringExtra("data_version") ?: data_version
        data_format_CADtoPDF = intent.getStringExtra("data_format_CADtoPDF") ?: data_format_CADtoPDF
        color_type = intent.getStringExtra("color_type") ?: color_type
        color_value = intent.getStringExtra("color_value") ?: color_value
        data_quality = intent.getStringExtra("data_quality") ?: data_quality
        image_size = intent.getStringExtra("image_size") ?: image_size
        page_type = intent.getStringExtra("page_type") ?: page_type
        // Falls back to the page_text extra, then to the empty default.
        page_value = intent.getStringExtra("page_value") ?: intent.getStringExtra("page_text") ?: page_value
        merge_all = intent.getStringExtra("merge_all") ?: merge_all
        endPathGeShi = intent.getStringExtra("endPathGeShi") ?: endPathGeShi
        // Every row starts as waiting; mindex stores the row's adapter position for
        // notifyItemChanged, so the list must not be reordered after this.
        for ((index, bean) in list.withIndex()) {
            bean.mindex = index
            bean.status = 0
            bean.progress = 0
        }
        findViewById<TextView>(R.id.activity_pi_liang_title).text = title
        findViewById<ImageView>(R.id.activity_pi_liang_back).setOnClickListener { finish() }
        // Leaves for MainActivity with isFlies set, closing this screen.
        findViewById<TextView>(R.id.activity_pi_liang_gofile).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isFlies", true)
            startActivity(intent)
            finish()
        }
        val rv = findViewById<RecyclerView>(R.id.activity_pi_liang_rv)
        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = object : BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_piliang_list, list) {
            override fun convert(holder: BaseViewHolder, item: FileInForBean) {
                holder.setText(R.id.item_piliang_list_name, item.name)
                holder.setText(R.id.item_piliang_list_size, MyUtils.FormetFileSize(item.size))
                holder.getView<ImageView>(R.id.item_piliang_list_image).setImageDrawable(
                    FilesImageManager.getInstance().getFileImage(this@PiLiangActivity, MyUtils.getFileType(item.path), 2))
                // Status 0 and 3 share one layout and differ only in the status2 text; 1 shows the
                // progress bar; 2 shows the result actions.
                holder.getView<LinearLayout>(R.id.item_piliang_list_initlayout).visibility = if (item.status == 0 || item.status == 3) View.VISIBLE else View.GONE
                holder.getView<LinearLayout>(R.id.item_piliang_list_startlayout).visibility = if (item.status == 1) View.VISIBLE else View.GONE
                holder.getView<LinearLayout>(R.id.item_piliang_list_ok_layout).visibility = if (item.status == 2) View.VISIBLE else View.GONE
                holder.setText(R.id.item_piliang_list_status2, if (item.status == 3) "转换失败" else "等待转换")
                holder.setText(R.id.item_piliang_list_status1, "转换中...")
                val bar = holder.getView<ProgressBar>(R.id.item_piliang_list_progressbar)
                // 360 is above the ticker's cap of 350, so a converting row never shows a full
                // bar.
                bar.max = 360
                bar.progress = item.progress
                holder.getView<ImageView>(R.id.item_piliang_list_caozuo).setOnClickListener {
                    // The open, share and preview actions all use newFilePath, the output file,
                    // not the source path.
                    MyUtils.openFile(this@PiLiangActivity, File(item.newFilePath))
                }
                holder.getView<ImageView>(R.id.item_piliang_list_fenxiang).setOnClickListener { fileShare(item.newFilePath) }
                holder.getView<ImageView>(R.id.item_piliang_list_yulan).setOnClickListener {
                    // getFileType's result is given a leading "." before isYulanType checks it.
                    if (FilesImageManager.getInstance().isYulanType("." + MyUtils.getFileType(item.newFilePath))) {
                        val intent = Intent(this@PiLiangActivity, TbsWebviewActivity::class.java)
                        intent.putExtra("path", item.newFilePath)
                        intent.putExtra("title", title)
                        intent.putExtra("password", "")
                        startActivity(intent)
                    } else {
                        MyToastUtils.showToast("该文件不支持预览!")
                    }
                }
            }
        }
        rv.adapter = mAdapter
        // Starts the first file as soon as the list is shown.
        getGoToFile()
    }

    /**
     * Starts the next waiting file; when none is left, offers the way to the files library.
     */
    fun getGoToFile() {
        // Prevents a second file from starting while one is still in flight.
        if (start) return
        for (bean in list) {
            if (bean.status == 0) {
                start = true
                // Passes the RecyclerView as the view that failHint later uses to post the next
                // round.
                getService(bean, "", findViewById(R.id.activity_pi_liang_rv))
                return
            }
        }
        // Reached only when no row is waiting, meaning every file has finished or failed.
        findViewById<TextView>(R.id.activity_pi_liang_gofile).visibility = View.VISIBLE
    }

    /**
     * Fetches a conversion server address. The reply, or what GetServiceErrorMapper makes of an
     * error, goes to PiLiangGetServiceObservable2 together with this file, password and view.
     */
    fun getService(fileInForBean: FileInForBean, pwd: String, layout: View) {
        ApiManage.getApi().getServiceAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetServiceErrorMapper)
            .doOnNext(PiLiangGetServiceObservable2(fileInForBean, this, pwd, layout))
            .subscribe()
    }

    /**
     * Uses the path for the title; an unmatched title gives "", so the upload goes to the bare
     * server address.
     */
    fun upFile(bean: ServiceAddressBean, fileInForBean: FileInForBean, pwd: String, layout: View) {
        upFile(bean, fileInForBean, pwd, layout, getEndPath())
    }

    /**
     * PDF转Word with the OCR box ticked: the same upload, to the OCR job.
     */
    fun upFileOCR(bean: ServiceAddressBean, fileInForBean: FileInForBean, pwd: String, layout: View) {
        upFile(bean, fileInForBean, pwd, layout, "/ocr/wpsocr")
    }

    fun upFile(bean: ServiceAddressBean, fileInForBean: FileInForBean, pwd: String, layout: View, endPath: String) {
        YouMengManager.getInstance().sendConvert(this, type)
        // The old ticker is cancelled before progressNumber is reset, so two tickers never write
        // to the counter at once.
        cancelDisposable(downDisposable)
        progressNumber = 0
        // Ticks every 200 ms, so the cap of 350 is reached after 70 s, at about 97% of the bar.
        downDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (progressNumber < 350) progressNumber++
                fileInForBean.progress = progressNumber
                mAdapter?.notifyItemChanged(fileInForBean.mindex)
            }
        // The URL is the server from the address reply plus the path; for example, PDF转Word
        // appends "/doc/pdf2word". The referer comes from the same reply.
        ApiManage.getApi2().upFile2(getRequestBody(bean, fileInForBean, pwd), bean.data.server + endPath, bean.data.referer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpFileErrorMapper)
            .doOnNext {
                // On success the record call and the poller start together; polling does not wait
                // for createRecord1.
                if (it.isSuccess) {
                    fileKey = it.file_key
                    createRecord1(it, bean.data.server, fileInForBean)
                    startCheck(bean.data.server, it, fileInForBean, layout)
                } else {
                    // Logs the address reply before marking the row failed and moving to the next
                    // file.
                    upLog(Gson().toJson(bean), "上传文件错误==接口错误")
                    failHint(layout, fileInForBean)
                }
            }.subscribe()
    }

    /**
     * Registers the upload with the server's key and handle type, the file name, the server, the
     * source file's byte length and device details. The result goes to the PiLiangCreateRecord1
     * handlers and does not affect the conversion flow.
     */
    fun createRecord1(bean: UpFilesBean, server: String, fileInForBean: FileInForBean) {
        ApiManage.getApi().createFileRecord(
            bean.file_key, fileInForBean.name, server, bean.handle_type, FileUtils.getFileLength(fileInForBean.path).toString(),
            mApp.getAppChannel(), mApp.getImei(), MyUtils.getPhoneBrand(), AppUtils.getAppPackageName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(PiLiangCreateRecord1Observable1)
            .doOnNext(PiLiangCreateRecord1Observable2)
            .doOnError(PiLiangCreateRecord1Observable3)
            .subscribe()
    }

    /**
     * Polls every 5 s; tick 120 (10 minutes) is a timeout.
     */
    fun startCheck(server: String, bean: UpFilesBean, fileInForBean: FileInForBean, layout: View) {
        cancelDisposable(checkDisposable)
        // interval emits its first value, 0, after 5 s, so 120 polls (t 0 to 119) are sent before
        // t reaches 120, about 605 s in.
        checkDisposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (t >= 120) {
                    upRecord("2", fileKey)
                    upLog(Gson().toJson(bean), "转换文件错误==超时")
                    YouMengManager.getInstance().sendConvertFailureTimeout(this, type)
                    failHint(layout, fileInForBean)
                } else {
                    checkJieGuo(server, bean, fileInForBean, layout)
                }
            }
    }

    fun checkJieGuo(server: String, bean: UpFilesBean, fileInForBean: FileInForBean, layout: View) {
        // Polls "<server>/pollings" with the key and handle type from the upload reply.
        ApiManage.getApi().checkJieGuo("$server/pollings", bean.file_key, bean.handle_type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(CheckJieGuoErrorMapper)
            .doOnNext {
                // A reply for a file that already failed or timed out is dropped.
                if (it.isSuccess && fileInForBean.status == 1 && checkDisposable?.isDisposed == false) {
                    // State "2" means failed and "3" means done; any other state lets polling
                    // continue on the next tick.
                    if (it.data[0].state == "2") {
                        YouMengManager.getInstance().sendConvertFailure(this, type)
                        upRecord("2", fileKey)
                        upLog(Gson().toJson(it), "转换文件错误==转换失败")
                        failHint(layout, fileInForBean)
                    } else if (it.data[0].state == "3") {
                        // Polling stops before the download so later ticks do not start another
                        // one.
                        cancelDisposable(checkDisposable)
                        getDownFile(fileInForBean, layout)
                    }
                }
            }.subscribe()
    }

    /**
     * Uses the shared fileKey, not a key stored on the row. The reply goes to
     * PiLiangGetDownFileObservable2 with the row and view.
     */
    fun getDownFile(fileInForBean: FileInForBean, layout: View) {
        ApiManage.getApi().getDownFile(fileKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetDownFileErrorMapper)
            .doOnNext(PiLiangGetDownFileObservable2(fileInForBean, this, layout))
            .subscribe()
    }

    /**
     * Marks only this row failed and goes on with the next file.
     */
    fun failHint(layout: View, bean: FileInForBean) {
        // Both tickers stop first, so no late tick can change this row after it is marked failed.
        cancelDisposable(downDisposable)
        cancelDisposable(checkDisposable)
        bean.status = 3
        mAdapter?.notifyItemChanged(bean.mindex)
        MyToastUtils.showToast(bean.name + "转换失败!")
        start = false
        // Posting lets the current callback finish before the next file starts, and start is
        // already false so getGoToFile does not return early.
        layout.post { getGoToFile() }
    }

    /**
     * A null or already disposed Disposable is left alone.
     */
    fun cancelDisposable(d: Disposable?) {
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
    }

    /**
     * This class calls it only with "2", on a failed or timed-out conversion; the outcome goes to
     * the UpRecord handlers.
     */
    fun upRecord(status: String, file_key: String) {
        ApiManage.getApi().upFileRecord(mApp.getToken(), file_key, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpRecordErrorMapper)
            .doOnNext(UpRecordConsumer)
            .doOnError(UpRecordErrorIgnore)
            .subscribe()
    }

    /**
     * Sends the app version, device model, a JSON payload and an error label; the outcome goes to
     * the UpLog handlers.
     */
    fun upLog(data: String, error: String) {
        ApiManage.getApi().upErrorLog(AppUtils.getAppVersionName(), Build.MODEL, data, error)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpLogErrorMapper)
            .doOnNext(UpLogConsumer)
            .doOnError(UpLogErrorIgnore)
            .subscribe()
    }

    fun fileShare(path: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // The authority must equal the package name plus ".fileprovider" for FileProvider to
        // resolve the path; the read-grant flag lets the receiving app open the content URI.
        val uri: Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(path))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = FilesImageManager.getInstance().getType(path)
        startActivity(Intent.createChooser(intent, "分享${File(path).name}到"))
    }

    /**
     * Maps each supported title to its server path; only "图片格式转换" uses the configurable
     * endPathGeShi, and any other title gives "".
     */
    fun getEndPath(): String {
        when (title) {
            "PDF转Word" -> return "/doc/pdf2word"
            "PDF转Excel" -> return "/doc/pdf2excel"
            "PDF转PPT" -> return "/doc/pdf2ppt"
            "PDF转Html" -> return "/doc/pdf2html"
            "PDF转TXT" -> return "/doc/pdf2txt"
            "Word转PDF" -> return "/doc/word2pdf"
            "Excel转PDF" -> return "/doc/excel2pdf"
            "PPT转PDF" -> return "/doc/ppt2pdf"
            "TXT转PDF" -> return "/doc/txt2pdf"
            "转成PDF" -> return "/doc/book2pdf"
            "转成TXT" -> return "/doc/book2txt"
            "转成Word" -> return "/doc/book2word"
            "PDF删减水印" -> return "/pdf/delwatermark"
            "PDF转CAD" -> return "/cad/pdf2cad"
            "CAD转PDF" -> return "/cad/cad2pdf"
            "CAD转DWF" -> return "/cad/cad2dwf"
            "CAD转图片" -> return "/cad/cad2img"
            "CAD版本转换" -> return "/cad/cad2ver"
            "PDF转图片" -> return "/doc/pdf2img"
            "Word转图片" -> return "/doc/word2img"
            "Excel转图片" -> return "/doc/excel2img"
            "PPT转图片" -> return "/doc/ppt2img"
            "PDF压缩" -> return "/pdf/compress"
            "Word压缩" -> return "/doc/wordcompress"
            "PPT压缩" -> return "/doc/pptcompress"
            "视频压缩" -> return "/doc/videocompress"
            "图片压缩" -> return "/img/compress"
            "图片格式转换" -> return endPathGeShi
        }
        return ""
    }

    fun getRequestBody(bean: ServiceAddressBean, fileInForBean: FileInForBean, pwd: String): MultipartBody {
        // Builds 20 random decimal digits; their MD5 hex string is sent as the form's file_key.
        var temp = ""
        for (i in 0..19) {
            temp += (0..9).random()
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", mApp.getUserId_2())
            .addFormDataPart("AppSecret", bean.data.appSecret)
            .addFormDataPart("serverid", bean.data.serverid)
            .addFormDataPart("file_key", EncryptUtils.encryptMD5ToString(temp))
        // On a build where AdUtils.isPDFMaJia is true, a user whose App.isVip is "0" sends
        // App.OtherFreePage as page_value.
        if (AdUtils.isPDFMaJia(this) && App.isVip == "0") {
            builder.addFormDataPart("page_value", App.OtherFreePage.toString())
        }
        when (title) {
            "PDF转图片", "Word转图片", "Excel转图片", "PPT转图片" -> {
                // PDF pages become png and the other document types jpg; page_value carries
                // page_value only when page_type is "appoint", and is empty otherwise.
                builder.addFormDataPart("data_format", if (title == "PDF转图片") "png" else "jpg")
                    .addFormDataPart("page_type", page_type)
                    .addFormDataPart("page_value", if (page_type == "appoint") page_value else "")
                    .addFormDataPart("merge_all", merge_all)
                    .addFormDataPart("data_quality", data_quality)
            }
            "CAD转图片" -> {
                // Packs four options into one field; with the defaults for CAD转图片 it reads
                // "jpg|1|#FFFFFF|1152*864".
                builder.addFormDataPart("data_format", "$data_format|$color_type|$color_value|$image_size")
                    .addFormDataPart("data_quality", data_quality)
            }
            "PDF转CAD", "CAD版本转换" -> {
                builder.addFormDataPart("data_format", data_format).addFormDataPart("data_version", data_version)
            }
            "CAD转PDF" -> builder.addFormDataPart("data_format", data_format_CADtoPDF)
            "PDF压缩", "Word压缩", "PPT压缩", "图片压缩" -> builder.addFormDataPart("data_quality", sizeCompress)
        }
        // Any title that starts with "PDF" sends the password, including compression and watermark
        // jobs; getGoToFile always passes "".
        if (title.startsWith("PDF")) {
            builder.addFormDataPart("password", pwd)
        }
        val file = File(fileInForBean.path)
        // The file part is added last and sent as application/octet-stream under the source file's
        // name.
        builder.addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
        return builder.build()
    }

    /**
     * Stops both tickers and clears DownLoadManager, so no tick reaches a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelDisposable(downDisposable)
        cancelDisposable(checkDisposable)
        DownLoadManager.getInstance().clearDown()
    }
}
