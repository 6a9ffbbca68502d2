// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_cad_to_image.
package kotlinx.android.synthetic.main.activity_cad_to_image

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.R

/**
 * Each getter looks its view up again instead of caching it, as the generated accessors do. Its
 * non-null type also makes an id absent from the current layout fail at the access itself.
 */
val Activity.layout_status_height: View get() = findViewById(R.id.layout_status_height)
val Activity.activity_cadtoimage_back: ImageView get() = findViewById(R.id.activity_cadtoimage_back)
val Activity.activity_cadtoimage_title: TextView get() = findViewById(R.id.activity_cadtoimage_title)
val Activity.activity_cadtoimage_name: TextView get() = findViewById(R.id.activity_cadtoimage_name)
val Activity.activity_cadtoimage_size: TextView get() = findViewById(R.id.activity_cadtoimage_size)
val Activity.activity_cadtoimage_image: ImageView get() = findViewById(R.id.activity_cadtoimage_image)
val Activity.activity_cadtoimage_geshi_title: TextView get() = findViewById(R.id.activity_cadtoimage_geshi_title)
val Activity.activity_cadtoimage_geshi_rv: RecyclerView get() = findViewById(R.id.activity_cadtoimage_geshi_rv)
val Activity.activity_cadtoimage_secai_title: TextView get() = findViewById(R.id.activity_cadtoimage_secai_title)
val Activity.activity_cadtoimage_secai_rv: RecyclerView get() = findViewById(R.id.activity_cadtoimage_secai_rv)
val Activity.activity_cadtoimage_bg_layout: LinearLayout get() = findViewById(R.id.activity_cadtoimage_bg_layout)
val Activity.activity_cadtoimage_bg_rv: RecyclerView get() = findViewById(R.id.activity_cadtoimage_bg_rv)
val Activity.activity_cadtoimage_bg_edit: EditText get() = findViewById(R.id.activity_cadtoimage_bg_edit)
val Activity.activity_cadtoimage_zhiliang_layout: LinearLayout get() = findViewById(R.id.activity_cadtoimage_zhiliang_layout)
val Activity.activity_cadtoimage_zhiliang_rv: RecyclerView get() = findViewById(R.id.activity_cadtoimage_zhiliang_rv)
val Activity.activity_cadtoimage_daxiao_rv: RecyclerView get() = findViewById(R.id.activity_cadtoimage_daxiao_rv)
val Activity.activity_cadtoimage_ok: TextView get() = findViewById(R.id.activity_cadtoimage_ok)
val Activity.activity_cadtoimage_hint: TextView get() = findViewById(R.id.activity_cadtoimage_hint)
val Activity.activity_cadtoimage_redown: TextView get() = findViewById(R.id.activity_cadtoimage_redown)
