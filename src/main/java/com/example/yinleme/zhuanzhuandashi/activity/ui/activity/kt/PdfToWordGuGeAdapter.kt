/*
 * Binds a single-choice list of GuGeTypeBean rows for PdfToWordActivity and reacts when the user
 * picks one. A pick, by radio press or row tap, copies the row's code into activity.data_format
 * and marks only that row as checked in shuchuList. It then refreshes this adapter, either at once
 * or through a posted runnable. Last, it resets activity.data_version to "0", rebuilds the shared
 * list holder from banbenList1 or banbenList2 via activity.UpDataList, and hands the result to
 * activity.mAdapter.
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
     * Ref.ObjectRef holders let the activity and this adapter share the same slots, so a later
     * write to list.element is seen by anyone holding that holder. The adapter itself is built
     * from shuchuList.element as it stands at construction.
     */
    class PdfToWordGuGeAdapter(
               private val shuchuList: kotlin.jvm.internal.Ref.ObjectRef<List<GuGeTypeBean>>,
                private val activity: PdfToWordActivity,
                private val list: kotlin.jvm.internal.Ref.ObjectRef<List<GuGeTypeBean>?>,
                private val banbenList1: kotlin.jvm.internal.Ref.ObjectRef<List<GuGeTypeBean>?>,
                private val banbenList2: kotlin.jvm.internal.Ref.ObjectRef<List<GuGeTypeBean>?>
        ) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, shuchuList.element) {

        override fun convert(holder : BaseViewHolder?, item : GuGeTypeBean?) {
            holder?.setText(R.id.item_guge_list_text, item?.name)
            val rb = holder?.getView<RadioButton>(R.id.item_guge_list_check)
            // The flag is set while a recycled view's previous listener is still attached, so that
            // listener can fire for this programmatic change.
            rb?.isChecked = item?.isCheck!!
            rb?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // isPressed is true only for a change made by the user's touch, so
                    // programmatic isChecked writes, such as the one in convert, skip the update.
                    if (buttonView!!.isPressed && isChecked) {
                        activity.data_format = item?.code!!
                        // Single selection: with three rows and a pick at position 1, the flags
                        // become false, true, false.
                        for (i in shuchuList.element!!.indices) {
                            shuchuList.element!![i].isCheck = i == holder?.layoutPosition
                        }
                        val adapter = Ref.ObjectRef<PdfToWordGuGeAdapter>()
                        adapter.element = this@PdfToWordGuGeAdapter
                        // notifyDataSetChanged is not allowed while the list computes its layout
                        if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv)?.isComputingLayout!!) {
                            activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv)?.post(PdfToWordGuGeNotify(adapter))
                        } else {
                            adapter.element.notifyDataSetChanged()
                        }

                        // The format decides which version list is offered: "dwg" takes
                        // banbenList1 and anything else takes banbenList2. The version choice goes
                        // back to "0" either way.
                        if (activity!!.data_format == "dwg") {
                            activity!!.data_version = "0"
                            list.element= activity!!.UpDataList(banbenList1.element)
                            activity!!.mAdapter?.setNewData(list.element)
                        } else {
                            activity!!.data_version = "0"
                            list.element= activity!!.UpDataList(banbenList2.element)
                            activity!!.mAdapter?.setNewData(list.element)

                        }

                    }
                }
            })
            holder?.itemView?.setOnClickListener {


                // Tapping the row that is already selected does nothing, so the version list and
                // data_version are left as they are.
                if (item!!.isCheck)return@setOnClickListener
                activity.data_format = item.code!!
                for (i in shuchuList.element!!.indices) {
                    shuchuList.element!![i].isCheck = i == holder?.layoutPosition
                }
                val adapter = Ref.ObjectRef<PdfToWordGuGeAdapter>()
                adapter.element = this@PdfToWordGuGeAdapter
                if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv)?.isComputingLayout!!) {
                    activity.findViewById<RecyclerView>(R.id.activity_pdftoword_geshi_rv)?.post(PdfToWordGuGeNotify(adapter))
                } else {
                    adapter.element.notifyDataSetChanged()
                }


                if (activity.data_format == "dwg") {
                    activity.data_version = "0"
                    list.element = activity.UpDataList(banbenList1.element)
                    activity.mAdapter?.setNewData(list.element)
                } else {
                    activity.data_version = "0"
                    list.element= activity.UpDataList(banbenList2.element)
                    activity.mAdapter?.setNewData(list.element)
                }

            }
        }
}
