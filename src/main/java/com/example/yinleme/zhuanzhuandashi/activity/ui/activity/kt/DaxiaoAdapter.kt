/*
 * Binds each GuGeTypeBean to a row showing its name and a radio button, and keeps the list to a
 * single checked entry. A user press on the button, or a click on an unchecked row, stores that
 * entry's name in the activity's image_size and rewrites every isCheck flag. It then refreshes the
 * whole adapter, posting the refresh to the RecyclerView when a layout pass is in progress.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean

// ─── daxiaoAdapter ─────────────────────────────────────────────────────────
class DaxiaoAdapter(private val activity: CadToImageActivity, private val daxiaoList: List<GuGeTypeBean>)
    : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, daxiaoList) {

    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {
        helper?.setText(R.id.item_guge_list_text, item?.name)
        val radioButton = helper?.getView<RadioButton>(R.id.item_guge_list_check)
        // Throws if item or its isCheck is null.
        radioButton?.isChecked = item!!.isCheck!!
        radioButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isPressed == true) {
                if (isChecked) {
                    activity.image_size = item?.name!!
                    // Only the tapped position stays true: tapping position 2 of four rows leaves
                    // false, false, true, false.
                    daxiaoList.forEachIndexed { index, guGeTypeBean -> guGeTypeBean.isCheck = helper?.layoutPosition == index }
                    val adapter=this
                    // RecyclerView rejects notifyDataSetChanged during a layout pass, so the
                    // refresh is posted to run after it.
                    if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_daxiao_rv)?.isComputingLayout!!){
                        activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_daxiao_rv)?.post(object :Runnable{
                            override fun run() {
                                adapter!!.notifyDataSetChanged()
                            }
                        })
                    }else{
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        helper?.itemView?.setOnClickListener {
            // A click on the row that is already checked changes nothing.
            if (!item!!.isCheck!!) {
                activity.image_size = item.name!!
                daxiaoList.forEachIndexed { index, guGeTypeBean -> guGeTypeBean.isCheck = helper?.layoutPosition == index }
                val adapter=this
                if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_daxiao_rv)?.isComputingLayout!!){
                    activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_daxiao_rv)?.post(object :Runnable{
                        override fun run() {
                            adapter!!.notifyDataSetChanged()
                        }
                    })
                }else{
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
