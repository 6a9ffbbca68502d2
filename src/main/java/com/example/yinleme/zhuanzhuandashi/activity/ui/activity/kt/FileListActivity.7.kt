/*
 * Runs a file-picker screen that, once storage reading is allowed, scans phone storage and the
 * WeChat, QQ and DingTalk download folders for files matching the current type.
 * onRequestPermissionsResult is the entry point. On grant it starts the X5 web core setup, reveals
 * the search area and calls startCheCkFile. On refusal it shows the no-permission view instead.
 * Each scan task fills its own list and posts a Message with its own what code to handler, and
 * upDataList switches between the list and the empty-state views for whatever list it is given.
 * The network methods query ApiManage on an io thread and write counts to views or jiduTodayCishu
 * on the main thread.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FilePwdBean
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.PermissionsDialogManager
import com.example.yinleme.zhuanzhuandashi.manager.SearchFileManger
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager2
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_file_list.*
import java.io.File

class FileListActivity : BaseActivity<BasePresent>() {

    /**
     * Created lazily by the first non-empty upDataList call and reused afterwards through
     * setNewData.
     */
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null

    /**
     * Holds the last non-empty list passed to upDataList; an empty list never overwrites it.
     */
    var showList: List<FileInForBean> = ArrayList()

    private var permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * A non-empty list clears every bean's isCheck and makes the list container visible. It then
     * either builds FileInForAdapter on the first call or calls setNewData on later calls, so the
     * RecyclerView keeps one adapter. An empty list only switches to the no-file views and leaves
     * showList and the adapter untouched.
     */
    fun upDataList(list: List<FileInForBean>) {
        if (list.size > 0) {

            // This mutates the caller's beans, so any earlier selection on these objects is lost.
            for (bean in list) {
                bean.isCheck = false
            }

            // Visibility is only flipped when coming from the empty state; otherwise the container
            // is already shown.
            if (activity_file_list_rv_layout.visibility == View.GONE) {
                activity_file_list_rv_layout.visibility = View.VISIBLE
                activity_file_list_nofile.visibility = View.GONE
                activity_file_list_nofile_hint.visibility = View.GONE
            }

            showList = list

            if (showList.size > 0) {
                activity_file_list_rv.visibility = View.VISIBLE
                activity_file_list_nofile.visibility = View.GONE
            } else {
                activity_file_list_rv.visibility = View.GONE
                activity_file_list_nofile.visibility = View.VISIBLE
            }

            if (mAdapter == null) {
                mAdapter = FileInForAdapter(list, this)
                activity_file_list_rv.adapter = mAdapter
            } else {
                mAdapter?.setNewData(list)
            }
        } else {

            // The no-file views are only shown if they are currently hidden, so repeated empty
            // updates do nothing.
            if (activity_file_list_nofile.visibility == View.GONE) {
//            设置默认显示为无文件
                activity_file_list_rv_layout.visibility = View.GONE
                activity_file_list_nofile.visibility = View.VISIBLE
                activity_file_list_nofile_hint.visibility = View.VISIBLE
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes skip straight to the dialog dismissal at the end.
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            // The grant is read from packageManager for READ_EXTERNAL_STORAGE alone, not from
            // grantResults, so a refused write permission does not block scanning.
            if (packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, packageName) == PackageManager.PERMISSION_GRANTED) {
                val cb = object : QbSdk.PreInitCallback {
                    override fun onViewInitFinished(arg0: Boolean) {
                        MyLogUtils.testLog("isX5InItSuccess onViewInitFinished$arg0")
                        // arg0 is stored under "isX5InItSuccess" in spUtils.
                        spUtils.put("isX5InItSuccess", arg0)
                    }

                    override fun onCoreInitFinished() {
                        MyLogUtils.testLog("isX5InItSuccess onCoreInitFinished")
                    }
                }
                QbSdk.setTbsListener(object : TbsListener {
                    override fun onDownloadFinish(i: Int) {
                        MyLogUtils.testLog("isX5InItSuccess onDownloadFinish$i")

                        // Only code 100 is recorded as a successful download; any other code is
                        // just logged.
                        if (i == 100) {
                            spUtils.put("isX5DownSuccess", true)
                        }
                    }

                    override fun onDownloadProgress(i: Int) {
                        MyLogUtils.testLog("isX5InItSuccess onDownloadProgress$i")

                    }

                    override fun onInstallFinish(i: Int) {
                        spUtils.put("isX5InstallSuccess", true)
                        MyLogUtils.testLog("isX5InItSuccess onInstallFinishtrue")

                    }
                })
                QbSdk.initX5Environment(applicationContext, cb)
                // Steps run in this order: reveal the search area, showDialog, setButton, then
                // start the file scan.
                activity_file_list_seek_layout.visibility = View.VISIBLE
                activity_file_list_nopermission.visibility = View.GONE
                showDialog()
                setButton()
                startCheCkFile()
            } else {
                // Both the search area and the no-file view are hidden, leaving only the
                // no-permission view.
                activity_file_list_seek_layout.visibility = View.GONE
                activity_file_list_nopermission.visibility = View.VISIBLE
                activity_file_list_nofile.visibility = View.GONE
                // The first refusal only sets the "isCheckPermissions" flag; every later refusal
                // shows showPermissionDialog.
                if (spUtils.getBoolean("isCheckPermissions", false)) {
//                        显示第二次权限的对话框
                    showPermissionDialog()
                } else {
                    spUtils.put("isCheckPermissions", true)
                }
            }
        }

        // This runs for every request code and result, whether permission was granted or not.
        PermissionsDialogManager.getInstance().dismissPermissionsDialog()
    }

    /**
     * 开始查找文件
     */
    fun startCheCkFile() {
        // Four Runnables are handed to ThreadManager2. Each appends FilePwdBean wrappers to its
        // own list (files, files2, files4 or files7) and then posts what code 3, 2, 4 or 7, so
        // handler can tell which source finished.
        val appFilesTask = Runnable {
            //            手机内存
            val strings = MyUtils.getSpecificTypeOfFile(App.getApp(), FilesImageManager.getInstance().getEndName(type).split("/").toTypedArray())
            for (filePath in strings) {
                val fileInfors = FilePwdBean()
                val file = File(filePath)
                fileInfors.file = file
                files.add(fileInfors)
            }
            // A fresh Message is built for each post.
            val message = Message()
            message.what = 3
            handler.sendMessage(message)
        }

        val weixinTask = Runnable {
//            微信文件
            var files = SearchFileManger.searchFiles(File(App.WEIXIN_DOWN_PATH2), FilesImageManager.getInstance().getEndName(type))
            for (file in files) {
                val fileInfors = FilePwdBean()
                fileInfors.file = file
                files2.add(fileInfors)
            }
            val message = Message()
            message.what = 2
            handler.sendMessage(message)
        }

        val qqTask = Runnable {
//            qq文件
            var files = SearchFileManger.searchFiles(File(App.QQ_DOWN_PAHT2), FilesImageManager.getInstance().getEndName(type))
            for (file in files) {
                val fileInfors = FilePwdBean()
                fileInfors.file = file
                files4.add(fileInfors)
            }
            val message = Message()
            message.what = 4
            handler.sendMessage(message)
        }

        val dingTask = Runnable {
//            钉钉文件
            var files = SearchFileManger.searchFiles(File(App.DINGDING_DOWN_PATH), FilesImageManager.getInstance().getEndName(type))
            for (file in files) {
                val fileInfors = FilePwdBean()
                fileInfors.file = file
                files7.add(fileInfors)
            }
            val message = Message()
            message.what = 7
            handler.sendMessage(message)
        }

        // Each task posts exactly one message when its loop ends, so handler receives one message
        // per source.
        ThreadManager2.getInstance().run(weixinTask)
        ThreadManager2.getInstance().run(qqTask)
        ThreadManager2.getInstance().run(dingTask)
        ThreadManager2.getInstance().run(appFilesTask)
    }


    /**
     * 设置广告的尺寸
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams {
        val s = Point()
        windowManager.defaultDisplay.getSize(s)
        // The size is a fixed 344 by 68 dp converted to pixels, so it keeps the same dp size on
        // any screen.
        return LinearLayout.LayoutParams(
                ConvertUtils.dp2px(344f),
                ConvertUtils.dp2px(68f))
    }


    /**
     * 获取已转次数
     */
    fun getFileCount(mType: String) {
        // Errors are replaced by an empty FileCountBean in onErrorReturn, so doOnNext still runs
        // and its code check quietly fails. The text is only set when data is above 0, so a zero
        // count leaves whatever was shown before.
        ApiManage.getApi().getCount(mApp.imei, mType, "0", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FileCountBean()
                }
                .doOnNext {

                    if (it != null && it.code == 1) {

                        /**
                         * 已转次数
                         */
                        if (it.data > 0) {
                            activity_file_list_yizhuannumber.text = it.data.toString()
                        }
                    }
                }.doOnError {
                }.subscribe()
    }


    /**
     * 获取已转次数
     */
    fun getFileCount2() {
        // On success the server's data.total string is written straight into the count view; a
        // failed request becomes an empty FilesListBean and changes nothing.
        ApiManage.getApi().getFileList("", "1", "1", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FilesListBean()
                }
                .doOnNext {

                    if (it != null && it.code == 1 && it.data != null) {
                        activity_file_list_yizhuannumber.text = it.data.total
                    }
                }.doOnError {
                }.subscribe()
    }


    //查询vip
    fun getFileCount1() {
        // dismissDialog is called on every result and error path, so the dialog opened by
        // showDialog closes whatever the server returns.
        ApiManage.getApi().getCount(mApp.imei, "0", "0", "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    FileCountBean()
                }
                .doOnNext {
                    dismissDialog()

                    if (null != it) {
                        //请求成功
                        if (it.code == 1) {
                            MyLogUtils.d("upRecord", "已用次数：" + it.data)
                            // Remaining uses are the daily allowance minus used: with VipDayCiShu
                            // 10 and data 3 this gives 7, and with data 12 it gives -2, which is
                            // clamped to 0.
                            jiduTodayCishu = App.VipDayCiShu - it.data
                            if (jiduTodayCishu < 0) {
                                jiduTodayCishu = 0
                            }
                        } else {
                            // A non-1 code shows the server's own msg text as a toast.
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }


                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")

                }.subscribe()
    }
}
