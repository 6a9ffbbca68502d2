/*
 * Shows a four-column grid of images and lets the user delete one by dragging it onto a label. A
 * long press on a cell starts a system drag that carries the cell view as local state. The label's
 * drag listener changes its text and background as the drag enters and leaves it. On drop, it
 * reads the dragged view's tag, which holds its bound position, and removes that entry from the
 * list in the adapter's companion object. The drop handler relies on onBindViewHolder having set
 * that tag before the drag starts.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.ClipData
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.bean.kt.SimpleBean
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import kotlinx.android.synthetic.main.activity_test_tuo_zhuai.*
import kotlinx.android.synthetic.main.item_image_to_pdf.view.*

class TestTuoZhuaiActivity : AppCompatActivity() {
    // Kept as a field so the drop handler can reach the adapter; it is null until onCreate assigns
    // it.
    var mAdapter: SimpleAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_tuo_zhuai)
        var manager = GridLayoutManager(this, 4)
        recyclerView.layoutManager = manager
        // The divider spacing is 10dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(10f)))
        mAdapter = SimpleAdapter()
        recyclerView.adapter = mAdapter

        // The original background is captured before any drag so it can be put back after the red
        // highlight.
        val deleteBackground = delete.background
        // The listener returns true for every event, including ACTION_DRAG_STARTED, so this view
        // keeps receiving ENTERED, EXITED and DROP for the current drag.
        delete.setOnDragListener { v, event ->
            println("v = [${v}], event = [${event}]")
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    delete.visibility = View.VISIBLE
                    delete.text = "拖动到此处删除"
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    delete.text = "拖动到此处删除"
                    delete.background = deleteBackground
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    delete.text = "松手即可删除"
                    // The background turns red on enter and is restored on exit or drop.
                    delete.setBackgroundColor(Color.parseColor("#D3504D"))
                }
                DragEvent.ACTION_DROP -> {
                    Toast.makeText(this, "删除咯。。。", Toast.LENGTH_SHORT).show()
                    delete.background = deleteBackground
                    // localState is the item view passed as the third argument when the drag
                    // started, and its tag is its bound position; dragging the second cell (tag 1)
                    // calls delete(1).
                    val tag = event.localState.let { it as View }
                    mAdapter?.delete(tag.tag.toString().toInt())
                }
            }
            return@setOnDragListener true
        }

    }

    // Every instance reads and changes the same companion imgList.
    class SimpleAdapter : RecyclerView.Adapter<SimpleAdapter.VH>() {
        var show = true
        /**
         * Any exception is caught and printed, such as one from an out-of-range position, so the
         * call then changes nothing.
         */
        fun changeShow(postion: Int, isShow: Boolean) {
            try {
                imgList[postion].show = isShow
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * An out-of-range position throws. The full refresh rebinds every cell, so each remaining
         * view gets its new position as its tag; removing index 0 of two makes the second cell's
         * tag 0.
         */
        fun delete(postion: Int) {
            imgList.removeAt(postion)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_image_to_pdf, parent, false)
            return VH(inflate)
        }

        override fun getItemCount(): Int {
            return imgList.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.itemView.item_imagetopdf_image.setImageResource(imgList[position].img)
            holder.itemView.tag = position
            // The clip data is empty because the drop handler reads the local state, not the clip.
            val mClipData = ClipData.newPlainText("", "")
            holder.itemView.setOnLongClickListener {

                // startDragAndDrop is used from API 24 and startDrag below that; the Boolean that
                // either call returns becomes the long-click result.
                if (Build.VERSION.SDK_INT >= 24) {
                    it.startDragAndDrop(
                            mClipData, //要传递的数据
                            View.DragShadowBuilder(
                                    holder.itemView.item_imagetopdf_image
                            ), //拖动显示的影子
                            it, //自定义参数，可传入数组或者列表，在接收中可以对应获取对应的参数
                            View.DRAG_FLAG_OPAQUE  //标识，拖动的影子不透明
                    )
                } else {
                    it.startDrag(
                            mClipData, //要传递的数据
                            View.DragShadowBuilder(
                                    holder.itemView.item_imagetopdf_image
                            ), //拖动显示的影子
                            it, //自定义参数，可传入数组或者列表，在接收中可以对应获取对应的参数
                            View.DRAG_FLAG_OPAQUE  //标识，拖动的影子不透明
                    )
                }
            }
            // INVISIBLE keeps the cell's space, so the grid layout does not shift.
            if (imgList[position].show) {
                holder.itemView.item_imagetopdf_image.visibility = View.VISIBLE
            } else {
                holder.itemView.item_imagetopdf_image.visibility = View.INVISIBLE
            }
        }

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

        class MyDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
            lateinit var bitmapDrawable: Drawable

            init {
                bitmapDrawable = BitmapDrawable()
            }

            /**
             * The shadow is the full view size with the touch point at its centre; a 200×100 view
             * gives a touch point of (100, 50).
             */
            override fun onProvideShadowMetrics(size: Point?, touch: Point?) {
                super.onProvideShadowMetrics(size, touch)
                //设置为true，可以在下面取到View的所有信息，直接调用getDrawingCache()会为null
                view.isDrawingCacheEnabled = true
                val bitmap = view.drawingCache
                bitmapDrawable = BitmapDrawable(bitmap)
                bitmapDrawable.setBounds(0, 0, view.width, view.height)

                size!!.set(view.width, view.height)
                touch!!.set(view.width / 2, view.height / 2)
            }

            override fun onDrawShadow(canvas: Canvas) {
                super.onDrawShadow(canvas)
                // The cached bitmap is drawn onto the same canvas after the default shadow
                // drawing.
                bitmapDrawable.draw(canvas)
            }
        }

        companion object {
            /**
             * The list starts with two entries, both shown.
             */
            var imgList: java.util.ArrayList<SimpleBean.SimpleBean_2> = arrayListOf(SimpleBean.SimpleBean_2(true, R.drawable.pdf), SimpleBean.SimpleBean_2(true, R.drawable.word))
        }
    }


}
