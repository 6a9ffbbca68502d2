package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import java.io.File
import java.text.SimpleDateFormat

class CadListActivity : BaseActivity<BasePresent>() {
    /**
     * Stays null until the first image preview, then the same dialog is shown again for every
     * later preview.
     */
    var imageDialog: AlertDialog? = null//查看图片dialog

    //文件夹路径
    var path = ""

    //文件列表
    var allFileList: MutableList<File> = mutableListOf<File>()
    /**
     * Filled in onCreate before the adapter is built over it. It stays empty if the path does not
     * exist, is not a directory, or cannot be listed, so the screen shows no rows.
     */
    var newFileList: MutableList<File> = mutableListOf<File>()  //只包含文件，不含文件夹

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cad_list)

        //设置statusBar高度，沉浸
        val activity_cad_list_status = findViewById<View>(R.id.layout_status_height)
        val layoutParams = activity_cad_list_status.layoutParams
        layoutParams.height = MyUtils.getStatusBarHeight(this)

        //返回
        findViewById<ImageView>(R.id.activity_cad_list_back).setOnClickListener {
            finish()
        }

        //获取文件列表
        path = intent.getStringExtra("path").toString()
        var file = File(path)
        // Both checks are needed, because a path to a plain file also passes exists().
        if (file!!.exists() && file!!.isDirectory()) {
            // listFiles() returns null when the directory cannot be read, even though exists() and
            // isDirectory() passed; that case is shown as not found with an empty list.
            allFileList = file!!.listFiles()?.toMutableList()
                ?: mutableListOf<File>().also { MyToastUtils.showToast("文件不存在!") }
            //删除文件夹，只需要文件
            allFileList.forEach {
                // Only top-level entries are kept; files inside subfolders are not shown.
                if (!it.isDirectory) {  //不是文件夹的方法
                    newFileList.add(it)
                }
            }
        } else {
            MyToastUtils.showToast("文件不存在!")
        }

        //文件列表
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.activity_cad_list_rv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.activity_cad_list_rv).addItemDecoration(
            MyRecyclerViewDivider(
                this,
                0,
                ConvertUtils.dp2px(1f),
                ContextCompat.getColor(applicationContext!!, R.color.theme_bg)
            )
        )

        findViewById<RecyclerView>(R.id.activity_cad_list_rv).adapter =
            object : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_files_list1, newFileList) {
                // Runs for each visible row and sets every view and listener again, because
                // recycled holders still carry the previous row's state.
                override fun convert(viewHolder: BaseViewHolder?, item: File?) {
                    //文件名
                    viewHolder?.setText(R.id.item_files_list1_name, item?.name)
                    //上次更新
                    var time = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    var lastModified = item?.lastModified()
                    var formatTime = TimeUtils.millis2String(lastModified!!, time)
                    viewHolder?.setText(R.id.item_files_list1_time, formatTime)
                    //关闭左滑
                    var swipe = viewHolder?.getView<SwipeMenuLayout>(R.id.item_files_list1_swipemenu)
                    // Rows in this screen offer no swipe actions, so the swipe menu is turned off
                    // even though the shared item layout has one.
                    swipe!!.setSwipeEnable(false)
                    //size
                    viewHolder?.setText(
                        R.id.item_files_list1_size,
                        MyUtils.FormetFileSize(item!!.length())
                    )
                    //图片
                    viewHolder?.getView<ImageView>(R.id.item_files_list1_image)
                        ?.setImageDrawable(
                            FilesImageManager.getInstance().getFileImage(
                                this@CadListActivity, MyUtils.getFileType(item?.name), 1
                            )
                        )
                    //分享btn不显示
                    viewHolder?.getView<ImageView>(R.id.item_files_list1_fenxiang)!!.visibility =
                        View.GONE

                    //点击打开文件
                    viewHolder?.getView<LinearLayout>(R.id.item_files_list1_layout)
                        ?.setOnClickListener {
                            // Branch order matters: the image check comes first, then HTML, and
                            // everything else goes to the system opener. The file type and
                            // FilesImageManager.image are both upper-cased, so the match ignores
                            // case and is a substring test against that text.
                            if (FilesImageManager.image.toUpperCase()
                                    .contains(MyUtils.getFileType(item?.name).toUpperCase())
                            ) {
                                //图片点击图片放大
                                showImageDialog(item?.getAbsolutePath())
                            } else if (MyUtils.getFileType(item?.getAbsolutePath()).toUpperCase()
                                    .contains("html".toUpperCase())
                            ) {
                                // Points the user to the long-press handler below, which is the
                                // only action offered for HTML files.
                                MyToastUtils.showToast("请长按复制到浏览器打开!")
                            } else {
                                MyUtils.openFile(
                                    this@CadListActivity,
                                    File(item?.getAbsolutePath())
                                )
                            }
                        }
                    viewHolder?.getView<LinearLayout>(R.id.item_files_list1_layout)
                        ?.setOnLongClickListener {
                            // Returning true consumes the long press, so the click handler above
                            // does not also fire. For types other than HTML the long press does
                            // nothing.
                            if (MyUtils.getFileType(item?.getAbsolutePath()).toUpperCase()
                                    .contains("html".toUpperCase())
                            ) {
                                MyUtils.copy("file://" + item?.getAbsolutePath())
                            }
                            return@setOnLongClickListener true
                        }
                }
            }

        // Swaps the storage root prefix in the shown path for a friendly label. The stored path
        // field itself is unchanged.
        var sdCardPathByEnvironment = SDCardUtils.getSDCardPathByEnvironment()
        findViewById<TextView>(R.id.activity_cad_list_hint).setText(
            "文件夹路径:" + path.replace(
                sdCardPathByEnvironment,
                "手机存储"
            )
        )

    }

    //显示大图dialog
    fun showImageDialog(path: String?) {
        // Created only once. Later calls reuse the same dialog and only reload the image.
        if (imageDialog == null) {
            imageDialog = AlertDialog.Builder(this).create()
        }
        //显示对话框
        imageDialog?.show()
        //设置点击其他地方,对话框消失
        imageDialog?.setCanceledOnTouchOutside(true)
        //设置点击Back键，对话框消失
        imageDialog?.setCancelable(true)
        val win = imageDialog?.window
        //设置布局和背景色
        win!!.setContentView(R.layout.dialog_big_image)
        win!!.setBackgroundDrawableResource(R.color.transparency)
        //clearFlags避免Dialog无法弹起软键盘
        win!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        var imageView = win!!.findViewById<ImageView>(R.id.dialog_big_image_image)
        ImageLoadUtils.loadImage(path, imageView, R.drawable.image_default)

        // Tapping the enlarged image closes the dialog. It is dismissed, not released, so the next
        // preview reuses it.
        imageView.setOnClickListener {
            imageDialog?.dismiss()
        }
    }
}
