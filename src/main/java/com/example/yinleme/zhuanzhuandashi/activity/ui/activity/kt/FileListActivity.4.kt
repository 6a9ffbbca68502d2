/*
 * Lists candidate files for a conversion or processing feature chosen by the intent extras, and
 * sends the user's checked files on to the next screen. onCreate first reads the extras into the
 * mode flags, then branches on storage access: all-files access from Android 11 (API 30) on,
 * READ_EXTERNAL_STORAGE before that. With access it calls showDialog and then startCheCkFile;
 * without it, it asks for access or shows the no-permission panel. The directory lists are passed
 * through sort and upDataList whenever the radio group or the search text changes. The select-all
 * box and the bottom action button both act on the isCheck flags of showList, and quarterly-member
 * quotas gate the action button through jiduTodayCishu.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import com.google.gson.Gson

import java.io.File

/**
 * The mode flags are set once in onCreate before any listener is attached, and every click handler
 * reads them afterwards, so a handler always sees the mode the screen was opened with.
 */
class FileListActivity : BaseActivity<BasePresent>() {
    private var type: String = ""
    private var title: String = ""

    /**
     * 合成PDF文件
     */
    private var isFileMerge: Boolean = false

    /**
     * 首页
     */
    private var isFrish: Boolean = false

    /**
     * 带合并功能文件处理
     */
    private var isMerge: Boolean = false

    /**
     * 批量转换
     */
    private var isPiLiang: Boolean = false
    /**
     * 选择查看的目录 ,  1  ：  所有文件   2 ：微信目录   3:QQ目录   4:dd目录
     */
    var selectMuLu: Int = 1 // 选择查看的 目录


    /**
     * 选择查看的列表显示数据
     */
    private var showList = ArrayList<FileInForBean>()

    /**
     * 微信文件列表
     */
    var wxFileList: List<FileInForBean> = ArrayList()

    /**
     * QQ文件列表
     */
    var qqFileList: List<FileInForBean> = ArrayList()

    /**
     * 所有文件列表
     */
    var allFileList: List<FileInForBean> = ArrayList()

    /**
     * dd目录文件列表
     */
    var ddFileList: List<FileInForBean> = ArrayList()

    /**
     * The select-all handler does nothing while this is null, not even updating its labels. The
     * batch-reset paths also skip notifyDataSetChanged when it is null.
     */
    private var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    /**
     * Requested only below Android 11, on API 23 and up, when READ_EXTERNAL_STORAGE is not granted
     * and the isCheckPermissions preference is not set.
     */
    private var permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    /**
     * Starts at 5 and is changed here only to 20, when the merge layout is shown for type
     * "filepack" without isFileMerge.
     */
    var fileNumber = 5

    /**
     * The order matters: extras are read before the permission branch and the listeners, because
     * both use type, title and the flags. Every listener is attached here, and the file scan
     * starts here only when storage access is already granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)
        // Sizes the status-bar spacer to the real status bar height so the content starts below
        // it. The layout params are changed before the first layout pass, so they take effect on
        // first draw.
        val lp = findViewById<View>(R.id.layout_status_height).layoutParams
        lp.height = MyUtils.getStatusBarHeight(this)
        // getStringExtra returns null for a missing extra, and Kotlin's toString on that null
        // gives the text "null", so type is never null.
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title").toString()
        isMerge = intent.getBooleanExtra("isMerge", false)
        isFileMerge = intent.getBooleanExtra("isFileMerge", false)
        isFrish = intent.getBooleanExtra("isFrish", false)
        // Batch mode comes from the title, not from an extra, so the same title always gives the
        // same isPiLiang value.
        isPiLiang = FilesImageManager.getInstance().isHavePiLiang(title)
        // The PDF-to-CAD hint is made visible only for this exact title. Its click listener below
        // is attached in every mode, but it can only be tapped while the hint is visible.
        if (title == "PDF转CAD") {
            findViewById<LinearLayout>(R.id.activity_file_list_hint_text).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.activity_file_list_hint_text).setOnClickListener {
            var intent: Intent = Intent(this, PDFTOCADExplainActivity::class.java);
            startActivity(intent)
        }
        // From Android 11 on, access is judged by all-files access (isExternalStorageManager)
        // rather than by the READ_EXTERNAL_STORAGE grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 判断系统版本是否为 安卓11及以上
            if (Environment.isExternalStorageManager()) {
                showDialog()
                startCheCkFile()
            } else {
                // Once the isRefusePermission preference is true, the access dialog is not shown
                // again on open. The list, merge and search panels are hidden and only the
                // no-permission panel is shown, and its setting button can still reopen the
                // dialog.
                if (spUtils!!.getBoolean("isRefusePermission", false)) {
                    findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_merge_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_seek_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_nopermission).visibility = View.VISIBLE
                } else {
                    showPermissonDiglog()
                }
            }
        } else {

            // Below Android 11, a granted READ_EXTERNAL_STORAGE permission alone is enough to
            // start the scan.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showDialog()
                // 查看文件
                startCheCkFile()
            } else {
                // When isCheckPermissions is stored, the runtime request is not repeated. The
                // no-permission panel replaces the empty-state and search panels.
                if (spUtils!!.getBoolean("isCheckPermissions", false)) {
                    findViewById<LinearLayout>(R.id.activity_file_list_nopermission).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.activity_file_list_seek_layout).visibility = View.GONE
                } else {
                    // Runtime permissions exist only from API 23. Earlier versions grant them at
                    // install time, so no request is needed there.
                    if (Build.VERSION.SDK_INT >= 23) {
                        MyUtils.requestPermissions(this, permissions)
                    }
                }


            }
        }
        //包名
        findViewById<TextView>(R.id.activity_file_list_packName).text = "请允许" + getString(R.string.title_name) + "访问设备上的文件";
        // Uses the same split as the startup check: API 30 is Android 11, so the dialog asking for
        // all-files access is used from there on and the other permission dialog below it.
        findViewById<TextView>(R.id.activity_file_list_setting).setOnClickListener {//开启权限弹框
            if (Build.VERSION.SDK_INT >= 30) {
                showPermissonDiglog()
            } else {
                showPermissionDialog()
            }
        }
        //友盟统计
        YouMengManager.getInstance().sendFileSelect(this, type)

        findViewById<TextView>(R.id.activity_file_list_title).text = title

        findViewById<ImageView>(R.id.activity_file_list_back).setOnClickListener {
            finish()
        }
        // The bottom action bar appears only in merge or batch mode. Merge mode labels it "去合并"
        // and shows the checkbox row. Batch mode with type "filepack" labels it "去打包" and sets
        // fileNumber to 20. Other batch types keep the label from the layout.
        if (isFileMerge || isPiLiang) {
            findViewById<LinearLayout>(R.id.activity_file_list_merge_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.activity_file_list_rv_line).visibility = View.VISIBLE
            if (isFileMerge) {
                findViewById<TextView>(R.id.activity_file_list_all_merge_text).text = "去合并"
                findViewById<LinearLayout>(R.id.activity_file_list_ck_layout).visibility = View.VISIBLE
            } else {
                if (type == "filepack") {
                    fileNumber = 20
                    findViewById<TextView>(R.id.activity_file_list_all_merge_text).text = "去打包"
                }
            }

        }
        var layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.activity_file_list_rv).layoutManager = layoutManager
        // Puts a 1 dp divider in the theme_bg colour between rows.
        findViewById<RecyclerView>(R.id.activity_file_list_rv).addItemDecoration(MyRecyclerViewDivider(this, 0, ConvertUtils.dp2px(1f), ContextCompat.getColor(this, R.color.theme_bg)))
        // In unzip mode the counter shows how many entries App.APP_ZIP_PATH holds. It is filled
        // only when READ_EXTERNAL_STORAGE is granted and the folder exists; with no permission it
        // shows "0", and with a missing folder it keeps the layout's text.
        if (title == "解压文件") { // 解压文件
            findViewById<LinearLayout>(R.id.activity_file_list_unzip_hint).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.activity_file_list_yizhuanimage).setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.unzipfile));
            var filePath = App.APP_ZIP_PATH;
            var listFolderFiles: File = File(filePath);

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                if (listFolderFiles.exists()) {
                    // listFiles is not recursive, so only direct children are counted, and
                    // subfolders count as one entry each.
                    findViewById<TextView>(R.id.activity_file_list_yizhuannumber).text = "" + listFolderFiles.listFiles().size
                }
            } else {
                findViewById<TextView>(R.id.activity_file_list_yizhuannumber).text = "0"
            }

        } else {
            // For all other modes the counts depend on login. An empty token calls
            // getFileCount("1"). A logged-in user gets getInfor and getFileCount2, plus
            // getFileCount1 when vipName contains "季". The quota checks below call getFileCount1
            // again if jiduTodayCishu is still -1.
            var token = mApp.token
            if (token.length == 0) {// 未登录
                getFileCount("1")
            } else {
                getInfor()
                getFileCount2()
                var vipName = App.vipName
                if (vipName.contains("季")) {
                    getFileCount1()
                }

            }
        }
        // In unzip mode this opens UnZipListActivity on the zip folder, or sends the user to the
        // app settings when READ_EXTERNAL_STORAGE is missing. In other modes it opens MainActivity
        // with isFlies set. Both routes finish this screen.
        findViewById<RelativeLayout>(R.id.activity_file_list_yizhuan).setOnClickListener {
            if (title == "解压文件") { // 解压文件
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    var intent: Intent = Intent(this, UnZipListActivity::class.java)
                    intent.putExtra("path", App.APP_ZIP_PATH)
                    startActivity(intent)
                    finish()
                } else {
                    MyToastUtils.showToast("请先打开存储权限!")
                    MyUtils.getAppDetailSettingIntent(this)
                }
            } else {
                var intent: Intent = Intent(this, MainActivity::class.java)
                intent.putExtra("isFlies", true)
                startActivity(intent)
                finish()
            }

        }


        // Labels the "all" button with the count from allFileList as it stands at this point.
        // afterTextChanged later refreshes all three labels.
        findViewById<RadioButton>(R.id.activity_file_list_all).text = "全部(" + getFileNumber(allFileList) + ")";

        // Select-all sets or clears isCheck on every file that fits the size limit, then shows the
        // count and redraws the list.
        findViewById<CheckBox>(R.id.activity_file_list_all_select).setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isPressed) { //改变值是手动触发
                if (showList != null && showList.size > 0) {


                    if (mAdapter != null) {
                        var number: Int = 0
                        for (bean: FileInForBean? in showList) {
                            // Non-VIP users may select files up to 100 MB (104857600 bytes), and
                            // VIP users up to App.Viplimit MB. Larger files keep their previous
                            // isCheck and are not counted. For example, with Viplimit 200 a 150 MB
                            // file is selected for a VIP but skipped for a non-VIP.
                            if (App.isVip != "1" && FileUtils.getFileLength(bean?.path) <= 100 * 1024 * 1024) { // 普通用户只能对100MB以下的文件进行处理
                                bean?.isCheck = b
                                number++;
                            } else if (App.isVip == "1") {
                                if (FileUtils.getFileLength(bean?.path) <= App.Viplimit * 1024 * 1024) {
                                    bean?.isCheck = b
                                    number++;
                                }
                            }

                        }
                        // number counts eligible files even when unchecking, so the label only
                        // uses it when selecting. Clearing always shows 0.
                        if (b) {
                            findViewById<TextView>(R.id.activity_file_list_all_text).text = "全不选"
                            findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：" + number + "份）"
                        } else {
                            findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                            findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                        }

                        // Hands the same showList back to the adapter so the changed isCheck flags
                        // are redrawn.
                        mAdapter?.setNewData(showList)
                    }
                } else {
                    // With nothing to select, the box is forced back to unchecked and the user is
                    // told there are no files.
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    MyToastUtils.showToast("没有可选文件!")
                }
            }
        }
        // Opens the full file browser with the same mode extras, using the same access checks as
        // startup. The result comes back under request code 10023.
        findViewById<TextView>(R.id.activity_file_list_allfile).setOnClickListener { //所有文件


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 判断系统版本是否为 安卓11及以上
                if (Environment.isExternalStorageManager()) {
                    val intent = Intent(
                        this@FileListActivity,
                        AllFileActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("title", title)
                    intent.putExtra("isMerge", isMerge)
                    intent.putExtra("isFrish", isFrish)
                    intent.putExtra("isFileMerge", isFileMerge)
                    startActivityForResult(intent, 10023)
                } else {
                    showPermissonDiglog()
                }
            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent(
                        this@FileListActivity,
                        AllFileActivity::class.java
                    )
                    intent.putExtra("type", type)
                    intent.putExtra("title", title)
                    intent.putExtra("isMerge", isMerge)
                    intent.putExtra("isFrish", isFrish)
                    intent.putExtra("isFileMerge", isFileMerge)
                    startActivityForResult(intent, 10023)
                } else {
                    showPermissionDialog()
                }
            }
        }
        // Each choice sets selectMuLu, replaces showList with an empty list and resets the
        // select-all box and its labels. It then shows the sorted list for that directory, so
        // earlier selections never carry over between directories.
        findViewById<RadioGroup>(R.id.activity_file_list_radiogroup).setOnCheckedChangeListener { redioGroup, i ->

            when (i) {
                // These ids are taken from the R class of package com.example.yinleme.pdftoword. A
                // branch runs only when its id equals the checked button's id.
                com.example.yinleme.pdftoword.R.id.activity_file_list_all -> { // 查看所有文件

                    selectMuLu = 1
                    showList = ArrayList()
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                    findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                    upDataList(sort(allFileList));


                }
                com.example.yinleme.pdftoword.R.id.activity_file_list_weixin -> {// 查看微信文件

                    selectMuLu = 2
                    showList = ArrayList()
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                    findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                    upDataList(sort(wxFileList));


                }
                com.example.yinleme.pdftoword.R.id.activity_file_list_qq -> {// 查看qq文件
                    selectMuLu = 3
                    showList = ArrayList()
                    findViewById<CheckBox>(R.id.activity_file_list_all_select).isChecked = false
                    findViewById<TextView>(R.id.activity_file_list_all_text).text = "全选"
                    findViewById<TextView>(R.id.activity_file_list_all_number).text = "（已选：0份）"
                    upDataList(sort(qqFileList));
                }

            }

        }
        //监听搜索
        findViewById<EditText>(R.id.activity_file_list_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                //输入文字之前的状态

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                //输入文字中过程中的状态

            }

            // Re-sorts the list of the directory currently chosen by selectMuLu. The value 4 maps
            // to ddFileList, although the radio group only sets 1 to 3. The three count labels are
            // then refreshed.
            override fun afterTextChanged(editable: Editable?) {
                //输入文字之后的状态

                if (selectMuLu == 1) {
                    upDataList(sort(allFileList));
                } else if (selectMuLu == 2) {
                    upDataList(sort(wxFileList));
                } else if (selectMuLu == 3) {
                    upDataList(sort(qqFileList));
                } else if (selectMuLu == 4) {
                    upDataList(sort(ddFileList));
                }
                // The counts come from getFileNumber on the full directory lists, not on showList.
                findViewById<RadioButton>(R.id.activity_file_list_weixin).text = "微信(" + getFileNumber(wxFileList) + ")";
                findViewById<RadioButton>(R.id.activity_file_list_qq).text = "QQ(" + getFileNumber(qqFileList) + ")";
                findViewById<RadioButton>(R.id.activity_file_list_all).text = "全部(" + getFileNumber(allFileList) + ")";


            }
        })





        // The ad block is hidden when the stored "isVip" preference is "1", or in batch or merge
        // mode. This check reads the preference, while the action button checks App.isVip.
        if ("1".equals(spUtils!!.getString("isVip")) || isPiLiang || isFileMerge ) {
            findViewById<LinearLayout>(R.id.activity_file_list_ad).visibility = View.GONE
        }



        // Tapping this opens the import screen with no permission check. The text entry below
        // instead opens AllFileActivity, and only when READ_EXTERNAL_STORAGE is granted.
        findViewById<TextView>(R.id.activity_file_list_daoru).setOnClickListener {// 系统内存导入文件
            startActivity(Intent(this, InToFileActivity::class.java))
        }
        findViewById<TextView>(R.id.activity_file_list_daoru_text).setOnClickListener {// 系统内存导入文件


            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(
                    this@FileListActivity,
                    AllFileActivity::class.java
                )
                intent.putExtra("type", type)
                intent.putExtra("title", title)
                intent.putExtra("isMerge", isMerge)
                intent.putExtra("isFrish", isFrish)
                intent.putExtra("isFileMerge", isFileMerge)
                startActivityForResult(intent, 10023)
            } else {
                MyToastUtils.showToast("请先打开存储权限!")
                MyUtils.getAppDetailSettingIntent(this)
            }

        }
        // The action button has three routes: packing for type "filepack", merging when
        // isFileMerge is set, and batch conversion when isPiLiang is set. Each route first
        // collects the checked entries of showList and shows "没有选择文件!" when there are none.
        findViewById<LinearLayout>(R.id.activity_file_list_all_merge).setOnClickListener {
            // Packing needs a VIP user. A quarterly plan is blocked while jiduTodayCishu is -1 (it
            // refetches and asks the user to retry) or 0. The checked beans go to ZipFileActivity
            // as a Gson JSON array in "data".
            if (type == "filepack") {

                if (showList != null && showList!!.size > 0) {
                    var list: MutableList<FileInForBean?> = ArrayList<FileInForBean?>()
                    for (bean: FileInForBean? in showList) {
                        if (bean?.isCheck!!) {
                            list.add(bean)
                        }
                    }
                    if (list.size > 0) {
                        if (App.isVip != "1") {
                            showVipHintDialog(type)
                            return@setOnClickListener;
                        }
                        // 季度会员当天次数用完后不能继续转换
                        if (App.isVip == "1" && App.vipName.contains("季")) {
                            if (jiduTodayCishu == -1) { // 获取文件转换次数
                                this.getFileCount1()
                                MyToastUtils.showToast("获取会员信息失败,请重试!")
                                return@setOnClickListener
                            }
                            if (jiduTodayCishu == 0) {
                                this.showNumberHintDialog1(jiduTodayCishu)
                                return@setOnClickListener
                            }


                        }


                        // The whole FileInForBean objects are serialized here, not just their
                        // paths as in the merge route.
                        var jsonStr = Gson().toJson(list);
                        var intent: Intent = Intent(this, ZipFileActivity::class.java)
                        intent.putExtra("data", jsonStr)
                        intent.putExtra("title", title)
                        intent.putExtra("type", type)
                        startActivity(intent)
                        finish()
                    } else {
                        MyToastUtils.showToast("没有选择文件!")
                    }

                } else {
                    MyToastUtils.showToast("没有选择文件!")
                }

            } else {
                // Merge sends only the paths, for example ["/a.pdf","/b.pdf"] as one JSON string.
                // When opened from the home screen (isFrish) it starts MergeFileActivity;
                // otherwise it returns the paths as RESULT_OK with "path" and an empty "pwd". The
                // screen finishes either way.
                if (isFileMerge) { // 带有合并功能
                    if (showList != null && showList!!.size > 0) {
                        var list: MutableList<String> = ArrayList<String>()
                        for (bean: FileInForBean? in showList) {
                            if (bean?.isCheck!!) {
                                list.add(bean.path);
                            }
                        }
                        if (list.size > 0) {

                            var jsonStr = Gson().toJson(list);
                            if (isFrish) {

                                var intent: Intent = Intent(this, MergeFileActivity::class.java)
                                intent.putExtra("type", type)
                                intent.putExtra("title", title)
                                intent.putExtra("path", jsonStr)
                                intent.putExtra("pwd", "")
                                startActivity(intent)
                            } else {// 处理数据
                                var intent: Intent = Intent()
                                intent.putExtra("path", jsonStr)
                                intent.putExtra("pwd", "")
                                setResult(Activity.RESULT_OK, intent)
                            }

                            finish()
                        } else {
                            MyToastUtils.showToast("没有选择文件!")
                        }

                    } else {
                        MyToastUtils.showToast("没有选择文件!")
                    }
                } else {
                    // With exactly one checked file, getToIntent runs directly and skips every
                    // batch gate. With more, the gates run in order: the isShiYong title check,
                    // non-VIP, VIP without VipPiLiang, and then the quarterly quota.
                    if (isPiLiang) {
                        if (showList != null && showList!!.size > 0) {
                            var list: MutableList<FileInForBean> = ArrayList<FileInForBean>()
                            for (bean: FileInForBean? in showList) {
                                if (bean?.isCheck!!) {
                                    list.add(bean!!);
                                }
                            }
                            if (list.size > 0) {
                                if (list.size > 1) { // 批量转换

                                    // When isShiYong is true for this title, all checks are
                                    // cleared and the list is redrawn before the toast, so the
                                    // user starts the selection over.
                                    if (AdUtils.isShiYong(title)) {
                                        for (bean: FileInForBean? in showList) {
                                            if (bean?.isCheck!!) {
                                                bean.isCheck = false
                                            }
                                        }
                                        if (mAdapter != null) {
                                            mAdapter!!.notifyDataSetChanged()
                                        }
                                        MyToastUtils.showToastCenter("您好，普通用户暂不支持批量转换功能");
                                        return@setOnClickListener
                                    }
                                    // 如果不是会员用户，弹框
                                    if (App.isVip != "1") {
                                        showVipHintDialog(type);
                                        return@setOnClickListener
                                    }
                                    // 不支持批量转换功能开通的会员,弹框
                                    if (App.isVip == "1" && App.VipPiLiang == 0) {

                                        for (bean: FileInForBean? in showList) {
                                            if (bean?.isCheck!!) {
                                                bean.isCheck = false
                                            }
                                        }
                                        if (mAdapter != null) {
                                            mAdapter!!.notifyDataSetChanged()
                                        }
                                        MyToastUtils.showToastCenter("您好，您开通的会员暂不支持批量转换功能，请重新选择文件。");
                                        return@setOnClickListener
                                    }

                                    // 季度会员当天次数不足时不能继续转换
                                    if (App.isVip == "1" && App.vipName.contains("季")) {
                                        if (jiduTodayCishu == -1) { // 获取文件转换次数
                                            this.getFileCount1()
                                            MyToastUtils.showToast("获取会员信息失败,请重试!")
                                            return@setOnClickListener
                                        }
                                        // The number of selected files must not exceed today's
                                        // remaining count. For example, with 3 files selected and
                                        // jiduTodayCishu at 2, the dialog is shown with 2 and
                                        // nothing is converted.
                                        if (list.size > jiduTodayCishu) { // 如果当前会员的权限次数小于选中的文件数,弹框提示
                                            this.showNumberHintDialog1(jiduTodayCishu)
                                            return@setOnClickListener
                                        }

                                    }

                                    // The title decides which options dialog receives the list.
                                    // Titles not listed go straight to PiLiangActivity with the
                                    // beans as JSON in "data", and this screen finishes.
                                    if (title == "PDF转图片" || title == "Excel转图片" || title == "Word转图片" || title == "PPT转图片") {
                                        showSelectDialog(list)
                                    } else if (title == "CAD转图片") {
                                        showSelectCADDialog(list)
                                    } else if ("PDF压缩" == title || "Word压缩" == title || "PPT压缩" == title) {
                                        showSelectCompressDialog(list)
                                    } else if ("PDF转CAD" == title || "CAD版本转换" == title) {
                                        showPDFToCADSelectDialog(list)
                                    } else if ("CAD转PDF" == title) {
                                        showPDFToCADSelectDialog1(list)
                                    } else if ("PDF转Word" == title) {
                                        showOCRDialog(list)
                                    } else {

                                        var jsonStr = Gson().toJson(list);
                                        var intent: Intent = Intent(this, PiLiangActivity::class.java)
                                        intent.putExtra("title", title)
                                        intent.putExtra("data", jsonStr)
                                        intent.putExtra("type", type)
                                        startActivity(intent)
                                        finish()
                                    }
                                } else {
                                    // A single selection is converted as one file through
                                    // getToIntent.
                                    getToIntent(list.get(0))
                                }
                            } else {
                                MyToastUtils.showToast("没有选择文件!")
                            }

                        } else {
                            MyToastUtils.showToast("没有选择文件!")
                        }
                    }

                }
            }


        }
        // Tapping the empty-state hint offers the import choices through showDaoRuDialog.
        findViewById<LinearLayout>(R.id.activity_file_list_nofile_hint).setOnClickListener {
            showDaoRuDialog()
        }

    }

    /**
     * -1 means the remaining count is not known yet, and 0 means it is used up. Property
     * initializers run at construction, so this holds -1 before onCreate attaches the handlers
     * that read it.
     */
    private var jiduTodayCishu = -1 // 季度会员当天的资格次数


}
