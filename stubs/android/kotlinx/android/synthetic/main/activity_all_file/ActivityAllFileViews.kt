// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_all_file.
package kotlinx.android.synthetic.main.activity_all_file

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.R

/**
 * Finds the view anew on each access; the generated accessors cache it.
 */
val Activity.activity_all_file_back: ImageView get() = findViewById(R.id.activity_all_file_back)
val Activity.activity_all_file_path: TextView get() = findViewById(R.id.activity_all_file_path)
val Activity.activity_all_file_rv: RecyclerView get() = findViewById(R.id.activity_all_file_rv)
val Activity.activity_all_file_text: TextView get() = findViewById(R.id.activity_all_file_text)
