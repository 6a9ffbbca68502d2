// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_pdf_to_image.
package kotlinx.android.synthetic.main.activity_pdf_to_image

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.R

/**
 * These accessors call findViewById on every read and keep nothing, whereas the code Kotlin
 * Android Extensions generates caches each found view in the activity, so repeated reads there
 * skip the view-tree search.
 */
val Activity.activity_pdf_to_image_back: ImageView get() = findViewById(R.id.activity_pdf_to_image_back)
val Activity.activity_pdf_to_image_title: TextView get() = findViewById(R.id.activity_pdf_to_image_title)
val Activity.activity_pdf_to_image_name: TextView get() = findViewById(R.id.activity_pdf_to_image_name)
val Activity.activity_pdf_to_image_size: TextView get() = findViewById(R.id.activity_pdf_to_image_size)
val Activity.activity_pdf_to_image_image: ImageView get() = findViewById(R.id.activity_pdf_to_image_image)
val Activity.activity_pdf_to_image_fangshi_layout: LinearLayout get() = findViewById(R.id.activity_pdf_to_image_fangshi_layout)
val Activity.activity_pdf_to_image_fangshi: RadioGroup get() = findViewById(R.id.activity_pdf_to_image_fangshi)
val Activity.activity_pdf_to_image_zhiliang_layout: LinearLayout get() = findViewById(R.id.activity_pdf_to_image_zhiliang_layout)
val Activity.activity_pdf_to_image_zhiliang: RadioGroup get() = findViewById(R.id.activity_pdf_to_image_zhiliang)
val Activity.activity_pdf_to_image_geshi_layout: LinearLayout get() = findViewById(R.id.activity_pdf_to_image_geshi_layout)
val Activity.activity_pdf_to_image_geshi: RadioGroup get() = findViewById(R.id.activity_pdf_to_image_geshi)
val Activity.activity_pdf_to_image_yema_title: TextView get() = findViewById(R.id.activity_pdf_to_image_yema_title)
val Activity.activity_pdf_to_image_yemaedit: EditText get() = findViewById(R.id.activity_pdf_to_image_yemaedit)
val Activity.activity_pdf_to_image_rv: RecyclerView get() = findViewById(R.id.activity_pdf_to_image_rv)
val Activity.activity_pdf_to_image_ok: TextView get() = findViewById(R.id.activity_pdf_to_image_ok)
val Activity.activity_pdf_to_image_hint: TextView get() = findViewById(R.id.activity_pdf_to_image_hint)
val Activity.activity_pdf_to_image_redown: TextView get() = findViewById(R.id.activity_pdf_to_image_redown)
