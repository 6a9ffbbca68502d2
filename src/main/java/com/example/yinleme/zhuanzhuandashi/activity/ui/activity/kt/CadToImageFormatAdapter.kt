/*
 * Binds each output format option to a row with a radio button and keeps only the tapped row
 * checked. A tap on the radio or on the row stores the row's code in activity.data_format and
 * rewrites isCheck across shuchuList by position. It then refreshes this adapter, at once or
 * through a runnable posted while the format RecyclerView is mid-layout. It also resets
 * activity.data_version and swaps the version list that activity.mAdapter shows. Which list it
 * takes depends on whether the new format is "dwg", so the version choices always follow the
 * format.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

//CadToImage格式的适配类
@Suppress("UNCHECKED_CAST")
class CadToImageFormatAdapter (private val shuchuList: Ref.ObjectRef<MutableList<GuGeTypeBean>>,private val activity: CadToImageActivity,private val banbenList1: Ref.ObjectRef<MutableList<GuGeTypeBean>>,private val banbenList2: Ref.ObjectRef<MutableList<GuGeTypeBean>>) :
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, shuchuList.element)  {
    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {

        helper?.setText(R.id.item_guge_list_text, item?.name)
        //设置是否选中
        val textView = helper?.getView<RadioButton>(R.id.item_guge_list_check)
        // The checked state comes only from item.isCheck; a null item or isCheck ends here with an
        // exception.
        textView?.isChecked = item?.isCheck!!
        //单选按钮选择监听
        textView?.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed && isChecked) {
                // The guard above passes only for a user press that turns the radio on, not for
                // the isChecked assignment made during binding.
                activity.data_format = item?.code!!
                // shuchuList.element is read at tap time, so the loop marks whatever list the ref
                // holds then. Only the entry at this row's layout position is left true.
                for ((index, item) in shuchuList.element.withIndex()) {
                    item.isCheck = index == helper?.layoutPosition
                }
                //列表正在计算布局时延后刷新
                val adapter: Ref.ObjectRef<CadToImageFormatAdapter> = Ref.ObjectRef()
                adapter.element = this
                // Calling notifyDataSetChanged during a layout pass is not allowed by
                // RecyclerView, so in that case the refresh is deferred with post.
                if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.isComputingLayout!!) {
                    activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.post(
                        CadToImageFormatRefresh1(
                            adapter
                        )
                    )

                } else {
                    adapter.element.notifyDataSetChanged()
                }
                //更新版本
                if(activity.data_format == "dwg"){

                    // Switching format resets the version to "12", the first code of both version
                    // lists, which UpDataList checks, and reloads the list, because dwg and other
                    // formats offer different version lists.
                    activity.data_version = "12"//设置默认版本号

                    // "dwg" takes its versions from banbenList1 and every other format takes them
                    // from banbenList2, each read from its ref at tap time.
                    activity.list = activity.UpDataList(banbenList1.element)

                    // setNewData replaces the data of the version adapter with the rebuilt list
                    // and redraws it, so the old version checks disappear.
                    activity.mAdapter?.setNewData(activity.list)

                }else{

                    activity.data_version = "12"//设置默认版本号

                    activity.list = activity.UpDataList(banbenList2.element)

                    activity.mAdapter?.setNewData(activity.list)

                }

            }
        }
        //条目点击监听
        helper?.itemView?.setOnClickListener {
            // Tapping the format that is already checked returns here, so the version list and
            // data_version are kept as they are.
            if (item!!.isCheck) return@setOnClickListener
            activity.data_format = item?.code!!
            for ((index, item) in shuchuList.element.withIndex()) {
                item.isCheck = index == helper?.layoutPosition
            }
            //列表正在计算布局时延后刷新
            val adapter: Ref.ObjectRef<CadToImageFormatAdapter> = Ref.ObjectRef()
            adapter.element = this
            if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.isComputingLayout!!) {
                activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.post(
                    CadToImageFormatRefresh2(
                        adapter
                    )
                )
            } else {
                adapter.element.notifyDataSetChanged()
            }
            //更新版本
            if(activity.data_format == "dwg"){

                activity.data_version = "12"//设置默认版本号

                // This path matches the radio path: "dwg" loads banbenList1 and any other format
                // loads banbenList2.
                activity.list = activity.UpDataList(banbenList1.element)

                activity.mAdapter?.setNewData(activity.list)

            }else{

                activity.data_version = "12"//设置默认版本号

                activity.list = activity.UpDataList(banbenList2.element)

                activity.mAdapter?.setNewData(activity.list)

            }

        }

    }
}
