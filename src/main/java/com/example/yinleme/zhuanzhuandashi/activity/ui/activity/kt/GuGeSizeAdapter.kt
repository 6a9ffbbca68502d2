/*
 * Drives a single-choice size list: each row shows a GuGeTypeBean name with a RadioButton that
 * mirrors the bean's isCheck. The selected name goes into imageSize, a Ref.ObjectRef shared with
 * whoever built the adapter, and the same daxiaoList holder is both the adapter's data and the
 * list whose flags get reset. A selection from either the button or the row clears every other
 * flag and refreshes the whole RecyclerView.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import kotlin.jvm.internal.Ref

@SuppressLint("NotifyDataSetChanged")
class GuGeSizeAdapter(
    private val daxiaoList: Ref.ObjectRef<List<GuGeTypeBean>>,
    private val imageSize: Ref.ObjectRef<String>,
    private val dialogSelctStyleCadDaxiaoRv: RecyclerView?
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
    R.layout.item_guge_list,
    daxiaoList.element
) {

    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val radio = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        // A recycled holder still carries the listener from its previous item while this
        // assignment runs, which is why that listener only acts when the button is pressed.
        radio?.isChecked = item?.isCheck!!

        radio?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                imageSize.element = item?.name!!
                //这里改变list中的数据
                daxiaoList.element!!.forEachIndexed { index, daxiaoBean ->
                    daxiaoBean.isCheck = index == holder?.layoutPosition
                }
                // Notifying while dialogSelctStyleCadDaxiaoRv computes layout would throw, so the
                // refresh waits in the view's message queue instead.
                if (dialogSelctStyleCadDaxiaoRv?.isComputingLayout!!) {
                    dialogSelctStyleCadDaxiaoRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
        holder?.itemView?.setOnClickListener {
            // Re-selecting the current size is ignored.
            if (item!!.isCheck) {
                return@setOnClickListener
            }
            imageSize.element = item?.name!!
            //这里改变list中的数据
            daxiaoList.element!!.forEachIndexed { index, daxiaoBean ->
                daxiaoBean.isCheck = index == holder?.layoutPosition
            }
            if (dialogSelctStyleCadDaxiaoRv?.isComputingLayout!!) {
                dialogSelctStyleCadDaxiaoRv?.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
