/*
 * Binds each output format option to a row with a radio button and keeps only the tapped row
 * checked. A tap on the radio or on the row stores the row's code in activity.data_format and
 * marks isCheck by position across shuchuList. It leaves data_version and the version list
 * untouched. The refresh runs at once, or it is posted through a CadToImageSimpleFormatRefresh
 * runnable while the format RecyclerView is mid-layout.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

//CadToImage格式的适配类（不更新版本列表）
@Suppress("UNCHECKED_CAST")
class CadToImageSimpleFormatAdapter(private val shuchuList: Ref.ObjectRef<MutableList<GuGeTypeBean>>,private val activity: CadToImageActivity) :
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, shuchuList.element) {
    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {

        helper?.setText(R.id.item_guge_list_text, item?.name)
        //设置是否选中
        val textView = helper?.getView<RadioButton>(R.id.item_guge_list_check)
        // Binding sets isChecked while any listener from a previous bind is still attached; the
        // isPressed check keeps that from counting as a selection.
        textView?.isChecked = item?.isCheck!!
        //单选按钮选择监听
        textView?.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed && isChecked) {
                activity.data_format = item?.code!!
                for ((index, item) in shuchuList.element.withIndex()) {
                    // The list is read from the ref at tap time. Only the entry at this row's
                    // layout position becomes true; for example, row 2 of four gives false, false,
                    // true, false.
                    item.isCheck = index == helper?.layoutPosition
                }
                //列表正在计算布局时延后刷新
                val adapter: Ref.ObjectRef<CadToImageSimpleFormatAdapter> = Ref.ObjectRef()
                adapter.element = this
                // When the RecyclerView is mid-layout, an immediate notifyDataSetChanged is not
                // allowed, so the refresh is posted instead.
                if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.isComputingLayout!!) {
                    activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.post(
                        CadToImageSimpleFormatRefresh1(
                            adapter
                        )
                    )

                } else {
                    adapter.element.notifyDataSetChanged()
                }

            }
        }
        //条目点击监听
        helper?.itemView?.setOnClickListener {
            // Tapping the row that is already checked returns here, with no change to data_format
            // and no refresh.
            if (item!!.isCheck) return@setOnClickListener
            activity.data_format = item?.code!!
            for ((index, item) in shuchuList.element.withIndex()) {
                item.isCheck = index == helper?.layoutPosition
            }
            //列表正在计算布局时延后刷新
            val adapter: Ref.ObjectRef<CadToImageSimpleFormatAdapter> = Ref.ObjectRef()
            adapter.element = this
            if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.isComputingLayout!!) {
                activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_geshi_rv)?.post(
                    CadToImageSimpleFormatRefresh2(
                        adapter
                    )
                )
            } else {
                adapter.element.notifyDataSetChanged()
            }

        }

    }
}
