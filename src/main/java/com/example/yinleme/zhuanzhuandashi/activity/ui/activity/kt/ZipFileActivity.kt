/*
 * Shows a list of files handed over as JSON in a three-column grid, lets the user drop entries and
 * name an output archive, then zips the remaining files into App.APP_DOWN_PATH. Pressing the start
 * button runs a chain of server checks before zipping: getFileCount, getInfor and getFileCount2
 * each may call startZip or show a hint dialog instead. startZip creates a server record under a
 * fresh key, zips on a worker thread, and posts message 1 to handler. On the main thread, handler
 * opens ConvertSuccessActivity on success, or reports failure through upRecord.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ZipUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.AndroidBug5497Workaround
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat

class ZipFileActivity : BaseActivity<BasePresent>() {
    /**
     * Parsed from the "data" extra in onCreate; the grid adapter is given this same list, so
     * removals here show up once the adapter is notified.
     */
    var list: MutableList<FileInForBean> = mutableListOf()
    var data: String = ""
    var saveName: String = ""
    var type: String = ""
    var key: String = ""
    /**
     * Holds FileUtils.getFileLines of the first listed file; set in startZip and sent as text to
     * createFileRecord.
     */
    var fileSize: Int = 0
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    /**
     * Written by the zip thread before it posts message 1, and read by handler only after that
     * message arrives.
     */
    var isSaveSuccess: Boolean = false
    /**
     * Created during construction, so it handles messages on the main thread; only what == 1 is
     * handled, and only the zip thread sends it.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                dismissDialog()
                if (isSaveSuccess) {
                    val intent: Intent = Intent(this@ZipFileActivity, ConvertSuccessActivity::class.java)
                    // saveName is built the same way here as in startZip, so the path points at
                    // the archive just written.
                    intent.putExtra("path", App.APP_DOWN_PATH + saveName)
                    intent.putExtra("title", title)
                    intent.putExtra("down", "")
                    intent.putExtra("filekey", key)
                    intent.putExtra("type", type)
                    startActivity(intent)
                    this@ZipFileActivity.finish()
                } else {
                    // Failure path: marks the server record created under key with status "2" and
                    // leaves the screen open.
                    upRecord("2")
                    MyToastUtils.showToast("保存失败!")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zip_file)
        AndroidBug5497Workaround.assistActivity(this)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // getStringExtra gives null for an absent extra, and toString turns that into the text
        // "null".
        data = intent.getStringExtra("data").toString()
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.activity_zip_file_title).setText(title)
        // A TypeToken keeps the generic element type, which Gson needs to build FileInForBean
        // items rather than untyped maps.
        val listType: Type? = object : TypeToken<MutableList<FileInForBean?>?>() {}.type
        list = Gson().fromJson<MutableList<FileInForBean>>(data, listType)
        findViewById<ImageView>(R.id.activity_zip_file_back).setOnClickListener({ this.finish() })
        val manager: GridLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.activity_zip_file_rv).setLayoutManager(manager)
        findViewById<RecyclerView>(R.id.activity_zip_file_rv).addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(10f)))
        findViewById<RecyclerView>(R.id.activity_zip_file_rv).adapter = object : BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_pdf_merge, list) {
            override fun convert(p0: BaseViewHolder?, p1: FileInForBean?) {
                val image: ImageView? = p0?.getView<ImageView>(R.id.item_pdf_merge_image)
                val del: ImageView? = p0?.getView<ImageView>(R.id.item_pdf_merge_del)
                p0?.setText(R.id.item_pdf_merge_name, p1?.name)
                p0?.setText(R.id.item_pdf_merge_size, MyUtils.FormetFileSize(p1?.size!!))
                if (p0 != null) {
                    // Positions are shown one-based and padded to two digits: position 0 shows
                    // "01", position 9 shows "10", and from position 10 the number is shown as is.
                    p0.setText(R.id.item_pdf_merge_pos, if (p0.layoutPosition + 1 > 9) ((p0.layoutPosition + 1).toString()) else ("0" + (p0.layoutPosition + 1)))
                }
                del?.setOnClickListener({
                    // Removes the tapped entry from the shared list; notifyDataSetChanged redraws
                    // everything, so the position labels of the later items renumber.
                    list.removeAt(p0?.layoutPosition!!)
                    notifyDataSetChanged()
                })
                image?.setImageDrawable(FilesImageManager.getInstance().getFileImage(this@ZipFileActivity, MyUtils.getFileType(p1?.name), 2))
            }

        }
        // The default name is the current time in milliseconds plus ".zip", so a user who keeps it
        // gets a new name each time the screen opens.
        findViewById<EditText>(R.id.activity_zip_file_name).setText(System.currentTimeMillis().toString() + ".zip")
        findViewById<TextView>(R.id.activity_zip_file_start_zhuanhuan).setOnClickListener({

            if (list.size == 0) {
                MyToastUtils.showToast("没有可打包的文件!")
            } else {
                if (findViewById<EditText>(R.id.activity_zip_file_name).text.toString().length > 0) {
                    // This is a substring test, so "report" becomes "report.zip", while
                    // "a.zip.txt" is kept unchanged.
                    if (!findViewById<EditText>(R.id.activity_zip_file_name).text.toString().contains(".zip")) {
                        saveName = findViewById<EditText>(R.id.activity_zip_file_name).text.toString() + ".zip"
                    } else {
                        saveName = findViewById<EditText>(R.id.activity_zip_file_name).text.toString()
                    }
                    var filesave: File = File(App.APP_DOWN_PATH + saveName)
                    // An existing file with that name stops the run, so ZipUtils never writes over
                    // an earlier archive.
                    if (filesave.exists()) {
                        MyToastUtils.showToast("存在重名文件请修改文件名!")
                    } else {
                        // Three routes: with App.mianfeiwenjian at 0 the count is fetched first
                        // and getFileCount("2") continues the checks, a stored token goes to
                        // getInfor, and otherwise the local "youkecishu" counter decides between
                        // zipping and the VIP hint.
                        if (App.mianfeiwenjian == 0) {
                            showDialog()
                            getFileCount("2")
                        } else if (mApp.token.isNotEmpty()) {
                            showDialog()
                            getInfor()
                        } else {
                            if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.usercishu - 1)) {
                                this.showDialog()
                                startZip()
                            } else {
                                YouMengManager.getInstance().sendVipHint(this, type)
                                this.showVipHintDialog(this.type)
                            }
                        }

                    }
                } else {
                    MyToastUtils.showToast("请输入文件名!")
                }
            }
        })
    }

    fun startZip() {
        // Collects the file paths in grid order, so the archive receives the files in the order
        // the user left them.
        var savelist = ArrayList<String>()
        for ((index, bean) in list.withIndex()) {
            if (index == 0) {
                fileSize = FileUtils.getFileLines(bean.path)
            }
            savelist.add(bean.path)
        }
        // Builds the record key as the lowercase MD5 hex of imei, saveName, the current millis and
        // a 10-character random code; the key is reused by createRecord, upRecord and the success
        // screen.
        key = EncryptUtils.encryptMD5ToString(mApp.imei + saveName + System.currentTimeMillis() + MyUtils.getRandomCode(10)).toLowerCase()
        // The record request runs asynchronously and is not awaited, so zipping starts whatever
        // that request returns.
        createRecord()
        Thread(Runnable {
            try {
                // ZipUtils.zipFiles returns whether the archive was written; that result becomes
                // isSaveSuccess.
                val b = ZipUtils.zipFiles(savelist, App.APP_DOWN_PATH + saveName)
                isSaveSuccess = b
            } catch (e: Exception) {
                // After an exception a partly written archive is deleted, so the name can be used
                // again on the next attempt.
                var file = File(App.APP_DOWN_PATH + saveName)
                if (file.exists()) {
                    file.delete()
                }
                isSaveSuccess = false
                MyLogUtils.testLog("save===" + e)
            }
            // The message is sent on both outcomes, so handler always dismisses the dialog.
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        }).start()
    }

    fun getInfor() {
        ApiManage.getApi().getMy(mApp.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn({
                    val myBean: MyBean = MyBean()
                    if (it.toString().contains("401")) {
                        myBean.code = 401
                    }
                    myBean
                })
                .doOnNext({ myBean ->
                    dismissDialog()
                    if (myBean != null) {
                        if (myBean.code == 1) {
                            if (myBean.data != null) {
                                // Copies the profile into App statics so other screens can read
                                // it, and persists the isVip value through spUtils.
                                App.isVip = myBean.data.isvip
                                App.vip_type = myBean.data.vip_type
                                App.vip_times = myBean.data.vip_times
                                App.free_times = myBean.data.free_times
                                App.getApp().userId = myBean.data.user_id
                                App.name = myBean.data.nickname
                                App.head = myBean.data.avatar
                                App.mobile = myBean.data.mobile
                                App.buySingPack = myBean.data.have_singleday_package
                                spUtils.put("isVip", App.isVip)
                                if (myBean.data.isvip == "1") {
                                    if (myBean.data.vip != null) App.vipName = myBean.data.vip.name
                                    if (myBean.data.vip != null) {
                                        if (myBean.data.vip.package_auth != null) {
                                            // The limits arrive as strings; Integer.parseInt
                                            // throws on non-numeric text, and an exception thrown
                                            // inside doOnNext is passed on as an error, so
                                            // doOnError shows the failure toast.
                                            App.Viplimit = Integer.parseInt(myBean.data.vip.package_auth.file_maxsize)
                                            App.VipDayCiShu = Integer.parseInt(myBean.data.vip.package_auth.file_limit_num)
                                            App.VipShuiYin = Integer.parseInt(myBean.data.vip.package_auth.have_watermark)
                                            App.VipHeBing = Integer.parseInt(myBean.data.vip.package_auth.table_merge)
                                            App.VipPiLiang = Integer.parseInt(myBean.data.vip.package_auth.batch_process)
                                        }
                                    }
                                    if (myBean.data.vip != null) {
                                        if (App.vip_type == "1") {
                                            val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                            // exptime is in seconds and is multiplied by 1000 for
                                            // millis; for example "86400" gives 86,400,000 ms,
                                            // which formats as 1970-01-02 in UTC.
                                            val d: String = TimeUtils.millis2String(myBean.data.vip.exptime.toLong() * 1000, sdf as DateFormat)
                                            App.vipTime = myBean.data.vip.exptime
                                            App.vipTimeText = d + "到期"
                                        } else {
                                            // The text holds HTML font markup, so it is meant for
                                            // a view that renders HTML.
                                            App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                        }
                                    } else {
                                        App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>"
                                    }
                                    // A daily limit of 0 skips the count check and zips at once;
                                    // any other value asks getFileCount2 for today's usage first.
                                    if (App.VipDayCiShu == 0) {
                                        showDialog()
                                        startZip()
                                    } else {
                                        showDialog()
                                        getFileCount2()
                                    }
                                } else {
                                    if (spUtils.getInt("usercishu", 0) < App.usercishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                                        this@ZipFileActivity.showDialog()
                                        startZip()
                                    } else {
                                        this@ZipFileActivity.showVipHintDialog(this@ZipFileActivity.type)
                                    }
                                }
                            } else {
                                MyToastUtils.showToast("获取我的信息失败!")
                            }

                        } else if (myBean.code == 401) {
                            // A 401 response is handled with the same local-counter test that
                            // onCreate uses when there is no token.
                            if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                                showDialog()
                                startZip()
                            } else {
                                YouMengManager.getInstance().sendVipHint(this, type)
                                showVipHintDialog(type)
                            }
                        } else {
                            MyToastUtils.showToast(myBean.msg)
                        }
                    } else {
                        MyToastUtils.showToast("获取我的信息失败!")
                    }
                })
                .doOnError({
                    dismissDialog()
                    MyToastUtils.showToast("获取我的信息失败!")

                })
                .subscribe()
    }

    fun createRecord() {
        // Registers the job under key with the fixed values "local" and "pdf2zip"; errors are
        // turned into an empty BaseSocketBean and ignored.
        ApiManage.getApi().createFileRecord(key, saveName, "local", "pdf2zip", fileSize.toString(), mApp.appChannel, mApp.imei, MyUtils.getPhoneBrand(), AppUtils.getAppPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn({
                    BaseSocketBean()
                })
                .doOnNext({

                })
                .doOnError({

                })
                .subscribe()
    }

    fun upRecord(status: String) {
        // Updates the record under key with the given status; like createRecord, it ignores both
        // the result and any error.
        ApiManage.getApi().upFileRecord(mApp.token, key, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn({
                    BaseSocketBean()
                })
                .doOnNext({

                })
                .doOnError({

                })
                .subscribe()
    }

    fun getFileCount(mType: String) {
        // Errors become an empty FileCountBean, so they go through the code check rather than
        // doOnError.
        ApiManage.getApi().getCount(mApp.imei, "0", "1", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn({
                    val bean: FileCountBean = FileCountBean()
                    bean
                })
                .doOnNext({ bean ->
                    dismissDialog()
                    if (bean != null) {
                        if (bean.code == 1) {
                            // Stores the fetched count in App.mianfeiwenjian, which the gate in
                            // onCreate reads; only mType "2" goes on to the login or guest checks.
                            App.mianfeiwenjian = bean.data
                            if (mType == "2") {
                                if (mApp.token.isNotEmpty()) {
                                    showDialog()
                                    getInfor()
                                } else {
                                    if (spUtils.getInt("youkecishu", 0) < App.youkecishu && App.mianfeiwenjian <= (App.youkecishu - 1)) {
                                        this.showDialog()
                                        startZip()
                                    } else {
                                        YouMengManager.getInstance().sendVipHint(this, this.type)
                                        this.showVipHintDialog(this.type)
                                    }
                                }
                            }
                        } else if (mType == "2") {
                            MyToastUtils.showToast("服务异常!")
                        }

                    }
                })
                .doOnError({
                    dismissDialog()
                })
                .subscribe()
    }

    //获取每日文件转换次数
    fun getFileCount2() {
        // Queries with a different set of fixed arguments than getFileCount; the returned data is
        // compared with the VIP daily limit.
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn({
                    val bean = FileCountBean()
                    bean
                })
                .doOnNext({ bean ->
                    dismissDialog()
                    if (bean != null) {
                        if (bean.code == 1) {
                            // Example: with App.VipDayCiShu at 5, a count of 4 starts zipping,
                            // while a count of 5 shows the number hint dialog.
                            if (bean.data < App.VipDayCiShu) {
                                showDialog()
                                startZip()
                            } else {
                                showNumberHintDialog()
                            }
                        } else {
                            MyToastUtils.showToast(bean.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")

                    }
                })
                .doOnError({
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                })
                .subscribe()
    }
}
