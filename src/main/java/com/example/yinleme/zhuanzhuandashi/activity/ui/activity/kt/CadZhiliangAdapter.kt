/*
 * Shows GuGeTypeBean options as single-choice radio rows and writes the chosen item's code into
 * the shared dataQuality holder for the caller to read. A pressed check change or a row click
 * marks only the tapped position as checked, clears the others and redraws the whole list.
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

class CadZhiliangAdapter(private val zhiliangList : Ref.ObjectRef<List<GuGeTypeBean>>,
private val dataQuality : Ref.ObjectRef<String>,private val zhiliangRv : RecyclerView?) : BaseQuickAdapter<GuGeTypeBean,BaseViewHolder>(R.layout.item_guge_list,zhiliangList.element){
    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(holder: BaseViewHolder?,
                         item: GuGeTypeBean?
    ) {
        holder?.setText(R.id.item_guge_list_text, item?.name)
        val view = holder?.getView<RadioButton>(R.id.item_guge_list_check)
        // Rebinding sets the radio from the bean so a recycled view does not keep the previous
        // row's state.
        view?.isChecked = item?.isCheck!!
        // The isPressed test ignores changes made in code, such as the isChecked assignment above,
        // so only a user touch updates the selection.
        view?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (buttonView.isPressed && isChecked) {
                dataQuality.element = item?.code!!
                for ((index, bean) in zhiliangList.element.withIndex()) {
                    // Tapping position 2 of four rows leaves only bean 2 checked.
                    bean.isCheck = index == holder?.layoutPosition
                }
                //判定rv是否正在计算布局,如果是,刷新会进行异常
                if (zhiliangRv?.isComputingLayout!!) {
                    // post delays the refresh until the current layout pass has finished.
                    zhiliangRv?.post { notifyDataSetChanged() }
                } else {
                    notifyDataSetChanged()
                }
            }
        }
        holder?.itemView?.setOnClickListener {
            // Clicking the row that is already selected does nothing, so no refresh runs.
            if (item!!.isCheck) return@setOnClickListener
            dataQuality.element = item.code!!
            for ((index, bean) in zhiliangList.element.withIndex()) {
                bean.isCheck = (index == holder.layoutPosition)
            }
            if (zhiliangRv?.isComputingLayout!!) {
                zhiliangRv?.post { notifyDataSetChanged() }
            } else {
                notifyDataSetChanged()
            }
        }
    }
}
