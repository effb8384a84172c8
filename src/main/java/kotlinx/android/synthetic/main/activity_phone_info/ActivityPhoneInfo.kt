// Written by hand in place of what the gone kotlin-android-extensions plugin generated from
// layout activity_phone_info: its views as properties of the activity, found by id.
package kotlinx.android.synthetic.main.activity_phone_info

import android.app.Activity
import android.widget.TextView

import com.cuxv.yqjpgmx.fjmxirg.R
import com.github.mikephil.charting.charts.PieChart
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * These properties are declared for any Activity, not only the phone-info one. Each read looks the
 * view up afresh, and !! throws NullPointerException when the current content has no such id, as
 * before setContentView.
 */
val Activity.topbar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topbar)!!
val Activity.tv: TextView get() = findViewById<TextView>(R.id.tv)!!
val Activity.pieChart: PieChart get() = findViewById<PieChart>(R.id.pieChart)!!
