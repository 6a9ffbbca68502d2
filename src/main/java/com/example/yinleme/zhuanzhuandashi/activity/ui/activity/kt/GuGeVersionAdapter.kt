/*
 * Lists version choices as rows of GuGeTypeBean, each with a RadioButton bound to isCheck, and
 * keeps exactly one marked after a tap. Unlike the name-based lists, it stores the chosen bean's
 * code in dataVersion, a Ref.ObjectRef the caller reads later. Row clicks and button presses
 * follow the same path: record the code, reset all flags by position, then refresh every row.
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
class GuGeVersionAdapter(
    private val list: Ref.ObjectRef<List<GuGeTypeBean>>,
    private val dataVersion: Ref.ObjectRef<String>,
    private val activityCadtoimageSecaiRv: RecyclerView?
) : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(
    R.layout.item_guge_list,
    list.element
) {

    override fun convert(holder: BaseViewHolder?, item: GuGeTypeBean?) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val radio = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        // While this assignment runs, the holder may still carry the listener from its previous
        // item; the isPressed guard stops that listener from treating the change as a tap.
        radio?.isChecked = item?.isCheck!!

        radio?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                // The stored value is code, not the displayed name.
                dataVersion.element = item?.code!!
                //这里改变list中的数据
                list.element!!.forEachIndexed { index, sizeBean ->
                    sizeBean.isCheck = index == holder?.layoutPosition
                }
                // Calling notifyDataSetChanged during a layout pass throws, so in that case the
                // call is posted to run afterwards.
                if (activityCadtoimageSecaiRv?.isComputingLayout!!) {
                    activityCadtoimageSecaiRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
        holder?.itemView?.setOnClickListener {
            // A click on the already checked version returns early, leaving dataVersion and the
            // list untouched.
            if (item!!.isCheck) {
                return@setOnClickListener
            }
            dataVersion.element = item?.code!!
            //这里改变list中的数据
            list.element!!.forEachIndexed { index, sizeBean ->
                sizeBean.isCheck = index == holder?.layoutPosition
            }
            if (activityCadtoimageSecaiRv?.isComputingLayout!!) {
                activityCadtoimageSecaiRv?.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
