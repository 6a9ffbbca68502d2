/*
 * Lists every image file found under a folder, or under the unpacked copy of a zip file, in a
 * vertical RecyclerView, and can copy them all into the album folder. onCreate resolves the "path"
 * extra to a directory, unpacking an archive under App.APP_ZIP_PATH on first use, and walks it
 * into imageList. That one list then backs both the adapter and the save button. imageList is
 * filled once before the adapter is attached and is not changed afterwards.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

import java.io.File

/**
 * Shows the images of a result: a zip (unpacked once into App.APP_ZIP_PATH + its name) or a
 * folder. "保存至相册" copies them all into the album folder.
 */
class ImageYuLanActivity : BaseActivity<BasePresent>() {
    /**
     * Holds the extra as given; when it names a file, the images are read from the extracted
     * folder, not from this path.
     */
    var path = ""
    var imageList: MutableList<String> = ArrayList()

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_yu_lan)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        path = "${intent.getStringExtra("path")}"
        findViewById<TextView>(R.id.activity_image_yulan_title).text = "${intent.getStringExtra("title")}"
        findViewById<ImageView>(R.id.activity_image_yulan_back).setOnClickListener { finish() }

        var dir = File(path)
        // A regular file is treated as an archive, and its name without extension picks the
        // extraction folder, e.g. /x/result.zip maps to App.APP_ZIP_PATH + "result".
        if (dir.isFile) {
            dir = File(App.APP_ZIP_PATH + FileUtils.getFileNameNoExtension(path))
            // An existing folder is reused as it is, so each archive is unpacked only the first
            // time it is shown.
            if (!dir.exists()) {
                try {
                    MyUtils.unZipFiles(File(path), dir.path)
                } catch (e: Exception) {
                    // Removes a partly written folder so that the next opening tries the
                    // extraction again instead of reusing it.
                    FileUtils.delete(dir)
                    MyToastUtils.showToast("解压失败!")
                }
            }
        }
        // Searches subfolders too. A file is kept only when "." plus its lowercased type appears
        // among the "/"-separated entries of FilesImageManager.image. Sorting by name is plain
        // string order, so "10.jpg" comes before "2.jpg".
        dir.walkTopDown().filter {
            it.isFile && FilesImageManager.image.split("/").contains("." + MyUtils.getFileType(it.path).lowercase())
        }.sortedBy { it.name }.forEach { imageList.add(it.path) }

        val rv = findViewById<RecyclerView>(R.id.activity_image_yulan_rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // With wrap_content height this lets each image keep its aspect ratio at full
                // width; the bottom padding leaves an 8dp gap between images.
                image.adjustViewBounds = true
                image.setPadding(0, 0, 0, ConvertUtils.dp2px(8f))
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ImageLoadUtils.loadImage(imageList[position], holder.itemView as ImageView, R.drawable.image_default)
            }

            override fun getItemCount(): Int {
                return imageList.size
            }
        }

        //保存至相册
        findViewById<TextView>(R.id.activity_image_yulan_save).setOnClickListener {
            if (imageList.isEmpty()) {
                MyToastUtils.showToast("没有可保存的图片!")
                return@setOnClickListener
            }
            for (image in imageList) {
                val name = File(image).name
                var savepaht = MyUtils.getSaveImagePath() + name
                // A file with the same name already in the album folder is kept, and
                // MyUtils.getNewPath supplies another target path.
                if (File(savepaht).exists()) {
                    savepaht = MyUtils.getNewPath(MyUtils.getSaveImagePath(), name)
                }
                // Stops at the first failed copy; images copied before it stay in the album and
                // the success toast is not shown.
                if (!FileUtils.copy(image, savepaht)) {
                    MyToastUtils.showToast("保存失败!")
                    return@setOnClickListener
                }
                //发广播刷新系统相册
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(savepaht))))
            }
            MyToastUtils.showToast("保存成功!")
        }
    }
}
