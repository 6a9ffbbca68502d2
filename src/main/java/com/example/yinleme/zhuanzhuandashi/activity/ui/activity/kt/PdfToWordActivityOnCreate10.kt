/*
 * Single-choice list adapter for GuGeTypeBean rows, each showing a name and a RadioButton. A user
 * press on the button and a tap on an unchecked row do the same work. Each passes the name to
 * activity.setData_format_CADtoPDF, marks only the tapped position checked in list.element, and
 * refreshes the adapter.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

/**
 * The adapter's data is taken from list.element at construction, while selection writes go to
 * whatever list list.element holds at tap time.
 */
class PdfToWordActivityOnCreate10(val list: Ref.ObjectRef<List<GuGeTypeBean>>, val activity:PdfToWordActivity
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list,list.element) {
    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val jumpView = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        // item must be non-null, because isCheck is read with !!.
        jumpView?.isChecked = item?.isCheck!!

        jumpView?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed || !isChecked) return@OnCheckedChangeListener
            activity.setData_format_CADtoPDF(item?.name!!)
            list.element.forEachIndexed({ index, data -> data.isCheck = holder != null && index == holder.layoutPosition })
            val adapter = this
            // RecyclerView rejects notifyDataSetChanged during layout computation, so in that case
            // the refresh is posted to run afterwards.
            if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv).isComputingLayout) {
                activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv)?.post {
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        })
        holder?.itemView?.setOnClickListener {
            // Tapping a row that is already checked changes nothing.
            if (item!!.isCheck) {
                return@setOnClickListener
            }
            activity.setData_format_CADtoPDF(item.name!!)
            list.element.forEachIndexed({ index, data -> data.isCheck = holder != null && index == holder.layoutPosition })
            val adapter = this
            if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv).isComputingLayout) {
                activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv)?.post {
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.notifyDataSetChanged()
            }

        }

    }

}
