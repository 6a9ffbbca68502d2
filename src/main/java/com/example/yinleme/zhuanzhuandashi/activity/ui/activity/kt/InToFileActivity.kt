/*
 * Lets the user pick any openable document through the system picker, checks that its type is
 * supported, and offers the matching conversions in a bottom grid dialog. onCreate opens the
 * picker, and onActivityResult turns the returned uri into a local path. showZhuanHuanDialog then
 * lists FilesImageManager's options for that path. Choosing one hands the path to
 * FilesImageManager.goToZhuanhuan and closes this screen. The dialog is kept in zhuanhuanDialog
 * and reused on later picks.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.ImageTextBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import java.util.Locale

/**
 * 导入文件：从系统选择一个文档，再选择转换方式交给对应的工具页
 */
class InToFileActivity : BaseActivity<BasePresent>() {
    /**
     * Created lazily on the first pick and reused for every later one, so its window is set up
     * again each time it is shown.
     */
    var zhuanhuanDialog: AlertDialog? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_to_file)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_in_to_file_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.activity_in_to_file_select).setOnClickListener { selectFile() }
        // Opens the picker only on a fresh start; after a recreation the saved state is non-null,
        // so the picker is not launched a second time.
        if (savedInstanceState == null) {
            selectFile()
        }
    }

    /**
     * Request code 10010 is the one onActivityResult checks. A device with no app that handles
     * ACTION_GET_CONTENT gets a toast instead of a crash.
     */
    fun selectFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(intent, 10010)
        } catch (e: ActivityNotFoundException) {
            MyToastUtils.showToast("没有可以选择文件的应用!")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Ignores other request codes, cancelled picks and results without a uri.
        if (requestCode != 10010 || resultCode != RESULT_OK || uri == null) {
            return
        }
        // content uri 复制到缓存目录后按路径交给工具页
        val path = MyUtils.uriToFileApiQ(this, uri)
        // An empty path is rejected the same way as an unsupported type. The type is uppercased
        // before the support check, so "docx" is tested as "DOCX".
        if (path.isEmpty() || !FilesImageManager.getInstance().isSupportType(MyUtils.getFileType(path).uppercase(Locale.getDefault()))) {
            MyToastUtils.showToast("不支持该类型")
            return
        }
        showZhuanHuanDialog(path)
    }

    fun showZhuanHuanDialog(path: String) {
        val listText: MutableList<ImageTextBean> = FilesImageManager.getInstance().getImageTextList("", path)
        // No listed conversion for this file means no dialog, only a toast.
        if (listText.size <= 0) {
            MyToastUtils.showToast("没有更多转换方式!")
            return
        }
        if (zhuanhuanDialog == null) {
            zhuanhuanDialog = AlertDialog.Builder(this).create()
        }
        zhuanhuanDialog?.show()
        zhuanhuanDialog?.setCanceledOnTouchOutside(true)
        val window = zhuanhuanDialog?.window!!
        // The layout is set after show(), so the custom grid replaces the dialog's content on
        // every call. The window is then made full width, bottom-aligned and transparent.
        window.setContentView(R.layout.dialog_zhuanhuan_tab)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        window.setBackgroundDrawableResource(R.color.transparency)
        val recyclerView: RecyclerView = window.findViewById(R.id.dialog_zhuanhuan_tab_rv)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = object : BaseQuickAdapter<ImageTextBean, BaseViewHolder>(R.layout.item_zhuanhuan_tab, listText) {
            override fun convert(helper: BaseViewHolder, item: ImageTextBean) {
                helper.setText(R.id.item_zhuanhuan_tab_text, item.title)
                ImageLoadUtils.loadImage(item.url, helper.getView(R.id.item_zhuanhuan_tab_image), R.drawable.image_default)
                helper.itemView.setOnClickListener {
                    // Opens the chosen conversion with the picked path, then closes both the
                    // dialog and this activity, so pressing back does not return here.
                    FilesImageManager.getInstance().goToZhuanhuan(this@InToFileActivity, item.title, "", path)
                    zhuanhuanDialog?.dismiss()
                    finish()
                }
            }
        }
    }
}
