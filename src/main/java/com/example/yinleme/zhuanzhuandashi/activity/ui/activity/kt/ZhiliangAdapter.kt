/*
 * Shows each GuGeTypeBean as a row with its name and a radio button, allowing one checked entry at
 * a time. A user press on the button, or a click on a row not yet checked, copies that entry's
 * code into the activity's data_quality and sets isCheck true only at the tapped position. Every
 * row is then redrawn, and the redraw is posted to the RecyclerView if it is computing layout.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean

// ─── zhiliangAdapter ───────────────────────────────────────────────────────
class ZhiliangAdapter(private val activity: CadToImageActivity, private val zhiliangList: List<GuGeTypeBean>)
    : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, zhiliangList) {

    override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {
        helper?.setText(R.id.item_guge_list_text, item?.name)
        val radioButton = helper?.getView<RadioButton>(R.id.item_guge_list_check)
        // A null item or a null isCheck throws here.
        radioButton?.isChecked = item!!.isCheck!!
        radioButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView?.isPressed == true) {
                if (isChecked) {
                    activity.data_quality = item?.code!!
                    // With five rows and position 0 tapped, the flags become true, false, false,
                    // false, false.
                    zhiliangList.forEachIndexed { index, guGeTypeBean -> guGeTypeBean.isCheck = helper?.layoutPosition == index }
                    val adapter=this
                    // Calling notifyDataSetChanged while RecyclerView is computing layout throws,
                    // so in that case the call is posted to run once the pass ends.
                    if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_zhiliang_rv)?.isComputingLayout!!){
                        activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_zhiliang_rv)?.post(object :Runnable{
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
            // Clicking the row already checked leaves data_quality and the list untouched.
            if (!item!!.isCheck!!) {
                activity.data_quality = item.code!!
                zhiliangList.forEachIndexed { index, guGeTypeBean -> guGeTypeBean.isCheck = helper?.layoutPosition == index }
                val adapter=this
                if (activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_zhiliang_rv)?.isComputingLayout!!){
                    activity.findViewById<RecyclerView>(R.id.activity_cadtoimage_zhiliang_rv)?.post(object :Runnable{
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
