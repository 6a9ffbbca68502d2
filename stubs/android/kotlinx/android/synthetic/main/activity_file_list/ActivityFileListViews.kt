// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_file_list.
package kotlinx.android.synthetic.main.activity_file_list

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.R

/**
 * Every read searches the view tree again, where Kotlin Android Extensions caches each view per
 * activity.
 */
val Activity.activity_file_list_rv_layout: LinearLayout get() = findViewById(R.id.activity_file_list_rv_layout)
val Activity.activity_file_list_rv: RecyclerView get() = findViewById(R.id.activity_file_list_rv)
val Activity.activity_file_list_nofile: LinearLayout get() = findViewById(R.id.activity_file_list_nofile)
val Activity.activity_file_list_nofile_hint: LinearLayout get() = findViewById(R.id.activity_file_list_nofile_hint)
val Activity.activity_file_list_seek_layout: LinearLayout get() = findViewById(R.id.activity_file_list_seek_layout)
val Activity.activity_file_list_nopermission: LinearLayout get() = findViewById(R.id.activity_file_list_nopermission)
val Activity.activity_file_list_yizhuannumber: TextView get() = findViewById(R.id.activity_file_list_yizhuannumber)
