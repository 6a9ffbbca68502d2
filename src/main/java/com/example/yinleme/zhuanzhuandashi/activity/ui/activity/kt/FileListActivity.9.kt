/*
 * Builds two bottom-anchored option dialogs for a batch file conversion. One collects CAD-to-image
 * settings; the other collects page range, merge layout and quality. Each show method loads its
 * layout into a reused AlertDialog and fills RecyclerView grids from lists of labels and codes
 * paired by index. Click listeners store the user's picks in local variables. The convert button
 * turns the given FileInForBean list into JSON with Gson and starts PiLiangActivity with that
 * JSON, the title, the type and the chosen codes as string extras, then finishes this activity.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson

class FileListActivity : BaseActivity<BasePresent>() {

    /**
     * 选择弹框
     */
    private var selectDialog: AlertDialog? = null

    /**
     * cad转文件选择格式弹框
     */
    private var selectCADDialog: AlertDialog? = null

    /**
     * Both convert buttons forward this unchanged as the "type" extra; it starts as an empty
     * string.
     */
    private var type = ""
    /**
     * Set as the heading text of either dialog and forwarded as the "title" extra.
     */
    private var title = ""

    /**
     * 选择格式弹框
     * 选择CAD转图片格式
     */
    fun showSelectCADDialog(newList1: List<FileInForBean>) {
        // Labels and codes are paired by index: imgtitleList[i] is shown and imgList[i] is sent,
        // so both lists must keep the same length and order; index 3, for example, shows "PNG" and
        // sends "png".
        val imgList = listOf("jpg", "bmp", "jpeg", "png", "wmf", "tif", "emf", "gif")
        val imgtitleList = listOf("JPG", "BMP", "JPEG", "PNG", "WMF", "TIF", "EMF", "GIF")
        val cadList = listOf("dwg", "dxf")
        val cadtitleList = listOf("DWG", "DXF")
        //要转换成的图片格式
        var dataFormat = "jpg"
        //色彩空间转换
        var colorTypeList = listOf("彩色", "黑白")
        // Sent as the color_type extra, matched by index to colorTypeList: "1" for 彩色 and "0" for
        // 黑白.
        var colorTypeListVale = listOf("1", "0")
        //色彩空间图像背景
        var colorValueList = listOf("白色", "黑色", "自定义颜色")
        // "-1" marks the custom-colour choice; on convert it is replaced by the text typed into
        // the edit box, while the other two codes are sent as written.
        var colorValueListVale = listOf("#FFFFFF", "#000000", "-1")
        //图像质量列表
        var dataQualityList = listOf("高质量", "中质量", "低质量")
        // Same quality codes that the radio group in showSelectDialog sends, so PiLiangActivity
        // gets one scheme from both dialogs.
        var dataQualityListVale = listOf("100", "50", "0")
        //图像分辨率
        var imageSizeList = listOf(
            "1152*864", "800*600", "1024*768", "1280*720", "1280*800", "1280*960",
            "1280*1024",
            "1366*768", "1400*1050", "1440*900", "1600*1200", "1680*1050", "1920*1080",
            "1920*1200",
            "2048*1536", "2560*1600", "2560*1920", "4096*2160", "5120*2880", "7680*4320",
            "10240*4320"
        )
        // One code per resolution label, matched by index; with 21 labels there must be at least
        // 21 codes, or building imageSizeDatas throws IndexOutOfBoundsException.
        var imageSizeListValue = listOf(
            "0", "1", "2", "3", "4", "5", "6", "7", "9", "8", "10", "11", "12", "13",
            "14",
            "15", "16", "17", "18", "19", "20"
        )

        // These hold the current pick of each grid and start at the first entry of each list.
        // Click listeners overwrite them, and the convert button reads them. They are local, so
        // every opening starts from these defaults again.
        var dataQuality = "100"
        var colorType = "1"
        var colorValue = "#FFFFFF"
        var imageSize = "1152*864"
        // 使用弹窗
        if (selectCADDialog == null) selectCADDialog = AlertDialog.Builder(this).create()
        // show() runs before the window's content view is set, so the AlertDialog has installed
        // its own content first and this layout then replaces it.
        selectCADDialog?.show()
        selectCADDialog?.setCanceledOnTouchOutside(true)
        selectCADDialog?.window!!.setContentView(R.layout.dialog_selct_cad_style)//绑定布局
        //设置弹出在底部
        selectCADDialog?.window?.setGravity(Gravity.BOTTOM)
        //去掉内边距
        selectCADDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        //设置宽度为全屏
        val attributes: WindowManager.LayoutParams? = selectCADDialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.horizontalMargin = 0f
        selectCADDialog?.window?.attributes = attributes
        selectCADDialog?.window?.setBackgroundDrawableResource(R.color.transparency)
        // AlertDialog sets these flags when its own content has no text field. Clearing them lets
        // the soft keyboard open for the edit boxes in this custom layout.
        selectCADDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val dialog_selct_cad_style_x =
            selectCADDialog?.window?.findViewById<ImageView>(R.id.dialog_selct_cad_style_x)
        val dialog_selct_style_cad_zhuanhuan =
            selectCADDialog?.window?.findViewById<TextView>(R.id.dialog_selct_style_cad_zhuanhuan)
        val dialog_selct_cad_style_title =
            selectCADDialog?.window?.findViewById<TextView>(R.id.dialog_selct_cad_style_title)

        val dialog_selct_style_cad_geshi_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_geshi_rv)
        val dialog_selct_style_cad_secai_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_secai_rv)
        val dialog_selct_style_cad_bg_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_bg_rv)
        val dialog_selct_style_cad_bg_edit =
            selectCADDialog?.window?.findViewById<EditText>(R.id.dialog_selct_style_cad_bg_edit)
        val dialog_selct_style_cad_zhiliang_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_zhiliang_rv)
        val dialog_selct_style_cad_daxiao_rv =
            selectCADDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_cad_daxiao_rv)
        dialog_selct_cad_style_title?.text = title
        // Span counts set the grid shapes: 8 formats in 4 columns make two rows, and 21
        // resolutions in 3 columns make seven rows.
        val layoutManagerCADGeShi = GridLayoutManager(this, 4)
        val layoutManagerCADSeCai = GridLayoutManager(this, 4)
        val layoutManagerCADBj = GridLayoutManager(this, 3)
        val layoutManagerCADZhiLiang = GridLayoutManager(this, 4)
        val layoutManagerCADDaXiao = GridLayoutManager(this, 3)
        // Only the resolution and format grids get the 15dp divider; the colour, background and
        // quality grids use the layout manager's default spacing.
        dialog_selct_style_cad_daxiao_rv?.addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(
                    15f
                )
            )
        )
        dialog_selct_style_cad_geshi_rv?.addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(
                    15f
                )
            )
        )
        dialog_selct_style_cad_geshi_rv?.layoutManager = layoutManagerCADGeShi
        dialog_selct_style_cad_secai_rv?.layoutManager = layoutManagerCADSeCai
        dialog_selct_style_cad_bg_rv?.layoutManager = layoutManagerCADBj
        dialog_selct_style_cad_zhiliang_rv?.layoutManager = layoutManagerCADZhiLiang
        dialog_selct_style_cad_daxiao_rv?.layoutManager = layoutManagerCADDaXiao

        //要转换成的图片格式列表
        val imgDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //色彩空间转换
        val colorTypeDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //        色彩空间图像背景列表
        val colorValueDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //图像质量列表
        val dataQualityDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        //图像分辨率列表
        val imageSizeDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        // Only index 0 starts checked, matching the default local variables, so each list begins
        // with exactly one checked bean.
        for ((i, value) in imgtitleList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = imgList[i]
            if (i == 0) {
                catebean.check = true
            }
            imgDatas.add(catebean)
        }
        for ((i, value) in colorTypeList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = colorTypeListVale[i]
            if (i == 0) {
                catebean.check = true
            }
            colorTypeDatas.add(catebean)
        }
        for ((i, value) in colorValueList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = colorValueListVale[i]
            if (i == 0) {
                catebean.check = true
            }
            colorValueDatas.add(catebean)
        }
        for ((i, value) in dataQualityList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = dataQualityListVale[i]
            if (i == 0) {
                catebean.check = true
            }
            dataQualityDatas.add(catebean)
        }
        for ((i, value) in imageSizeList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = imageSizeListValue[i]
            if (i == 0) {
                catebean.check = true
            }
            imageSizeDatas.add(catebean)
        }

        //要转换成的图片格式
        dialog_selct_style_cad_geshi_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = imgDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = imgDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    //单选，记录选中的格式
                    itemView.setOnClickListener {
                        // Single choice: clear every bean, check the tapped one and copy its code.
                        // Tapping "PNG" sets dataFormat to "png". notifyDataSetChanged then
                        // rebinds all rows so the old pick loses its selected state.
                        for (bean in imgDatas) bean.check = false
                        item.check = true
                        dataFormat = item.code
                        dialog_selct_style_cad_geshi_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        //图片色彩空间
        dialog_selct_style_cad_secai_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = colorTypeDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = colorTypeDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in colorTypeDatas) bean.check = false
                        item.check = true
                        colorType = item.code
                        dialog_selct_style_cad_secai_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        //图片色彩背景
        dialog_selct_style_cad_bg_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = colorValueDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = colorValueDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in colorValueDatas) bean.check = false
                        item.check = true
                        // Picking "自定义颜色" stores the marker "-1", which the convert button later
                        // swaps for the typed colour.
                        colorValue = item.code
                        //自定义颜色时显示输入框
                        dialog_selct_style_cad_bg_edit?.visibility =
                            if (item.code == "-1") View.VISIBLE else View.GONE
                        dialog_selct_style_cad_bg_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }

        //图片质量
        dialog_selct_style_cad_zhiliang_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = dataQualityDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = dataQualityDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in dataQualityDatas) bean.check = false
                        item.check = true
                        dataQuality = item.code
                        dialog_selct_style_cad_zhiliang_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }

        //图片分辨率
        dialog_selct_style_cad_daxiao_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = imageSizeDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = imageSizeDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        for (bean in imageSizeDatas) bean.check = false
                        item.check = true
                        // The resolution extra carries the code, not the label: tapping "800*600"
                        // at index 1 sets imageSize to "1".
                        imageSize = item.code
                        dialog_selct_style_cad_daxiao_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }

        //关闭页面
        dialog_selct_cad_style_x?.setOnClickListener {
            selectCADDialog?.dismiss()
        }

        dialog_selct_style_cad_zhuanhuan?.setOnClickListener {
            // With the custom colour picked, an empty input shows a toast and returns early, so
            // the dialog stays open and no activity starts.
            if (colorValue == "-1") {
                if (dialog_selct_style_cad_bg_edit!!.text.toString().isEmpty()) {
                    MyToastUtils.showLongToast("请输入背景颜色")
                    return@setOnClickListener
                } else {
                    // The typed text replaces the marker as written; this method does no
                    // colour-format check.
                    colorValue = dialog_selct_style_cad_bg_edit.text.toString()
                }
            }
            // The file list is passed as a JSON string because Intent extras cannot hold the
            // List<FileInForBean> directly here.
            var result = Gson().toJson(newList1)
            val intent = Intent(this, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", result)
            intent.putExtra("type", type)
            intent.putExtra("data_format", dataFormat)
            intent.putExtra("color_type", colorType)
            intent.putExtra("color_value", colorValue)
            intent.putExtra("data_quality", dataQuality)
            intent.putExtra("image_size", imageSize)
            startActivity(intent)
            // This activity finishes right after launching PiLiangActivity, and the dialog is then
            // dismissed so its window does not outlive the finishing activity.
            this@FileListActivity.finish()
            selectCADDialog?.dismiss()
        }
    }

    /**
     * 选择格式弹框
     */
    fun showSelectDialog(newList1: List<FileInForBean>) {
        // Labels and codes are paired by index as in the CAD dialog; "appoint" (转换指定页) is the only
        // code that shows the page-number input.
        var pageTypeList = listOf("转换每一页", "转换奇数页", "转换偶数页", "转换指定页")
        var pageValueList = listOf("all", "odd", "even", "appoint")
        //pageType  odd 奇数页   even 偶数页  appoint  指定页  all 一页一页转换
        var pageType = "all"
        // Stays an empty string unless "appoint" is the page type when convert is tapped.
        var pageText = ""
        //0是独立 1是横向 2是纵向
        var mergeAll = "0"
        //质量 100是高质量 50是中质量 0是低质量
        var dataQuality = "100"
        // 使用弹窗
        if (selectDialog == null) selectDialog = AlertDialog.Builder(this).create()
        selectDialog?.show()
        selectDialog?.setCanceledOnTouchOutside(true)
        selectDialog?.window!!.setContentView(R.layout.dialog_selct_style)//绑定布局
        //设置弹出在底部
        selectDialog?.window?.setGravity(Gravity.BOTTOM)
        //去掉内边距
        selectDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        //设置宽度为全屏
        val attributes: WindowManager.LayoutParams? = selectDialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.horizontalMargin = 0f
        selectDialog?.window?.attributes = attributes
        selectDialog?.window?.setBackgroundDrawableResource(R.color.transparency)
        selectDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val dialog_selct_style_x =
            selectDialog?.window?.findViewById<ImageView>(R.id.dialog_selct_style_x)
        val dialog_selct_style_zhuanhuan =
            selectDialog?.window?.findViewById<TextView>(R.id.dialog_selct_style_zhuanhuan)
        val dialog_selct_style_title =
            selectDialog?.window?.findViewById<TextView>(R.id.dialog_selct_style_title)
        val dialog_selct_style_rv =
            selectDialog?.window?.findViewById<RecyclerView>(R.id.dialog_selct_style_rv)
        val dialog_selct_style_zhiliang =
            selectDialog?.window?.findViewById<RadioGroup>(R.id.dialog_selct_style_zhiliang)
        val radio_group_hebin =
            selectDialog?.window?.findViewById<RadioGroup>(R.id.adialog_selct_style_fangshi)
        val dialog_selct_style_yemaedit =
            selectDialog?.window?.findViewById<EditText>(R.id.dialog_selct_style_yemaedit)

        dialog_selct_style_title?.text = title
        val layoutManager = GridLayoutManager(this, 3)
        // The page grid has three columns, so its four entries form a full first row and a
        // single-item second row.
        dialog_selct_style_rv?.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(15f)))
        dialog_selct_style_rv?.layoutManager = layoutManager
        val pageDatas: MutableList<GuGeTypeBean> = ArrayList<GuGeTypeBean>()
        for ((i, value) in pageTypeList.withIndex()) {
            var catebean = GuGeTypeBean()
            catebean.name = value
            catebean.code = pageValueList[i]
            if (i == 0) {
                catebean.check = true
            }
            pageDatas.add(catebean)
        }
        dialog_selct_style_rv!!.adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun getItemCount(): Int = pageDatas.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = pageDatas[position]
                    val itemView = holder.itemView as TextView
                    itemView.text = item.name
                    itemView.isSelected = item.check
                    itemView.setOnClickListener {
                        // Single choice as in the CAD grids: tapping 转换奇数页 sets pageType to "odd"
                        // and hides the page input.
                        for (bean in pageDatas) bean.check = false
                        item.check = true
                        pageType = item.code
                        //转换指定页时显示页码输入框
                        dialog_selct_style_yemaedit?.visibility =
                            if (item.code == "appoint") View.VISIBLE else View.GONE
                        dialog_selct_style_rv.adapter?.notifyDataSetChanged()
                    }
                }
            }


        // This listener fires only when the checked button changes, so dataQuality keeps "100" if
        // the group is never touched. A checkedId outside these three leaves the value as it was.
        dialog_selct_style_zhiliang?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dialog_selct_style_dizhixiang -> dataQuality = "0"
                R.id.dialog_selct_style_zhongzhiliang -> dataQuality = "50"
                R.id.dialog_selct_style_gaozhiliang -> dataQuality = "100"
            }
        }
        // Same rule for the merge layout: mergeAll stays "0" (独立) unless another button is
        // checked.
        radio_group_hebin?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dialog_selct_style_hexiang -> mergeAll = "1"
                R.id.dialog_selct_style_zongxiang -> mergeAll = "2"
                R.id.dialog_selct_style_yiye -> mergeAll = "0"
            }
        }
        dialog_selct_style_x?.setOnClickListener { selectDialog?.dismiss() }
        dialog_selct_style_zhuanhuan?.setOnClickListener {
            // The page text is read only in the "appoint" case and is sent exactly as typed. Any
            // other page type sends an empty page_text.
            if (pageType == "appoint") {
                pageText = dialog_selct_style_yemaedit!!.text.toString()
            }
            val result = Gson().toJson(newList1)
            val intent = Intent(this, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", result)
            intent.putExtra("type", type)
            // This dialog sends page_type, page_text and merge_all in place of the image-setting
            // extras, so PiLiangActivity gets a different set of keys depending on which dialog
            // started it.
            intent.putExtra("page_type", pageType)
            intent.putExtra("page_text", pageText)
            intent.putExtra("merge_all", mergeAll)
            intent.putExtra("data_quality", dataQuality)
            startActivity(intent)
            this@FileListActivity.finish()
            selectDialog?.dismiss()
        }
    }

}
