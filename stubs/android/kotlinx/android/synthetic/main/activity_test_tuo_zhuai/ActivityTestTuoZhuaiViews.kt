// Stand-in for the view accessors that Kotlin Android Extensions generated for layout activity_test_tuo_zhuai.
package kotlinx.android.synthetic.main.activity_test_tuo_zhuai

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.delete: TextView get() = findViewById(R.id.delete)
