// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_merge_file.
package kotlinx.android.synthetic.main.activity_merge_file

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.R

/**
 * No cache here: each read calls findViewById, while Kotlin Android Extensions keeps found views
 * per activity.
 */
val Activity.layout_status_height: View get() = findViewById(R.id.layout_status_height)
val Activity.activity_merge_file_back: ImageView get() = findViewById(R.id.activity_merge_file_back)
val Activity.activity_merge_file_title: TextView get() = findViewById(R.id.activity_merge_file_title)
val Activity.activity_merge_file_query: ImageView get() = findViewById(R.id.activity_merge_file_query)
val Activity.activity_merge_file_rv: RecyclerView get() = findViewById(R.id.activity_merge_file_rv)
val Activity.activity_merge_file_name: EditText get() = findViewById(R.id.activity_merge_file_name)
val Activity.activity_merge_file_start_zhuanhuan: TextView get() = findViewById(R.id.activity_merge_file_start_zhuanhuan)
