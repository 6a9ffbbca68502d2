/*
 * Declares the state of an activity built on BaseActivity with BasePresent. That state is made of
 * parallel lists of FilePwdBean and FileInForBean entries, the storage permission pair, several
 * flags, nullable dialog handles and a bitmap, each starting empty, false, zero or null.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.FilePwdBean

/**
 * Every field is set up at construction, so the lists are never null, while the adapter, dialogs
 * and bitmaps stay null until assigned.
 */
class FileListActivity : BaseActivity<BasePresent>() {

    /**
     * type and title are public and start as empty strings; selectMuLu is a public Int starting at
     * 1.
     */
    var type = ""
    var title = ""
    var selectMuLu = 1
    /**
     * A BaseQuickAdapter binding FileInForBean items to BaseViewHolder rows; it is null until
     * created, so callers must null-check it.
     */
    private var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    private var files = mutableListOf<FilePwdBean>() //获取全部的文件列表
    private var files2 = mutableListOf<FilePwdBean>() //获取全部的pdf文件列表
    private var files3 = mutableListOf<FilePwdBean>()//获取微信的pdf文件列表
    private var files4 = mutableListOf<FilePwdBean>()//获取手机qq的pdf文件列表
    private var files5: MutableList<FilePwdBean> = mutableListOf()//获取迅雷云盘的pdf 文件列表
    private var files6 = mutableListOf<FilePwdBean>()//获取钉钉的pdf 文件列表
    private var files7 = mutableListOf<FilePwdBean>()//获取selectMuLu的pdf 文件列表

    /**
     * Each FileInForBean list is its own mutable instance, so changing one never changes another.
     */
    private var fileInForList = mutableListOf<FileInForBean>() //获取全部的文件列表
    private var fileInForList2 = mutableListOf<FileInForBean>() //获取全部的pdf文件列表
    private var fileInForList3 = mutableListOf<FileInForBean>()//获取微信的pdf文件列表
    private var fileInForList4 = mutableListOf<FileInForBean>()//获取手机qq的pwd文件列表
    private var fileInForList5 = mutableListOf<FileInForBean>()//获取迅雷云盘的pwd 文件列表
    private var fileInForList6 = mutableListOf<FileInForBean>()//获取钉钉的pwd 文件列表
    private var fileInForList7 = mutableListOf<FileInForBean>()//获取selectMuLu的pwd 文件列表
    private var fileInForList8 = mutableListOf<FileInForBean>() //适配器使用的
    private var showList = mutableListOf<FileInForBean>() //适配器使用的
    private var wxFileList = mutableListOf<FileInForBean>()//获取微信的文件  里面分 文件和文件夹
    private var qqFileList = mutableListOf<FileInForBean>()
    private var appFileList = mutableListOf<FileInForBean>()
    private var ddFileList = mutableListOf<FileInForBean>()
    private var allFileList = mutableListOf<FileInForBean>() //设备全部

    /**
     * Holds the read and write external storage permissions from Android's Manifest.permission; it
     * is a var, so the array reference can be replaced.
     */
    private var permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * All Boolean flags start false; startTime is a Long so it can hold millisecond timestamps.
     */
    private var isFrish = false
    private var startTime = 0L
    private var isFileMerge = false//true：动态库合并
    private var isMerge = false
    private var isPiLiang = false
    private var isSelectEye = false
    /**
     * Every dialog handle starts null and must be null-checked before it is shown or dismissed.
     */
    private var dlg: AlertDialog? = null
    private var daoruDialog: AlertDialog? = null // 导入弹窗
    private var OCRDialog: AlertDialog? = null // OCR弹窗
    private var PDFToCADSelectDialog: AlertDialog? = null// PDFToCAD弹窗
    private var selectCompressDialog: AlertDialog? = null// 图纸压缩弹窗
    private var selectCADDialog: AlertDialog? = null// 压缩cad弹窗
    private var selectDialog: AlertDialog? = null// 检查cad弹窗
    private var hintDialog: AlertDialog? = null// 使用说明弹窗
    private var permissionHighDialog: AlertDialog? = null// 高级功能权限弹窗
    /**
     * A public Int defaulting to 5.
     */
    var fileNumber = 5
    private var mHasShowDownloadActive = false//助手菜单
    /**
     * Both start null; a BitmapDrawable can wrap a Bitmap for use wherever a Drawable is expected.
     */
    private var bitmap: Bitmap? = null
    private var bitmapDrawable: BitmapDrawable? = null

    private var jiduTodayCishu = -1 //判断季度的服务器返回今日剩余余额是否有限制
}
