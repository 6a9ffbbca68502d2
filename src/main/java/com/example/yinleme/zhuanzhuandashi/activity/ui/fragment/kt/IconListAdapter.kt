/*
 * Binds each home page tool entry to the label and top drawable that FilesImageManager resolves
 * from the entry's name, and routes taps by that resolved name. A tap opens a dialog on the
 * fragment's activity, either album selection or a batch or decode hint, or starts
 * FileListActivity with the tool's type and title. The global App counters VipHeBing and
 * VipShuiYin gate merge and watermark tools: a value of zero shows the hint dialog instead of the
 * file list. Checks run in a fixed order and return early, so a name matched earlier never reaches
 * later branches.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Intent
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity
import com.example.yinleme.zhuanzhuandashi.bean.IconListBean
import com.example.yinleme.zhuanzhuandashi.bean.MenuInforBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/**
 * Home page tool icon list adapter.
 */
class IconListAdapter(list: MutableList<IconListBean.Data>, private val fragment: HomePageFragment)
    : BaseQuickAdapter<IconListBean.Data, BaseViewHolder>(R.layout.item_icon_list, list) {

    /**
     * Menu info is looked up again on every bind, and the listener is replaced each time, so a
     * recycled row acts on the entry it now shows.
     */
    override fun convert(helper: BaseViewHolder?, item: IconListBean.Data?) {
        var text = helper?.getView<TextView>(R.id.item_icon_list_text)
        // All routing below compares menuInforBean's name and type, not item.name, so the
        // manager's mapping decides which branch a tap takes.
        var menuInforBean = FilesImageManager.getInstance().getMenuInfor(fragment.activity, item?.name)
        text?.setText(menuInforBean.name)
        MyUtils.modifyViewDrawable(text, menuInforBean.drawable, App.DrawableTop)
        //点击事件
        helper?.itemView?.setOnClickListener {
            // 图片压缩、图片格式转换：两种会员状态下都打开相册选择
            if (menuInforBean.name == "图片压缩" || menuInforBean.name == "图片格式转换") {
                if (fragment.mApp.token.isNotEmpty() && !App.vipName.contains("周") && !App.vipName.contains("月度") && App.isVip != "0") {
                    fragment.mActivity?.showSelectXiangCeDialog(menuInforBean.name)
                } else
                    fragment.mActivity?.showSelectXiangCeDialog(menuInforBean.name)
                return@setOnClickListener
            }
            // 图片转PDF
            if (menuInforBean.name == "图片转PDF") {
                fragment.mActivity?.showSelectXiangCeDialog(menuInforBean.name)
                return@setOnClickListener
            }
            // Merge tools are tested before the PDF merge name check, so a name this accepts takes
            // the isFileMerge route, never the isMerge one.
            if (FilesImageManager.getInstance().isMergeFilePower(menuInforBean.name)) {
                // Only a value of exactly 0 blocks here; any other value opens the file list.
                if (App.VipHeBing == 0) {
                    fragment.mActivity?.showPiLiangHintDialog2(menuInforBean.name,null)
                } else {
                    var intent = Intent(fragment.activity, FileListActivity::class.java)
                    intent.putExtra("type", menuInforBean.type)
                    intent.putExtra("title", menuInforBean.name)
                    // This flag differs from the isMerge flag set for PDF merge below; isFrish is
                    // set on both routes.
                    intent.putExtra("isFileMerge", true)
                    intent.putExtra("isFrish", true)
                    fragment.startActivity(intent)
                }
            } else {
                //PDF合并
                if (menuInforBean.name == "PDF合并") {
                    var intent = Intent(fragment.activity, FileListActivity::class.java)
                    intent.putExtra("type", menuInforBean.type)
                    intent.putExtra("title", menuInforBean.name)
                    intent.putExtra("isMerge", true)
                    intent.putExtra("isFrish", true)
                    fragment.startActivity(intent)
                    return@setOnClickListener
                }
                // This runs after the PDF merge check, so only non-merge entries of this type end
                // the tap with no action.
                if (menuInforBean.type == "weizhi") {
                    return@setOnClickListener
                }
                // PDF解密
                if (menuInforBean.name == "PDF解密") {
                    // Decryption continues through DecodeHintListener, which is given the fragment
                    // and this menu info.
                    fragment.mActivity?.showDecodeHintDialog("", DecodeHintListener(fragment, menuInforBean), null)
                } else {
                    // A watermark tool with VipShuiYin at 0 stops at the hint dialog; every other
                    // tool falls through to a file list that gets only type and title.
                    if (FilesImageManager.getInstance().isShuiYinVipPower(menuInforBean.name)) {
                        if (App.VipShuiYin == 0) {
                            fragment.mActivity?.showPiLiangHintDialog2(menuInforBean.name,null)
                            return@setOnClickListener
                        }
                    }
                    var intent = Intent(fragment.activity, FileListActivity::class.java)
                    intent.putExtra("type", menuInforBean.type)
                    intent.putExtra("title", menuInforBean.name)
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
