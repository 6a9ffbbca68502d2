/*
 * Binds each colour option to a row with a radio button and keeps only the tapped row checked. A
 * tap on the radio or on the row stores the row's code in activity.data_version, then rewrites
 * isCheck across activity.list by position. It then refreshes this adapter, at once or later
 * through a runnable posted to the colour RecyclerView.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

//CadToImage颜色的适配类
@Suppress("UNCHECKED_CAST")
class CadToImageColorAdapter (private val activity: CadToImageActivity,list:MutableList<GuGeTypeBean>) :
    BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, list) {
    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {

        helper?.setText(R.id.item_guge_list_text, item?.name)
        //设置是否选中
        val textView = helper?.getView<RadioButton>(R.id.item_guge_list_check)
        // Rebinding a recycled row sets isChecked while the old listener is still attached; the
        // isPressed check below keeps that programmatic change from counting as a user choice.
        textView?.isChecked = item?.isCheck!!
        //单选按钮选择监听
        textView?.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed && isChecked) {
                activity.data_version = item?.code!!
                // Only the entry whose index equals this row's layout position stays checked;
                // tapping row 1 of three leaves false, true, false.
                for ((index, item) in activity.list.withIndex()) {
                    item.isCheck = index == helper?.layoutPosition
                }

                //列表正在计算布局时延后刷新
                val adapter: Ref.ObjectRef<CadToImageColorAdapter> = Ref.ObjectRef()
                adapter.element = this
                // RecyclerView does not allow notifyDataSetChanged while it is computing layout,
                // so the refresh is posted to run after that pass; otherwise it runs at once.
                if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_secai_rv)?.isComputingLayout!!) {
                    activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_secai_rv)
                        ?.post(CadToImageColorRefresh1(adapter))
                } else {
                    adapter.element.notifyDataSetChanged()
                }

            }
        }
        //条目点击监听
        helper?.itemView?.setOnClickListener {
            // Tapping the row that is already checked returns here, with no change to data_version
            // and no refresh.
            if (item!!.isCheck) return@setOnClickListener
            activity.data_version = item?.code!!
            for ((index, item) in activity.list.withIndex()) {
                item.isCheck = index == helper?.layoutPosition
            }
            //列表正在计算布局时延后刷新
            val adapter: Ref.ObjectRef<CadToImageColorAdapter> = Ref.ObjectRef()
            adapter.element = this
            if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_secai_rv)?.isComputingLayout!!) {
                activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_secai_rv)
                    ?.post(CadToImageColorRefresh2(adapter))
            } else {
                adapter.element.notifyDataSetChanged()
            }

        }

    }
}
