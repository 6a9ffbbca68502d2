// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_convert_success.
package kotlinx.android.synthetic.main.activity_convert_success

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R

/**
 * Each read runs findViewById anew; the accessors that Kotlin Android Extensions generate cache
 * the view per activity after the first lookup.
 */
val Activity.layout_status_height: View get() = findViewById(R.id.layout_status_height)
val Activity.activity_convert_success_back: ImageView get() = findViewById(R.id.activity_convert_success_back)
val Activity.activity_convert_success_title: TextView get() = findViewById(R.id.activity_convert_success_title)
val Activity.activity_convert_success_image_layout1: RelativeLayout get() = findViewById(R.id.activity_convert_success_image_layout1)
val Activity.activity_convert_success_image: ImageView get() = findViewById(R.id.activity_convert_success_image)
val Activity.activity_convert_success_image_layout2: RelativeLayout get() = findViewById(R.id.activity_convert_success_image_layout2)
val Activity.activity_convert_success_image2: ImageView get() = findViewById(R.id.activity_convert_success_image2)
val Activity.activity_convert_success_name: TextView get() = findViewById(R.id.activity_convert_success_name)
val Activity.activity_convert_success_size: TextView get() = findViewById(R.id.activity_convert_success_size)
val Activity.activity_convert_success_hint: TextView get() = findViewById(R.id.activity_convert_success_hint)
val Activity.activity_convert_success_yulan: LinearLayout get() = findViewById(R.id.activity_convert_success_yulan)
val Activity.activity_convert_success_yulan_text: TextView get() = findViewById(R.id.activity_convert_success_yulan_text)
val Activity.activity_convert_success_fenxiang: LinearLayout get() = findViewById(R.id.activity_convert_success_fenxiang)
val Activity.activity_convert_success_file: LinearLayout get() = findViewById(R.id.activity_convert_success_file)
val Activity.activity_convert_success_files: TextView get() = findViewById(R.id.activity_convert_success_files)
