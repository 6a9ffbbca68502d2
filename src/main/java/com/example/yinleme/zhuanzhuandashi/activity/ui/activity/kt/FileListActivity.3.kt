/*
 * Holds the state of a file-list screen: it supplies a plain BasePresent as its presenter and
 * keeps mutable lists of FilePwdBean and FileInForBean entries, dialog references, flags and
 * counters, with no logic of its own that reads or changes them.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FilePwdBean

class  FileListActivity : BaseActivity<BasePresent>() {

    /**
     * Builds a new BasePresent on every call, so separate calls never share a presenter instance.
     */
    override fun createPresenter(): BasePresent {
       return BasePresent()
    }





    /**
     * Every list starts empty, and because each is a var it can be replaced outright, so a
     * reference taken earlier may point to a list the field no longer holds.
     */
    var files = mutableListOf<FilePwdBean>()
    var files2 = mutableListOf<FilePwdBean>()
    var files3 = mutableListOf<FilePwdBean>()
    var files4 = mutableListOf<FilePwdBean>()
    var files5 = mutableListOf<FilePwdBean>()
    var files6 = mutableListOf<FilePwdBean>()
    var files7 = mutableListOf<FilePwdBean>()



    var fileInForList = mutableListOf<FileInForBean>()
    var fileInForList2 = mutableListOf<FileInForBean>()
    var fileInForList3 = mutableListOf<FileInForBean>()
    var fileInForList4 = mutableListOf<FileInForBean>()
    var fileInForList5 = mutableListOf<FileInForBean>()
    var fileInForList6 = mutableListOf<FileInForBean>()
    var fileInForList7 = mutableListOf<FileInForBean>()
    var fileInForList8 = mutableListOf<FileInForBean>()
    var showList = mutableListOf<FileInForBean>()
    var wxFileList = mutableListOf<FileInForBean>()
    var qqFileList = mutableListOf<FileInForBean>()
    var appFileList = mutableListOf<FileInForBean>()
    var ddFileList = mutableListOf<FileInForBean>()
    var allFileList = mutableListOf<FileInForBean>()

    /**
     * Stays null until an adapter is assigned, so any use must check for null first.
     */
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    var startTime: Long = 0
    /**
     * All dialog fields start null and hold nothing until a dialog is stored in them.
     */
    var dlg: AlertDialog? = null
    var hintDialog: AlertDialog? = null
    var permissionHighDialog: AlertDialog? = null
    var OCRDialog: AlertDialog? = null
    var daoruDialog: AlertDialog? = null
    var PDFToCADSelectDialog: AlertDialog? = null
    var selectDialog: AlertDialog? = null
    var bitmap:Bitmap? = null
    var bitmapDrawable:BitmapDrawable? = null
    var type:String=""
    var title:String=""
    var isFrish = false
    var isFileMerge:Boolean=false
    var isMerge:Boolean=false
    var isSelectEye:Boolean=false
    var isPiLiang:Boolean=false
    var selectMuLu=1


    var selectCompressDialog:AlertDialog? = null

    var selectCADDialog:AlertDialog? = null
    var mHasShowDownloadActive = false

    /**
     * Starts with the two storage permission names, but the type allows null, so readers must
     * handle a null array.
     */
    var permissions: Array<String>? = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    var fileNumber  = 5
    var jiduTodayCishu  = -1

}
