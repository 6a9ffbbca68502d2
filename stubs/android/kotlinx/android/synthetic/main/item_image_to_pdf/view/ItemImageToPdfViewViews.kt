// Stand-in for the view accessors that Kotlin Android Extensions generated for layout item_image_to_pdf (on a View).
package kotlinx.android.synthetic.main.item_image_to_pdf.view

import android.view.View
import android.widget.ImageView
import com.example.yinleme.zhuanzhuandashi.R

val View.item_imagetopdf_image: ImageView get() = findViewById(R.id.item_imagetopdf_image)
