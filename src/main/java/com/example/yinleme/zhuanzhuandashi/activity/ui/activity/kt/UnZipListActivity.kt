/*
 * Browses a folder tree that starts at the "path" extra, with a breadcrumb row on top and a file
 * list below. Every navigation goes through openDir, which rebuilds pathList by walking parent
 * folders up to rootPath and refills fileList, then notifies both adapters. Edit mode is switched
 * only by changeEdit, which also empties checkList, while row checkboxes add to and remove from
 * that list. Delete removes the checked entries and reloads pathList.last(), the folder on screen.
 * Back first leaves edit mode, then goes up one folder, and closes the screen only at the root.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityUnZipListBinding
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.io.File
import java.text.SimpleDateFormat

/**
 * 解压文件列表：浏览解压目录，文件夹点击进入，文件按 CadListActivity 的方式打开；编辑模式可删除
 */
class UnZipListActivity : BaseActivity<BasePresent>() {
    lateinit var binding: ActivityUnZipListBinding
    var imageDialog: AlertDialog? = null
    /**
     * Top of the breadcrumb: the parent walk in openDir stops when it reaches this absolute path.
     */
    var rootPath = ""
    /**
     * Index 0 is the root, or the highest ancestor reached, and the last element is always the
     * folder currently listed.
     */
    var pathList: MutableList<File> = mutableListOf()//当前路径（从根目录起）
    var fileList: MutableList<File> = mutableListOf()
    /**
     * Files ticked in edit mode; every changeEdit call empties it, so a selection never survives
     * leaving or entering edit mode.
     */
    var checkList: MutableList<File> = mutableListOf()
    var isEdit = false
    lateinit var fileAdapter: BaseQuickAdapter<File, BaseViewHolder>
    lateinit var pathAdapter: BaseQuickAdapter<File, BaseViewHolder>

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnZipListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityUnZipListBack.setOnClickListener { finish() }
        rootPath = intent.getStringExtra("path").toString()
        pathAdapter = object : BaseQuickAdapter<File, BaseViewHolder>(android.R.layout.simple_list_item_1, pathList) {
            override fun convert(helper: BaseViewHolder?, item: File?) {
                // Each crumb is only as wide as its own text instead of filling the row.
                helper?.itemView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // The first crumb shows a fixed label instead of the root folder's name, and later
                // crumbs get a " > " prefix; for pathList [/a, /a/b] the row reads the label
                // followed by " > b".
                helper?.setText(android.R.id.text1, if (helper.layoutPosition == 0) "解压文件" else " > " + item?.name)
                // Tapping a crumb reopens that folder, and openDir rebuilds pathList, so the
                // crumbs after it disappear.
                helper?.itemView?.setOnClickListener { openDir(item!!) }
            }
        }
        binding.activityUnZipListPath.adapter = pathAdapter
        fileAdapter = object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_files_list1, fileList) {
            override fun convert(helper: BaseViewHolder?, file: File?) {
                val item = file ?: return
                helper?.setText(R.id.item_files_list1_name, item.name)
                helper?.setText(R.id.item_files_list1_time, TimeUtils.millis2String(item.lastModified(), SimpleDateFormat("yyyy-MM-dd HH:mm")))
                // Swiping and sharing are turned off for these rows; only tap and long press act
                // here.
                helper?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)?.setSwipeEnable(false)
                helper?.getView<View>(R.id.item_files_list1_fenxiang)?.visibility = View.GONE
                val image = helper?.getView<ImageView>(R.id.item_files_list1_image)
                if (item.isDirectory) {
                    helper?.setText(R.id.item_files_list1_size, "")
                    // Folders show their child count instead of a size; a folder that listFiles
                    // cannot read shows 0.
                    helper?.setText(R.id.item_files_list1_number, "${item.listFiles()?.size ?: 0}项")
                    image?.setImageDrawable(ContextCompat.getDrawable(this@UnZipListActivity, R.drawable.wenjianjia))
                } else {
                    helper?.setText(R.id.item_files_list1_size, MyUtils.FormetFileSize(item.length()))
                    helper?.setText(R.id.item_files_list1_number, "")
                    image?.setImageDrawable(FilesImageManager.getInstance().getFileImage(this@UnZipListActivity, MyUtils.getFileType(item.name), 1))
                }
                val check = helper?.getView<CheckBox>(R.id.item_files_list1_check)
                check?.visibility = if (isEdit) View.VISIBLE else View.GONE
                // The listener is removed before isChecked is set, so a recycled view does not
                // fire the previous row's listener and add or remove the wrong file in checkList.
                check?.setOnCheckedChangeListener(null)
                // The tick is restored from checkList, so a row scrolled back into view shows
                // whether its file is still selected.
                check?.isChecked = checkList.contains(item)
                check?.setOnCheckedChangeListener { _, isChecked -> if (isChecked) checkList.add(item) else checkList.remove(item) }
                helper?.getView<LinearLayout>(R.id.item_files_list1_layout)?.setOnClickListener {
                    // Taps are handled in this order: edit mode toggles the checkbox, whose
                    // listener updates checkList; then folders open; then images go to the preview
                    // dialog; then HTML shows a toast; anything else goes to MyUtils.openFile.
                    if (isEdit) {
                        check?.isChecked = !check!!.isChecked
                    } else if (item.isDirectory) {
                        openDir(item)
                    } else if (FilesImageManager.image.toUpperCase().contains(MyUtils.getFileType(item.name).toUpperCase())) {
                        showImageDialog(item.absolutePath)
                    } else if (MyUtils.getFileType(item.absolutePath).toUpperCase().contains("HTML")) {
                        MyToastUtils.showToast("请长按复制到浏览器打开!")
                    } else {
                        MyUtils.openFile(this@UnZipListActivity, item)
                    }
                }
                helper?.getView<LinearLayout>(R.id.item_files_list1_layout)?.setOnLongClickListener {
                    if (MyUtils.getFileType(item.absolutePath).toUpperCase().contains("HTML")) {
                        MyUtils.copy("file://" + item.absolutePath)
                    }
                    true
                }
            }
        }
        binding.activityUnZipListRv.adapter = fileAdapter
        //编辑：勾选后删除
        binding.activityUnZipListEdit.setOnClickListener { changeEdit(!isEdit) }
        binding.activityUnZipListDelete.setOnClickListener {
            if (checkList.isEmpty()) {
                MyToastUtils.showToast("请选择要删除的文件!")
                return@setOnClickListener
            }
            // Checked entries can be files or folders, and FileUtils.delete takes either.
            checkList.forEach { FileUtils.delete(it) }
            MyToastUtils.showToast("删除成功!")
            // changeEdit(false) clears the selection and hides the delete bar; reopening
            // pathList.last() then reloads the current folder so deleted rows disappear.
            changeEdit(false)
            openDir(pathList.last())
        }
        openDir(File(rootPath))
    }

    /**
     * Sets the mode, clears checkList, switches the button text and the delete bar, and redraws
     * every row so the checkboxes appear or vanish.
     */
    fun changeEdit(edit: Boolean) {
        isEdit = edit
        checkList.clear()
        binding.activityUnZipListEdit.text = if (edit) "取消" else "编辑"
        binding.activityUnZipListDeleteLine.visibility = if (edit) View.VISIBLE else View.GONE
        binding.activityUnZipListDeleteLayout.visibility = if (edit) View.VISIBLE else View.GONE
        fileAdapter.notifyDataSetChanged()
    }

    //打开文件夹：文件夹在前，按修改时间倒序
    fun openDir(dir: File) {
        // Each folder is inserted at the front while walking upward, so the list ends up ordered
        // from root to dir; for root /a and dir /a/b/c it becomes [/a, /a/b, /a/b/c].
        pathList.clear()
        var f: File? = dir
        while (f != null) {
            pathList.add(0, f)
            // Paths are compared as absolute paths; a dir outside rootPath never matches and the
            // walk goes on up to the filesystem root.
            if (f.absolutePath == File(rootPath).absolutePath) break
            f = f.parentFile
        }
        pathAdapter.notifyDataSetChanged()
        fileList.clear()
        // Folders come first because false sorts before true, and negating lastModified puts the
        // newest first; a folder listFiles cannot read gives an empty list.
        fileList.addAll((dir.listFiles() ?: arrayOf()).sortedWith(compareBy<File>({ !it.isDirectory }, { -it.lastModified() })))
        fileAdapter.notifyDataSetChanged()
        // An empty folder hides the list area and shows the empty-state view instead.
        binding.activityUnZipListHaveFile.visibility = if (fileList.isEmpty()) View.GONE else View.VISIBLE
        binding.activityUnZipListNofile.visibility = if (fileList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        if (isEdit) {
            changeEdit(false)
        } else if (pathList.size > 1) {
            openDir(pathList[pathList.size - 2])
        } else {
            super.onBackPressed()
        }
    }

    //显示大图dialog
    fun showImageDialog(path: String?) {
        // The dialog is built once and reused; its window content is set again after show() on
        // every call, so each call loads the new image.
        if (imageDialog == null) imageDialog = AlertDialog.Builder(this).create()
        imageDialog?.show()
        imageDialog?.setCanceledOnTouchOutside(true)
        val win = imageDialog?.window!!
        win.setContentView(R.layout.dialog_big_image)
        win.setBackgroundDrawableResource(R.color.transparency)
        win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val imageView = win.findViewById<ImageView>(R.id.dialog_big_image_image)
        ImageLoadUtils.loadImage(path, imageView, R.drawable.image_default)
        // Tapping the enlarged image closes the dialog.
        imageView.setOnClickListener { imageDialog?.dismiss() }
    }
}
