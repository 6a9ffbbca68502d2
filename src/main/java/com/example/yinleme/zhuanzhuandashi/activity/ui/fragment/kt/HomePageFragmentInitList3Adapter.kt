/*
 * Binds each home-page menu entry to an icon-and-label cell and decides what a tap on it opens.
 * For each item, convert gets a MenuInforBean from FilesImageManager by the item's name, shows its
 * name and drawable, and attaches a click listener that holds that bean. The listener tries, in
 * order, the image entries (source picker), merge-power names and "PDF合并" (FileListActivity with
 * merge flags), and "PDF解密" (password dialog). It then tries any other type except "weizhi"
 * (FileListActivity after an optional VipShuiYin check).
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Intent
import android.text.TextUtils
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

//首页菜单图标列表适配器
class HomePageFragmentInitList3Adapter (list: MutableList<IconListBean.Data>?, private val fragment: HomePageFragment): BaseQuickAdapter<IconListBean.Data, BaseViewHolder>( R.layout.item_icon_list,list){
    /**
     * Called on each bind, including recycled cells, so text, icon and listener are replaced every
     * time; a null helper leaves every view untouched.
     */
    override fun convert(helper: BaseViewHolder?, item: IconListBean.Data?) {
        val textView: TextView? = helper?.getView(R.id.item_icon_list_text)
        //获取菜单信息（名称、图标、类型）
        val homeMenuBean: MenuInforBean = FilesImageManager.getInstance().getMenuInfor(fragment.activity, item?.name)
        textView?.text = homeMenuBean.name//设置菜单名称
        //设置图标
        MyUtils.modifyViewDrawable(textView, homeMenuBean.drawable, App.DrawableTop)
        // Each bind installs a new listener over the current homeMenuBean, replacing the one left
        // by the previous item.
        helper?.itemView?.setOnClickListener {
            if ("图片压缩" == homeMenuBean.name||"图片格式转换"==homeMenuBean.name) {
                // The login token and the App VIP fields are read when the user taps, so state
                // changed after binding is seen.
                if (TextUtils.isEmpty(fragment.mApp.token) || App.vipName.contains("周") || App.vipName.contains("月度") || App.isVip == "0") {
                    fragment.mActivity?.showSelectXiangCeDialog(homeMenuBean.name)
                    return@setOnClickListener
                }
                fragment.mActivity?.showSelectXiangCeDialog(homeMenuBean.name)
            }else if("图片转PDF"==homeMenuBean.name){
                fragment.mActivity?.showSelectXiangCeDialog(homeMenuBean.name)//弹出选择来源的弹框
            }else if (FilesImageManager.getInstance().isMergeFilePower(homeMenuBean.name)) {//合并文件权限
                //判断是否有这个权限
                if (App.VipHeBing == 0) {
                    // A VipHeBing value of 0 stops the tap at this hint; any other value opens the
                    // file list.
                    fragment.mActivity?.showPiLiangHintDialog2(homeMenuBean.name,null)//显示合并权限
                    return@setOnClickListener
                }
                //跳至选择文件列表
                val intent = Intent(fragment.activity, FileListActivity::class.java)
                intent.putExtra("type", homeMenuBean.type)
                intent.putExtra("title", homeMenuBean.name)
                // isFileMerge marks this route; the "PDF合并" route below sends isMerge instead, and
                // both send isFrish as true.
                intent.putExtra("isFileMerge",true)
                intent.putExtra("isFrish",true)
                fragment.startActivity(intent)
            }else if("PDF合并"==homeMenuBean.name){
                // Only taken if isMergeFilePower returned false for "PDF合并", since that test runs
                // earlier.
                val intent = Intent(fragment.activity, FileListActivity::class.java)
                intent.putExtra("type", homeMenuBean.type)
                intent.putExtra("title", homeMenuBean.name)
                intent.putExtra("isMerge",true)
                intent.putExtra("isFrish",true)
                fragment.startActivity(intent)
            } else if ("weizhi" != homeMenuBean.type) {
                // Names not matched above land here only when their type differs from "weizhi";
                // with type "weizhi" no branch runs and nothing opens.
                if ("PDF解密" == homeMenuBean.name) {
                    fragment.mActivity?.showDecodeHintDialog("", DecodeHintListener(fragment,homeMenuBean),null)//密码提示框
                }else{
                    //水印是vip功能
                    if (FilesImageManager.getInstance().isShuiYinVipPower(homeMenuBean.name)) {
                        // The VipShuiYin gate applies only to names isShuiYinVipPower accepts;
                        // every other name goes straight to the file list.
                        if (App.VipShuiYin == 0) {
                            fragment.mActivity?.showPiLiangHintDialog2(homeMenuBean.name,null)//显示权限提示
                            return@setOnClickListener
                        }
                    }
                    val intent = Intent(fragment.activity, FileListActivity::class.java)
                    intent.putExtra("type", homeMenuBean.type)//传入type类型
                    intent.putExtra("title", homeMenuBean.name)//菜单名称
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
