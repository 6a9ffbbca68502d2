/*
 * Builds a grid with four spans per row whose canScrollVertically returns false, so a RecyclerView
 * using it never scrolls its own items vertically.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

//四列网格布局，禁止纵向滚动
class HomePageFragmentLinearLayoutManager7 (activity:FragmentActivity) : GridLayoutManager(activity,4) {
    override fun canScrollVertically()=false
}
