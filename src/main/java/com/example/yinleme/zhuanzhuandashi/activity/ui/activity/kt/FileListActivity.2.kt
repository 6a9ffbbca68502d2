/*
 * Turns lists of scanned files into display entries for a file browser screen. Each message code
 * picks one input list of FilePwdBean, keeps only files with a positive length, and builds
 * FileInForBean entries holding name, path, modification time, size and an origin label. Some
 * codes save their entries as JSON. Others sort them by path into per-source lists. Message 3
 * merges the source lists into the combined list, rewrites the tab counts, picks the list for the
 * current selectMuLu and binds it to the RecyclerView. Every input list is cleared once handled,
 * so what message 3 shows depends on which messages ran before it.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FilePwdBean
import com.google.gson.Gson

/**
 * Work on the six input lists and the shared output lists happens inside handleMessage, so each
 * step runs on the handler's thread, one message at a time.
 */
class FileListActivity : BaseActivity<BasePresent>() {

    /**
     * Input read by both message 1 and message 3, and cleared by each of them, so whichever of the
     * two runs first leaves the other with an empty list.
     */
    var files: MutableList<FilePwdBean> = mutableListOf()
    /**
     * Input for message 2, whose files are sorted by source path.
     */
    var files2: MutableList<FilePwdBean> = mutableListOf()
    /**
     * Input for message 4, sorted by source path in the same way as message 2.
     */
    var files4: MutableList<FilePwdBean> = mutableListOf()
    /**
     * Input for message 5, whose entries are all labelled "QQ" and keep their isPwd flag.
     */
    var files5: MutableList<FilePwdBean> = mutableListOf()
    /**
     * Input for message 6, whose entries are all labelled "微信" and keep their isPwd flag.
     */
    var files6: MutableList<FilePwdBean> = mutableListOf()
    /**
     * Input for message 7, sorted by source path in the same way as message 2.
     */
    var files7: MutableList<FilePwdBean> = mutableListOf()
    /**
     * Stays null until message 3 first runs, which creates it; later runs only swap its data.
     */
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null

    // Sorts the scanned files into their source lists, saves some of them and
    // refreshes the tab labels, the empty-state views and the list adapter.
    private val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Codes 1, 5 and 6 build a whole list and persist it; codes 2, 4 and 7 sort files
                // by path; code 3 merges and displays. Any other code is ignored.
                when (msg.what) {
                    1 -> {
                        // Cleared first, so this list holds only this run's entries before it is
                        // serialized.
                        fileInForList2.clear()
                        // A file of length 0 is skipped, so empty downloads never reach any list.
                        // The length is read twice, once for this test and once for size.
                        files.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                bean1.ispwd = bean.isPwd
                                // Every entry from files gets this origin label without looking at
                                // its path.
                                bean1.origin = "微信"
                                fileInForList2.add(bean1)
                            }
                        }
                        // The whole list is written as JSON under "weixinList" on each run,
                        // replacing the stored value for that key.
                        val s = Gson().toJson(fileInForList2)
                        spUtils.put("weixinList", s)
                        // Emptying files here also empties the input that message 3 reads.
                        files.clear()
                    }
                    2 -> {
                        // Only the fallback list is cleared. appFileList, wxFileList, qqFileList
                        // and ddFileList are only added to here, with no duplicate check, so
                        // running this message again adds the same paths again.
                        fileInForList3.clear()
                        files2.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                // Each path is lowercased and tested in a fixed order, and the
                                // first match wins. For example,
                                // "/sdcard/Tencent/QQfile_recv/a.pdf" becomes
                                // "…/tencent/qqfile_recv/a.pdf", fails the first two tests and
                                // goes to qqFileList.
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    wxFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("tencent/qqfile_recv".toLowerCase())) {
                                    bean1.origin = "QQ"
                                    qqFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("DingTalk".toLowerCase())) {
                                    bean1.origin = "钉钉"
                                    ddFileList.add(bean1)
                                } else {
                                    // A path with no known source goes to the fallback list unless
                                    // its name contains ".txt" anywhere. This rejects "a.txt" but
                                    // also "a.txt.pdf".
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        fileInForList3.add(bean1)
                                    }
                                }
                            }
                        }
                        files2.clear()
                    }
                    4 -> {
                        // Same path rules as message 2, with fileInForList5 as the fallback list.
                        fileInForList5.clear()
                        files4.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    wxFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("tencent/qqfile_recv".toLowerCase())) {
                                    bean1.origin = "QQ"
                                    qqFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("DingTalk".toLowerCase())) {
                                    bean1.origin = "钉钉"
                                    ddFileList.add(bean1)
                                } else {
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        fileInForList5.add(bean1)
                                    }
                                }
                            }
                        }
                        files4.clear()
                    }
                    7 -> {
                        // Same path rules as message 2, with fileInForList8 as the fallback.
                        // Message 3 never merges fileInForList8.
                        fileInForList8.clear()
                        files7.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {

                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    wxFileList.add(bean1)
                                } else if (
                                    bean.file.absolutePath.toLowerCase()
                                        .contains("tencent/qqfile_recv".toLowerCase())
                                ) {
                                    bean1.origin = "QQ"
                                    qqFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("DingTalk".toLowerCase())) {
                                    bean1.origin = "钉钉"
                                    ddFileList.add(bean1)
                                } else {
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        fileInForList8.add(bean1)
                                    }
                                }

                            }
                        }
                        files7.clear()
                    }
                    5 -> {
                        // Only files of positive length reach this list, and its entries keep
                        // their isPwd flag.
                        fileInForList6.clear()
                        files5.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                bean1.ispwd = bean.isPwd
                                bean1.origin = "QQ"
                                fileInForList6.add(bean1)
                            }
                        }
                        // Saved under "qq2List" as a JSON array; if no files pass the length
                        // check, that array is empty.
                        val s = Gson().toJson(fileInForList6)
                        spUtils.put("qq2List", s)
                        // The QQ tab counts the fallback list from message 2 together with this
                        // list. List plus list makes a new list, and toMutableList makes a copy
                        // for getFileNumber. Message 3 later overwrites this label with the
                        // qqFileList count.
                        val list = fileInForList3 + fileInForList6
                        findViewById<RadioButton>(R.id.activity_file_list_qq).text =
                            "QQ(" + getFileNumber(list.toMutableList()) + ")"
                        files5.clear()
                    }
                    6 -> {
                        // Same as message 5 with label "微信", key "weixin3List" and input files6.
                        fileInForList7.clear()
                        files6.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                bean1.ispwd = bean.isPwd
                                bean1.origin = "微信"
                                fileInForList7.add(bean1)
                            }
                        }
                        val s = Gson().toJson(fileInForList7)
                        spUtils.put("weixin3List", s)
                        // The 微信 tab counts message 4's fallback list plus this one; message 3
                        // later replaces the label with the wxFileList count.
                        val list = fileInForList5 + fileInForList7
                        findViewById<RadioButton>(R.id.activity_file_list_weixin).text =
                            "微信(" + getFileNumber(list.toMutableList()) + ")"
                        files6.clear()
                    }
                    3 -> {
                        // Rebuilt from scratch on each run. It takes the new files that pass the
                        // checks below, then every per-source and fallback list.
                        allFileList.clear()
                        // The same path tests as message 2, except there is no DingTalk test here.
                        // DingTalk paths therefore fall through to the fallback check below.
                        files.forEachIndexed { index, bean ->
                            if (FileUtils.getFileLength(bean.file.absolutePath) > 0) {
                                val bean1 = FileInForBean()
                                bean1.name = bean.file.name
                                bean1.path = bean.file.absolutePath
                                bean1.time = bean.file.lastModified()
                                bean1.size = FileUtils.getFileLength(bean.file.absolutePath)
                                if (bean.file.absolutePath.toLowerCase().contains("zhuanzhuandashi/down".toLowerCase())) {
                                    bean1.origin = "本App"
                                    // A path is added only if no entry already in that source list
                                    // has the same path when both are lowercased. This stops
                                    // repeat runs from piling up copies in appFileList, wxFileList
                                    // and qqFileList.
                                    var noRepeat = true
                                    appFileList.forEach {
                                        if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                            noRepeat = false
                                        }
                                    }
                                    if (noRepeat)
                                        appFileList.add(bean1)
                                } else if (bean.file.absolutePath.toLowerCase().contains("micromsg/download".toLowerCase())) {
                                    bean1.origin = "微信"
                                    var noRepeat = true
                                    wxFileList.forEach {
                                        if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                            noRepeat = false
                                        }
                                    }
                                    if (noRepeat)
                                        wxFileList.add(bean1)
                                } else if (
                                    bean.file.absolutePath.toLowerCase()
                                        .contains("tencent/qqfile_recv".toLowerCase())
                                ) {
                                    bean1.origin = "QQ"
                                    var noRepeat = true
                                    qqFileList.forEach {
                                        if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                            noRepeat = false
                                        }
                                    }
                                    if (noRepeat)
                                        qqFileList.add(bean1)
                                } else {
                                    if (!bean.file.name.toLowerCase().contains(".txt")) {
                                        // Such a file joins allFileList only if its path is not
                                        // already in fileInForList3 or fileInForList5, since both
                                        // lists are added in full just below.
                                        var noRepeat = true
                                        (fileInForList3 + fileInForList5).forEach {
                                            if (it.path.toLowerCase() == bean1.path.toLowerCase()) {
                                                noRepeat = false
                                            }
                                        }
                                        if (noRepeat)
                                            allFileList.add(bean1)
                                    }

                                }
                            }
                        }
                        // Every list is added in full after the loop, so a path held in two of
                        // these lists appears twice in the combined count.
                        allFileList.addAll(fileInForList3)
                        allFileList.addAll(fileInForList5)
                        allFileList.addAll(appFileList)
                        allFileList.addAll(wxFileList)
                        allFileList.addAll(qqFileList)
                        allFileList.addAll(ddFileList)

                        // Cleared after use, so message 1 finds nothing left in files if it runs
                        // after this.
                        files.clear()
                        // These labels replace any counts that messages 5 and 6 set earlier,
                        // because the 微信 and QQ tabs now count only wxFileList and qqFileList.
                        findViewById<RadioButton>(R.id.activity_file_list_all).text =
                            "全部(" + getFileNumber(allFileList) + ")"
                        findViewById<RadioButton>(R.id.activity_file_list_weixin).text =
                            "微信(" + getFileNumber(wxFileList) + ")"
                        findViewById<RadioButton>(R.id.activity_file_list_qq).text =
                            "QQ(" + getFileNumber(qqFileList) + ")"

                        // Stays empty when selectMuLu is not 1 to 4, which leads to the no-file
                        // state below.
                        var showList = mutableListOf<FileInForBean>()
                        // The choice is 1 for all files, 2 for 微信, 3 for QQ and 4 for DingTalk.
                        // Each list goes through sort before it is shown.
                        when (selectMuLu) {
                            1 -> showList = sort(allFileList)
                            2 -> showList = sort(wxFileList)
                            3 -> showList = sort(qqFileList)
                            4 -> showList = sort(ddFileList)
                        }
                        // The container is switched only when it is fully GONE or VISIBLE. If it
                        // is INVISIBLE, neither branch changes it.
                        if (showList.size > 0) {
                            if (findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility == View.GONE) {
                                findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.activity_file_list_nofile_hint).visibility = View.GONE
                            }
                        } else {
                            if (findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility == View.VISIBLE) {
                                findViewById<LinearLayout>(R.id.activity_file_list_rv_layout).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.VISIBLE
                            }
                            // The hint is shown on every empty result, even when the container was
                            // already hidden.
                            findViewById<LinearLayout>(R.id.activity_file_list_nofile_hint).visibility = View.VISIBLE
                        }

                        // The dialog is dismissed before the list is bound, on both the empty and
                        // the non-empty path.
                        dismissDialog()

                        // Qualified with the activity name because the local showList hides the
                        // activity property of the same name.
                        this@FileListActivity.showList = showList
                        // This toggles the RecyclerView and the no-file view again, so their state
                        // follows showList even when the container check above changed nothing.
                        if (showList.size > 0) {
                            findViewById<RecyclerView>(R.id.activity_file_list_rv).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.GONE
                        } else {
                            findViewById<RecyclerView>(R.id.activity_file_list_rv).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.activity_file_list_nofile).visibility = View.VISIBLE
                        }
                        // The adapter is created once and bound to the RecyclerView. Later runs
                        // pass the new list to setNewData, which replaces the adapter's data
                        // rather than building a new adapter.
                        if (mAdapter == null) {
                            mAdapter = FileListAdapter(showList, this@FileListActivity)
                            findViewById<RecyclerView>(R.id.activity_file_list_rv).adapter = mAdapter
                        } else {
                            mAdapter?.run {
                                setNewData(showList)
                            }
                        }
                    }
                }
            }
        }

}
