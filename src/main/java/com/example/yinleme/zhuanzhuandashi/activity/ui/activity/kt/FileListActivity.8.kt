/*
 * Builds the bottom-anchored dialogs a file-list screen shows before a batch job: a prompt to
 * import files, a compression-level picker, a CAD format-and-version picker and a page-size
 * picker. Each dialog is an AlertDialog kept in a field, created once and re-shown. On every call
 * its window is re-inflated, stretched to full width and pinned to the bottom. Each choice lives
 * in a local variable that the click listeners capture. The convert button turns the file list
 * into JSON with Gson, sends it to PiLiangActivity with the choices and this activity's type and
 * title, and then finishes this screen. Both picker methods share one dialog field and one layout.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson

/**
 * Each dialog field is created lazily and reused, so reopening a dialog never stacks a second
 * window; only its content and listeners are rebuilt.
 */
class FileListActivity : BaseActivity<BasePresent>() {
    /**
     * Forwarded unchanged as the "type" extra by every convert button, so it must hold the right
     * value before a picker is confirmed.
     */
    private var type = ""
    /**
     * Forwarded unchanged as the "title" extra alongside type.
     */
    private var title = ""

    private var selectCompressDialog: AlertDialog? = null
    /**
     * Shared by showPDFToCADSelectDialog and showPDFToCADSelectDialog1, which both inflate the
     * same layout into it; only one of the two can be on screen at a time.
     */
    private var PDFToCADSelectDialog: AlertDialog? = null
    private var daoruDialog: AlertDialog? = null
    /**
     * Offers to import files: the close icon only dismisses, while the import button opens
     * InToFileActivity and dismisses, leaving this activity running underneath.
     */
    fun showDaoRuDialog() {
        if (daoruDialog == null) {
            daoruDialog = AlertDialog.Builder(this).create()
        }
        // The content is set after show() because AlertDialog builds its default layout when it is
        // first shown and would otherwise replace a custom view set earlier.
        daoruDialog?.show()
        daoruDialog?.setCanceledOnTouchOutside(true)
        val window = daoruDialog?.window
        // setContentView with a layout id inflates new views each time, so the listeners below are
        // bound to fresh views on every call.
        window!!.setContentView(R.layout.dialog_nofile_hint)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        // Full width with zero decor padding and zero margin plus a transparent background makes
        // the layout's own drawable the only visible frame.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the dialog window take focus and show the soft keyboard, which
        // AlertDialog may otherwise block.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_nofile_hint_x)
        val daoru = window.findViewById<TextView>(R.id.dialog_nofile_hint_daoru)

        X.setOnClickListener { daoruDialog?.dismiss() }
        daoru.setOnClickListener {
            startActivity(Intent(this@FileListActivity, InToFileActivity::class.java))
            daoruDialog?.dismiss()
        }
    }
    /**
     * Lets the user pick a compression level with a seek bar, then starts PiLiangActivity for
     * newList with that level and closes both the dialog and this activity.
     */
    fun showSelectCompressDialog(newList: List<FileInForBean>) {
        // Defaults to "70" and is sent unchanged unless the seek bar reports a change, so the
        // value sent need not match the bar's initial position until the user moves it.
        var sizeCompress = "70"
        if (selectCompressDialog == null) {
            selectCompressDialog = AlertDialog.Builder(this).create()
        }
        selectCompressDialog?.show()
        selectCompressDialog?.setCanceledOnTouchOutside(true)
        val window = selectCompressDialog?.window
        window!!.setContentView(R.layout.dialog_selct_com_style)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_selct_style_x)
        val zhuanhuan = window.findViewById<TextView>(R.id.dialog_selct_style_zhuanhuan)
        val seekBar = window.findViewById<SeekBar>(R.id.dialog_selct_style_seekbar)
        val number = window.findViewById<TextView>(R.id.dialog_selct_style_number)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Label and sent value are both the raw progress as a string; for example,
                // dragging to 45 shows "45" and later sends sizeCompress "45".
                number.text = progress.toString() + ""
                sizeCompress = progress.toString() + ""
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        X.setOnClickListener { selectCompressDialog?.dismiss() }
        // Each call of this method creates a new sizeCompress local, so a reopened dialog starts
        // again from "70" rather than from the last choice.
        zhuanhuan.setOnClickListener {
            val intent = Intent(this@FileListActivity, PiLiangActivity::class.java)

            // Gson writes the whole list as one JSON string because an Intent extra cannot carry
            // the list of beans directly.
            var json = Gson().toJson(newList)
            intent.putExtra("data", json)
            intent.putExtra("sizeCompress", sizeCompress)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            startActivity(intent)
            dismissDialog()
            // finish() removes this screen from the back stack, so pressing back in
            // PiLiangActivity does not come back to this list.
            finish()
            selectCompressDialog?.dismiss()
        }
    }

    /**
     * Two linked pickers: a format grid (DWG or DXF) and a version grid whose contents depend on
     * the chosen format. The selected codes are sent as "data_format" and "data_version".
     */
    fun showPDFToCADSelectDialog(bean: List<FileInForBean>) {
        // Both defaults match the items pre-checked below (index 0 of each list), so confirming
        // without tapping sends "dwg" and "0".
        var dataVersion: String? = "0"
        var dataFormatCADtoPDF: String? = "dwg"
        val geshiName: MutableList<String> = mutableListOf("DWG", "DXF")
        val geshiCode: MutableList<String> = mutableListOf("dwg", "dxf")
        // Names and codes are paired by index, so secaiName and secaiCode must stay the same
        // length and order.
        val secaiName: MutableList<String> = mutableListOf(
                "AutoCAD 2018", "2013-2017", "2010/2011/2012",
                "2007/2008/2009", "2004/2005/2006", "2000/2002",
                "AutoCAD 14", "AutoCAD 13", "AutoCAD 12"
        )
        val secaiCode: MutableList<String> = mutableListOf(
                "0", "1", "2", "3", "4",
                "5", "6", "7", "8"
        )
        // The longer version list, shown when DXF is chosen; again paired by index with
        // secaiCode_jifei, where the codes are not in ascending order, so an item's code cannot be
        // found from its position.
        val secaiName_jifei: MutableList<String> = mutableListOf(
                "AutoCAD 2018", "2013-2017", "2010/2011/2012",
                "2007/2008/2009", "2004/2005/2006", "2000/2002",
                "AutoCAD 14", "AutoCAD 13", "AutoCAD 12",
                "AutoCAD 9", "AutoCAD 10", "AutoCAD 2.6", "AutoCAD 2.5"
        )
        val secaiCode_jifei: MutableList<String> = mutableListOf(
                "0", "1", "2", "3", "4",
                "5", "6", "7", "9",
                "8", "10", "11", "12"
        )
        // Declared before the format adapter because that adapter's click handler calls setNewData
        // on it; it is assigned further down, before any click can happen, and the safe call
        // covers the gap.
        var mSecaiAdapter: BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>? = null
        var mSecaiShowList: List<GuGeTypeBean> = ArrayList()
        val mGeshiList: MutableList<GuGeTypeBean> = ArrayList()
        val mSecaiList: MutableList<GuGeTypeBean> = ArrayList()
        val mSecaiList_jifei: MutableList<GuGeTypeBean> = ArrayList()

        // Each pass builds one bean per name with the code at the same index and checks only the
        // first, giving each list exactly one selected item to start with.
        for ((i, name) in geshiName.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = geshiCode[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mGeshiList.add(guGeTypeBean_nameOnly)
        }
        for ((i, name) in secaiName.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = secaiCode[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mSecaiList.add(guGeTypeBean_nameOnly)
        }
        for ((i, name) in secaiName_jifei.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = secaiCode_jifei[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mSecaiList_jifei.add(guGeTypeBean_nameOnly)
        }

        if (PDFToCADSelectDialog == null) {
            PDFToCADSelectDialog = AlertDialog.Builder(this).create()
        }
        PDFToCADSelectDialog?.show()
        PDFToCADSelectDialog?.setCanceledOnTouchOutside(true)
        val window = PDFToCADSelectDialog?.window
        window!!.setContentView(R.layout.dialog_selct_pdftocad_style)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_selct_pdftocad_style_x)
        val zhuanhuan = window.findViewById<TextView>(R.id.dialog_selct_pdftocad_style_zhuanhuan)
        val geshiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_geshi_rv)
        val secaiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_rv)
        // The format grid has 4 columns and the version grid 2; the 15dp divider spaces only the
        // version grid.
        val layoutManager1 = GridLayoutManager(this, 4)
        val layoutManager2 = GridLayoutManager(this, 2)
        geshiRv.layoutManager = layoutManager1
        secaiRv.layoutManager = layoutManager2
        val divider = RecycleGridDivider(ConvertUtils.dp2px(15f))
        secaiRv.addItemDecoration(divider)

        //格式
        val geshiAdapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
                R.layout.item_cadtoimage_secai, mGeshiList) {

            // Checked items use the highlight shape and all others the plain shape; convert runs
            // again for every item on each notifyDataSetChanged, so the background always follows
            // isCheck.
            override fun convert(helper: BaseViewHolder, geshiBean: GuGeTypeBean) {
                helper.setText(R.id.item_cadtoimage_secai_tv, geshiBean.name)
                val layout1 = helper.getView<LinearLayout>(R.id.item_cadtoimage_secai_tag)
                if (geshiBean.isCheck) {
                    layout1.setBackgroundResource(R.drawable.shape_bg_usercenter)
                } else {
                    layout1.setBackgroundResource(R.drawable.shape_cadtoimage_secai)
                }
                helper.itemView.setOnClickListener {
                    // Selection is single-choice: every format is cleared before the tapped one is
                    // checked, then the whole grid is redrawn.
                    for (item in mGeshiList) {
                        item.isCheck = false
                    }
                    geshiBean.isCheck = true
                    geshiRv.adapter?.notifyDataSetChanged()
                    dataFormatCADtoPDF = geshiBean.code
                    // each format offers its own list of versions
                    if (dataFormatCADtoPDF == "dwg") {
                        mSecaiShowList = UpDataList(mSecaiList)
                    } else if (dataFormatCADtoPDF == "dxf") {
                        mSecaiShowList = UpDataList(mSecaiList_jifei)
                    }
                    // dataVersion is read again from the checked item of the list now shown, so
                    // the version sent belongs to the visible list; if nothing is checked, the
                    // previous value stays.
                    for (item in mSecaiShowList) {
                        if (item.isCheck) {
                            dataVersion = item.code
                        }
                    }
                    mSecaiAdapter?.setNewData(mSecaiShowList)
                }

                // Both branches apply the same padding, 25dp left and right and 15dp top and
                // bottom, to every item.
                if (helper.adapterPosition == data.size) {
                    helper.itemView.setPadding(
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f),
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f)
                    )
                } else {
                    helper.itemView.setPadding(
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f),
                            ConvertUtils.dp2px(25f),
                            ConvertUtils.dp2px(15f)
                    )
                }
            }
        }

        geshiRv.adapter = geshiAdapter

        // The version grid starts with the list built from mSecaiList, which matches the "dwg"
        // default chosen above.
        mSecaiShowList = UpDataList(mSecaiList)

        mSecaiAdapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
                R.layout.item_cadtoimage_secai, mSecaiShowList) {

            override fun convert(helper: BaseViewHolder, secaiBean: GuGeTypeBean) {
                helper.setText(R.id.item_cadtoimage_secai_tv, secaiBean.name)
                val layout1 = helper.getView<LinearLayout>(R.id.item_cadtoimage_secai_tag)
                if (secaiBean.isCheck) {
                    layout1.setBackgroundResource(R.drawable.shape_bg_usercenter)
                } else {
                    layout1.setBackgroundResource(R.drawable.shape_cadtoimage_secai)
                }
                helper.itemView.setOnClickListener {
                    // Iterates the variable's current list, so after a format switch it clears the
                    // newly shown versions and not the old ones.
                    for (item in mSecaiShowList) {
                        item.isCheck = false
                    }
                    secaiBean.isCheck = true
                    dataVersion = secaiBean.code
                    secaiRv.adapter?.notifyDataSetChanged()
                }
            }
        }
        secaiRv.adapter = mSecaiAdapter

        X.setOnClickListener { PDFToCADSelectDialog?.dismiss() }
        // The file list goes as JSON together with the format and version codes; the dialog is
        // dismissed after finish(), while this activity is still finishing.
        zhuanhuan.setOnClickListener {
            val json = Gson().toJson(bean)
            val intent = Intent(this@FileListActivity, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", json)
            intent.putExtra("type", type)
            intent.putExtra("data_format", dataFormatCADtoPDF)
            intent.putExtra("data_version", dataVersion)
            startActivity(intent)
            finish()
            dismissDialog()
            PDFToCADSelectDialog?.dismiss()
        }
    }



    /**
     * A single-list variant of the CAD dialog: it hides the format section, retitles the list as
     * page size and offers resolutions. The chosen size's name, for example "1152*864", is sent as
     * "data_format_CADtoPDF".
     */
    fun showPDFToCADSelectDialog1(bean: List<FileInForBean>) {
        // Matches the name of the first resolution, which the loop below pre-checks, so confirming
        // without tapping sends "1152*864".
        var dataFormatCADtoPDF: String? = "1152*864"
        val geshiName: MutableList<String> = mutableListOf("1152*864", "800*600", "1024*768", "1280*720", "1280*800", "1280*960",
                "1280*1024", "1366*768", "1400*1050", "1440*900", "1600*1200", "1680*1050",
                "1920*1080", "1920*1200", "2048*1536", "2560*1600", "2560*1920", "4096*2160",
                "5120*2880", "7680*4320", "10240*4320")
        val geshiCode: MutableList<String> = mutableListOf("0", "1", "2", "3", "4", "5", "6",
                "7", "9", "8", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20")

        var mSecaiShowList: List<GuGeTypeBean> = ArrayList()

        val mSecaiList: MutableList<GuGeTypeBean>

        val mGeshiList: MutableList<GuGeTypeBean>
        mGeshiList = ArrayList()

        mSecaiList = ArrayList()

        val mSecaiList_jifei: MutableList<GuGeTypeBean> = ArrayList()

        // The resolutions go into mSecaiList because this method only shows the second grid; codes
        // are paired by index, but only names are ever sent.
        for ((i, name) in geshiName.withIndex()) {
            val guGeTypeBean_nameOnly = GuGeTypeBean()
            guGeTypeBean_nameOnly.name = name
            guGeTypeBean_nameOnly.code = geshiCode[i]
            if (i == 0) {
                guGeTypeBean_nameOnly.isCheck = true
            }
            mSecaiList.add(guGeTypeBean_nameOnly)
        }

        if (PDFToCADSelectDialog == null) {
            PDFToCADSelectDialog = AlertDialog.Builder(this).create()
        }
        PDFToCADSelectDialog?.show()
        PDFToCADSelectDialog?.setCanceledOnTouchOutside(true)
        val window = PDFToCADSelectDialog?.window
        window!!.setContentView(R.layout.dialog_selct_pdftocad_style)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.horizontalMargin = 0.0f
        window.attributes = wl
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val X = window.findViewById<ImageView>(R.id.dialog_selct_pdftocad_style_x)
        val zhuanhuan = window.findViewById<TextView>(R.id.dialog_selct_pdftocad_style_zhuanhuan)
        val geshiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_geshi_rv)
        val secaiRv = window.findViewById<RecyclerView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_rv)
        // Hiding this layout removes the format grid, so only the resolution grid stays visible in
        // the shared layout.
        val layout = window.findViewById<LinearLayout>(R.id.activity_cadtoimage_geshi_layout)
        val title2 = window.findViewById<TextView>(com.example.yinleme.pdftoword.R.id.activity_cadtoimage_secai_title)
        title2.text = "页面大小"
        val layoutManager1 = GridLayoutManager(this, 4)
        // Three columns with a 20dp divider fit the shorter resolution labels; the new
        // RecyclerView from this inflation gets a single decoration, so dividers do not pile up
        // across calls.
        val layoutManager2 = GridLayoutManager(this, 3)
        geshiRv.layoutManager = layoutManager1
        secaiRv.layoutManager = layoutManager2
        val divider = RecycleGridDivider(ConvertUtils.dp2px(20f))
        secaiRv.addItemDecoration(divider)
        layout.visibility = View.GONE
        mSecaiShowList = UpDataList(mSecaiList)
        val mSecaiAdapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
                R.layout.item_cadtoimage_secai, mSecaiShowList) {

            override fun convert(helper: BaseViewHolder, secaiBean: GuGeTypeBean) {
                helper.setText(R.id.item_cadtoimage_secai_tv, secaiBean.name)
                val layout1 = helper.getView<LinearLayout>(R.id.item_cadtoimage_secai_tag)
                if (secaiBean.isCheck) {
                    layout1.setBackgroundResource(R.drawable.shape_bg_usercenter)
                } else {
                    layout1.setBackgroundResource(R.drawable.shape_cadtoimage_secai)
                }
                // Single-choice as in the version grid, but it stores the tapped item's name
                // rather than its code, because the receiver gets the resolution text.
                helper.itemView.setOnClickListener {
                    for (item in mSecaiShowList) {
                        item.isCheck = false
                    }
                    secaiBean.isCheck = true
                    dataFormatCADtoPDF = secaiBean.name
                    secaiRv.adapter?.notifyDataSetChanged()
                }
            }
        }

        secaiRv.adapter = mSecaiAdapter

        X.setOnClickListener { PDFToCADSelectDialog?.dismiss() }
        // Unlike the other CAD dialog it sends no "data_format" or "data_version" extras, only
        // "data_format_CADtoPDF", so the receiver has to read that key for this flow.
        zhuanhuan.setOnClickListener {
            val json = Gson().toJson(bean)
            val intent = Intent(this@FileListActivity, PiLiangActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("data", json)
            intent.putExtra("type", type)
            intent.putExtra("data_format_CADtoPDF", dataFormatCADtoPDF)
            startActivity(intent)
            finish()
            dismissDialog()
            PDFToCADSelectDialog?.dismiss()
        }
    }

}
