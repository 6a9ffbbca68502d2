// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_image_ge_shi.
package kotlinx.android.synthetic.main.activity_image_ge_shi

import android.app.Activity
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R

/**
 * Each getter looks the view up on every read; generated ones cache it in the activity after one
 * lookup.
 */
val Activity.activity_image_geshi_back: ImageView get() = findViewById(R.id.activity_image_geshi_back)
val Activity.activity_image_geshi_title: TextView get() = findViewById(R.id.activity_image_geshi_title)
val Activity.activity_image_geshi_name: TextView get() = findViewById(R.id.activity_image_geshi_name)
val Activity.activity_image_geshi_size: TextView get() = findViewById(R.id.activity_image_geshi_size)
val Activity.activity_image_geshi_image: ImageView get() = findViewById(R.id.activity_image_geshi_image)
val Activity.activity_image_geshi_geshi: RadioGroup get() = findViewById(R.id.activity_image_geshi_geshi)
val Activity.activity_image_geshi_ok: TextView get() = findViewById(R.id.activity_image_geshi_ok)
val Activity.activity_image_geshi_hint: TextView get() = findViewById(R.id.activity_image_geshi_hint)
val Activity.activity_image_geshi_redown: TextView get() = findViewById(R.id.activity_image_geshi_redown)
