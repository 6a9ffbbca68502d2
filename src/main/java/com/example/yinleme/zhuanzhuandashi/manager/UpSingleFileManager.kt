/*
 * Drives one file conversion at a time for a screen: upload the file, then register a record and
 * poll the server every few seconds, and on a finished state fetch the download details, download,
 * and open the success screen. The single instance keeps the screen, its hint and retry views and
 * the file key between these asynchronous callbacks, so showFileUpDialog starts a run and
 * cleanData ends it. Failures funnel into fail, usually after reporting a status with upRecord and
 * an error log with upLog. Request and polling subscriptions are kept so cleanData can stop them.
 */
package com.example.yinleme.zhuanzhuandashi.manager

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.*
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean
import com.example.yinleme.zhuanzhuandashi.bean.UpFilesBean
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import java.util.concurrent.TimeUnit

/**
 * 单文件转换：上传、建记录、轮询结果、下载后打开转换成功页。Failures show in the screen's hint view.
 */
class UpSingleFileManager private constructor() {
    /**
     * Held only between showFileUpDialog and cleanData; because these are nullable and read with
     * ?., UI work in callbacks arriving after cleanData is skipped.
     */
    private var activity: BaseActivity<*>? = null
    private var mBean: FileInForBean? = null
    private var hint: TextView? = null
    private var redown: TextView? = null
    private var title = ""
    private var type = ""
    /**
     * Set from the upload response and sent by every upRecord call; cleanData does not clear it,
     * so it keeps the last successful upload's key until the next one.
     */
    private var fileKey = ""
    /**
     * Polling subscription, kept apart from mCompositeDisposable so polling can be stopped on a
     * terminal state without cancelling the other requests.
     */
    private var mDisposable: Disposable? = null
    /**
     * Tracks upload, record, poll and download-detail requests so cleanData can cancel them
     * together; clear() leaves it usable for the next run. upRecord and upLog are not added, so
     * they complete even after cleanData.
     */
    private val mCompositeDisposable = CompositeDisposable()

    companion object {
        @Volatile
        private var mInstance: UpSingleFileManager? = null

        @JvmStatic
        fun getInstance(): UpSingleFileManager =
            mInstance ?: synchronized(this) { mInstance ?: UpSingleFileManager().also { mInstance = it } }
    }

    fun showFileUpDialog(
        activity: BaseActivity<*>, mBean: FileInForBean?, bean: ServiceAddressBean, hint: TextView, title: String,
        body: MultipartBody, endPath: String, type: String, redown: TextView, flag: Boolean
    ) {
        // Drops an earlier run's polling, requests, download and views before this run's are
        // stored.
        cleanData()
        this.activity = activity
        this.mBean = mBean
        this.hint = hint
        this.redown = redown
        this.title = title
        this.type = type
        hint.visibility = View.GONE
        redown.visibility = View.GONE
        // The loading dialog stays up until fail or the download success path dismisses it.
        activity.showDialog()
        YouMengManager.getInstance().sendConvert(activity, type)
        ApiManage.getApi2().upFile2(body, bean.data.server + endPath, bean.data.referer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpFileErrorMapper)
            .doOnNext {
                if (it.isSuccess) {
                    fileKey = it.file_key
                    // Record creation and polling start together; polling does not wait for the
                    // record request.
                    createRecord(it, bean.data.server)
                    startCheck(bean.data.server, it)
                } else {
                    // No upRecord is sent on this path, as no file key was received; the server
                    // address data serves as the log payload.
                    upLog(Gson().toJson(bean), "上传文件错误==接口错误")
                    fail("文件上传失败!", "文件上传失败,请重试或联系客服")
                }
            }.subscribe().let { mCompositeDisposable.add(it) }
    }

    /**
     * Registers the conversion with file name, server, handle type and the local file size as
     * text; CreateRecordConsumer handles the reply and nothing else here waits on it.
     */
    private fun createRecord(bean: UpFilesBean, server: String) {
        ApiManage.getApi().createFileRecord(
            bean.file_key, mBean?.name, server, bean.handle_type, FileUtils.getFileLength(mBean?.path).toString(),
            App.getApp().appChannel, App.getApp().imei, MyUtils.getPhoneBrand(), AppUtils.getAppPackageName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(CreateRecordErrorMapper)
            .doOnNext(CreateRecordConsumer)
            .doOnError(CreateRecordErrorIgnore)
            .subscribe().let { mCompositeDisposable.add(it) }
    }

    /**
     * Polls every 5 s; tick 120 (10 minutes) is a timeout.
     */
    private fun startCheck(server: String, bean: UpFilesBean) {
        // interval emits 0, 1, 2… starting 5 s after subscribe; observeOn moves each tick to the
        // main thread so views can be touched. Ticks 0 to 119 each start one check, and tick 120
        // arrives about 605 s after the start.
        Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so the tick handler and checkJieGuo can stop polling, and cleanData
                    // can too.
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    // Disposing first stops further ticks, so the timeout is handled once.
                    if (t >= 120) {
                        mDisposable?.dispose()
                        upRecord("2", fileKey)
                        upLog(Gson().toJson(bean), "转换文件错误==超时")
                        activity?.let { YouMengManager.getInstance().sendConvertFailureTimeout(it, type) }
                        fail("转换失败!", "文件转换超时,请重试或联系客服")
                    } else {
                        checkJieGuo(server, bean)
                    }
                }

                // interval does not end on its own, so these callbacks carry no work.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Each tick fires a new request without waiting for the previous one, so several replies can
     * be in flight at once.
     */
    private fun checkJieGuo(server: String, bean: UpFilesBean) {
        ApiManage.getApi().checkJieGuo("$server/pollings", bean.file_key, bean.handle_type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(CheckJieGuoErrorMapper)
            .doOnNext {
                // A reply can arrive after another reply or the timeout already ended polling;
                // this check keeps it from failing or downloading a second time.
                if (mDisposable?.isDisposed == true) return@doOnNext
                if (it.isSuccess) {
                    // Only the first data entry is read. State "2" ends as a failure, "3" moves on
                    // to the download details, and any other state leaves polling running for the
                    // next tick.
                    if (it.data[0].state == "2") {//转换失败
                        mDisposable?.dispose()
                        activity?.let { a -> YouMengManager.getInstance().sendConvertFailure(a, type) }
                        upRecord("2", fileKey)
                        upLog(Gson().toJson(it), "转换文件错误==转换失败")
                        fail("转换失败!", "文件转换失败,请重试或联系客服")
                    } else if (it.data[0].state == "3") {
                        mDisposable?.dispose()
                        getDownFile(bean.file_key)
                    }
                } else {
                    // An unsuccessful reply is only logged and polling continues, so this log can
                    // repeat on each tick until a terminal state or the timeout.
                    upLog(Gson().toJson(it), "转换文件错误==接口失败")
                }
            }.subscribe().let { mCompositeDisposable.add(it) }
    }

    /**
     * Resolves the file key to download details; missing data and an empty file URL both end the
     * run as failed, with a status "2" record.
     */
    private fun getDownFile(key: String) {
        ApiManage.getApi().getDownFile(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(GetDownFileErrorMapper)
            .doOnNext {
                if (it.data == null) {
                    upLog(Gson().toJson(it), "获取下载地址错误==数据为空")
                    upRecord("2", fileKey)
                    fail("服务异常!", "文件下载失败,请重试或联系客服")
                } else if (it.data.fileurl.isNullOrEmpty()) {
                    upLog(Gson().toJson(it), "获取下载地址错误==链接为空")
                    upRecord("2", fileKey)
                    fail("下载失败!", "文件下载失败,请重试或联系客服")
                } else {
                    // The local file takes the URL's last path segment under App.APP_DOWN_PATH, so
                    // a URL ending in /out/a.docx saves as APP_DOWN_PATH + "a.docx".
                    startDown(it, App.APP_DOWN_PATH + MyUtils.getUrlFileName(it.data.fileurl))
                }
            }.subscribe().let { mCompositeDisposable.add(it) }
    }

    /**
     * On failure the redown view offers the same download again.
     */
    private fun startDown(bean: DownFileInForBean, path: String) {
        // The listener is registered right after the download starts; a retry calls this method
        // again and registers a new one.
        DownLoadManager.getInstance().startDown(path, bean.data.fileurl)
        DownLoadManager.getInstance().setOnDownStatusListen(object : DownLoadManager.OnDownStatusListen {
            override fun onSuccess(path: String?) {
                // After cleanData the activity is null, and the finished download is not opened.
                val a = activity ?: return
                a.dismissDialog()
                val intent = Intent(a, ConvertSuccessActivity::class.java)
                intent.putExtra("path", path)
                intent.putExtra("title", title)
                intent.putExtra("down", bean.data.downloadurl)
                intent.putExtra("filekey", bean.data.file_key)
                intent.putExtra("type", type)
                a.startActivity(intent)
                // Finishing the converting screen means going back from the success screen does
                // not return to it.
                a.finish()
            }

            override fun onError(e: Throwable) {
                upLog(Gson().toJson(bean), "下载文件错误==$e")
                upRecord("2", fileKey)
                fail("下载失败!", "文件下载失败,请重新下载或联系客服")
                redown?.visibility = View.VISIBLE
                // Retry reuses the same download details and target path without polling again,
                // and hides the hint and retry views until the outcome is known.
                redown?.setOnClickListener {
                    it.visibility = View.GONE
                    hint?.visibility = View.GONE
                    activity?.showDialog()
                    startDown(bean, path)
                }
            }
        })
    }

    /**
     * Shared end of every failure: hides the loading dialog, toasts the short text and shows the
     * longer one in the hint view. It does not stop polling, so callers dispose first where that
     * matters.
     */
    private fun fail(toast: String, hintText: String) {
        activity?.dismissDialog()
        MyToastUtils.showToast(toast)
        hint?.text = hintText
        hint?.visibility = View.VISIBLE
    }

    /**
     * Reports a record status for the file key; every call in this class passes "2", on failure.
     */
    private fun upRecord(status: String, key: String) {
        ApiManage.getApi().upFileRecord(App.getApp().token, key, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpRecordErrorMapper)
            .doOnNext(UpRecordConsumer)
            .doOnError(UpRecordErrorIgnore)
            .subscribe()
    }

    private fun upLog(data: String, error: String) {
        ApiManage.getApi().upErrorLog(AppUtils.getAppVersionName(), Build.MODEL, data, error)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(UpLogErrorMapper)
            .doOnNext(UpLogConsumer)
            .doOnError(UpLogErrorIgnore)
            .subscribe()
    }

    /**
     * Stops polling, pending requests and the download, and lets go of the screen.
     */
    fun cleanData() {
        // dispose is safe to repeat; clear() cancels the tracked requests but, unlike dispose(),
        // keeps the container usable.
        mDisposable?.dispose()
        mCompositeDisposable.clear()
        DownLoadManager.getInstance().clearDown()
        // title, type and fileKey are not reset here; the next showFileUpDialog overwrites title
        // and type.
        activity = null
        mBean = null
        hint = null
        redown = null
    }
}
