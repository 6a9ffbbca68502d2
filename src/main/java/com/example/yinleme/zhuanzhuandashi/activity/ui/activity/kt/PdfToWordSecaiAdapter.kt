/*
 * Binds a single-choice list of GuGeTypeBean rows whose selection sets activity.data_version to
 * the picked row's code. A radio button press or a row tap marks only that row as checked in the
 * shared list and refreshes this adapter. While activity_pdftoword_secai_rv is computing layout,
 * it posts PdfToWordSecaiNotifyOnCheck or PdfToWordSecaiNotifyOnClick instead of notifying at
 * once.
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

    class PdfToWordSecaiAdapter(private val list:kotlin.jvm.internal.Ref.ObjectRef<List<GuGeTypeBean>>,private val activity: PdfToWordActivity) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, list.element) {
        override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
            holder?.setText(R.id.item_guge_list_text, item?.name)
            val rb = holder?.getView<RadioButton>(R.id.item_guge_list_check)
            // Setting the flag here can trigger the listener still attached from a recycled row,
            // and the isPressed check below ignores that call.
            rb?.isChecked = item?.isCheck!!
            rb?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (buttonView!!.isPressed && isChecked) {
                        activity.data_version = item?.code!!
                        // Every row except the one at holder.layoutPosition is unchecked, so a
                        // pick at position 0 of two rows gives true, false.
                        for (i in list.element!!.indices) {
                            list.element!![i].isCheck = i == holder?.layoutPosition
                        }

                        val adapter = Ref.ObjectRef<PdfToWordSecaiAdapter>()
                        adapter.element = this@PdfToWordSecaiAdapter
                        // notifyDataSetChanged is not allowed while the list computes its layout
                        if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv)?.isComputingLayout!!) {
                            activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv)?.post(PdfToWordSecaiNotifyOnCheck(adapter))
                        } else {
                            adapter.element.notifyDataSetChanged()
                        }

                    }
                }
            })
            holder?.itemView?.setOnClickListener {

                // An already selected row is left alone, so data_version is not rewritten and the
                // list is not refreshed again.
                if (item!!.isCheck)return@setOnClickListener
                activity.data_version = item.code!!
                for (i in list.element!!.indices) {
                    list.element!![i].isCheck = i == holder?.layoutPosition
                }

                // The adapter is boxed in a Ref.ObjectRef because the posted runnable takes its
                // adapter that way.
                val adapter = Ref.ObjectRef<PdfToWordSecaiAdapter>()
                adapter.element = this@PdfToWordSecaiAdapter
                if (activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv)?.isComputingLayout!!) {
                    activity.findViewById<RecyclerView>(R.id.activity_pdftoword_secai_rv)?.post(PdfToWordSecaiNotifyOnClick(adapter))
                } else {
                    adapter.element.notifyDataSetChanged()
                }

            }
        }

    }
