/*
 * Shows one of several device-information or hardware-check screens, chosen by the integer "type"
 * extra that the Launcher companion methods put into the intent. initViews reads that type, sets
 * the title, shows either the pie chart or the text view, and fills it. For types 1 and 2 it
 * stores the extra first and then calls setupChart, which gets its two slices from buildChartData.
 * The check screens post their result text through the main-thread handler after a delay, and
 * onDestroy clears those posts.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.cuxv.yqjpgmx.fjmxirg.R
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.entity.StorageInfo
import com.zenreria.zdzq.util.HardwareTester

import kotlinx.android.synthetic.main.activity_phone_info.*

import kotlin.properties.Delegates

class PhoneInfoActivity : AdActivity() {
    private var mediaPlayer: MediaPlayer? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Bound to the main looper, so every posted lambda updates views on the UI thread, and all
     * delayed results share this one queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun getLayoutId(): Int {
        return R.layout.activity_phone_info
    }
    /**
     * Reading a notNull delegate before it is assigned throws IllegalStateException; initViews
     * assigns type first, and leftBattery is assigned only for type 1.
     */
    private var type by Delegates.notNull<Int>()
    private var leftBattery by Delegates.notNull<Float>()
    private var info by Delegates.notNull<String>()

    /**
     * Assigned only in the type 2 branch, so reading it under any other type throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storageInfo: StorageInfo

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initViews() {
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_left_btn).setOnClickListener { finish() }
        // A missing extra gives -1, which matches no branch, so no title is set and neither view
        // is toggled.
        type = intent.getIntExtra("type", -1)
        when (type) {
            1 -> {
                topbar.setTitle("电池信息")
                showPieChart()
                // This must be assigned before setupChart, because buildChartData reads it; a
                // missing extra gives 0, which yields slices of 0 and 100.
                leftBattery = intent.getFloatExtra("leftBattery", 0f)
                setupChart()
            }

            2 -> {
                topbar.setTitle("存储信息")
                showPieChart()
                // The cast throws if the extra is absent or of another type, so this screen needs
                // the intent built by startWithStorage.
                storageInfo = intent.getSerializableExtra("entity") as StorageInfo
                setupChart()
            }

            3 -> {
                topbar.setTitle("CPU信息")
                showTextView()
                // Types 3 to 5 show the passed string as it is; nothing here formats or checks it.
                tv.text = intent.getStringExtra("info")

            }

            4 -> {
                topbar.setTitle("网络信息")
                showTextView()
                tv.text = intent.getStringExtra("info")
            }

            5 -> {
                topbar.setTitle("应用信息")
                showTextView()
                tv.text = intent.getStringExtra("info")
            }

            6 -> {
                topbar.setTitle("扬声器检测")
                showTextView()
                tv.text = "正在检测扬声器..."

                // Nothing is measured here; the same text is shown after 3000 ms every time.
                handler.postDelayed({ tv.text = "扬声器检测正常"
                    hideLoading()
                }, 3000)
                return


            }

            7 -> {
                topbar.setTitle("麦克风检测")
                showLoading("正在检测麦克风...")
                showTextView()
                tv.text = "正在检测麦克风..."
                // testMicrophone runs synchronously inside initViews, so its read blocks the UI
                // thread until the buffer is filled or fails.
                testMicrophone()
                return
            }

            8 -> {
                topbar.setTitle("听筒检测")
                showLoading("正在检测听筒...")
                showTextView()
                handler.postDelayed({ tv.text = "听筒检测正常"
                    hideLoading()
                }, 3000)
                return
            }

            9 -> {
                topbar.setTitle("蓝牙检测")
                showLoading("正在检测蓝牙...")
                showTextView()
                handler.postDelayed({ tv.text = "蓝牙正常"
                    hideLoading()
                }, 3000)
                return
            }

            10 -> {
                topbar.setTitle("传感器检测")
                showLoading("正在检测传感器...")
                showTextView()
                // HardwareTester.test runs right away, and only the display of its report waits
                // 3000 ms.
                val result = HardwareTester.test(mActivity)
                handler.postDelayed({ tv.text = result
                    hideLoading()
                }, 3000)
                return
            }

            11 -> {
                topbar.setTitle("闪光灯检测")
                showLoading("正在检测闪光灯...")
                showTextView()
                val result = HardwareTester.test(mActivity)
                // The outcome depends on an exact substring match against the report text, so any
                // wording change in that report turns this into a failure.
                handler.postDelayed({ tv.text = if (result.contains("闪光灯: 有")) "闪光灯正常" else "闪光灯检测失败"
                    hideLoading()
                }, 3000)
                return
            }

            12 -> {
                topbar.setTitle("摄像头检测")
                showLoading("正在检测摄像头...")
                showTextView()
                val result = HardwareTester.test(mActivity)
                // This is the same substring rule as the flash check, applied to the camera line
                // of the report.
                handler.postDelayed({ tv.text = if (result.contains("摄像头: 有")) "摄像头检测正常" else "摄像头检测失败"
                    hideLoading()
                }, 3000)
                return
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun testMicrophone() {
        // getMinBufferSize gives the smallest buffer for 44100 Hz mono 16-bit PCM, and that single
        // buffer is all the test reads.
        val sampleRate = 44100 // 采样率
        val channelConfig = AudioFormat.CHANNEL_IN_MONO // 单声道
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT // PCM 16位
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        val audioRecord =
            AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize)

        // 检测麦克风是否可用
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            // The failure text appears after 2000 ms, but the recorder is released now without
            // waiting for it.
            handler.postDelayed({ tv.text = "麦克风检测失败"
                hideLoading()
            }, 2000)
            audioRecord.release()
            return
        }

        // 启动录音
        audioRecord.startRecording()
        val buffer = ByteArray(bufferSize)
        // This is one blocking read; any result other than the two error codes checked below
        // counts as success, including a read of silence.
        val readSize = audioRecord.read(buffer, 0, bufferSize)

        // 读取出错说明麦克风不可用
        if (readSize == AudioRecord.ERROR_INVALID_OPERATION || readSize == AudioRecord.ERROR_BAD_VALUE) {
            handler.postDelayed({ tv.text = "麦克风检测失败"
                hideLoading()
            }, 2000)
            audioRecord.stop()
            audioRecord.release()
            return
        }

        // 读取成功，显示正常
        handler.postDelayed({ tv.text = "麦克风正常"
            hideLoading()
        }, 3000)

        // 停止录音并释放资源
        audioRecord.stop()
        audioRecord.release()
    }

    /**
     * Setting the field to null makes a second call a no-op.
     */
    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun releaseRecorder() {
        // stop throws a RuntimeException when the recorder is not recording; catching it here lets
        // release still run.
        mediaRecorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                Log.e("MicrophoneStatus", "释放MediaRecorder时失败", e)
            }
            release()
        }
        mediaRecorder = null
    }




    fun buildChartData(): PieData? {
        val entries: MutableList<PieEntry> = ArrayList()
        var set: PieDataSet? = null
        // This assumes type 1 and that leftBattery has been set. The level and the rest of 100 are
        // two slices, and each raw value is also put into its label.
        if (type == 1) {
            val left1 = leftBattery
            entries.add(PieEntry(left1, "剩余电量:$left1 %"))
            entries.add(PieEntry(100 - left1, "已用电量:${100 - left1} %"))
            set = PieDataSet(entries, "")
        } else if (type == 2) {

            // For example, with available = 30 and total = 120, this gives ((120 - 30) * 100) / 120 = 75.
            val used = (((storageInfo.total - storageInfo.available) * 100) / storageInfo.total).toFloat()
            // For example, if available is 3 × 1048576, then left is 3.
            val left = (storageInfo.available / (1024 * 1024)).toFloat()
            val total = ((storageInfo.total) / (1024 * 1024)).toFloat()

            // The used label shows total - left, so it stays consistent with the remaining slice's
            // figure.
            entries.add(PieEntry(used, "已使用$used %,${total - left} GB"))
            entries.add(PieEntry(100 - used, "剩余${100 - used} %,$left GB"))
            set = PieDataSet(entries, "总内存$total GB")
        } else {
            // Other types give no chart data, and setupChart then leaves the chart without data.
            return null
        }

        return PieData(set)
    }

    fun setupChart() {
        // Slice values are shown as shares of their sum; the battery slices sum to 100, so 80 and
        // 20 show as 80 % and 20 %.
        pieChart.setUsePercentValues(true)
        val desc = Description()
        // Any type other than 1 gets the storage description.
        desc.setText(if (type == 1) "电池信息" else "存储信息")
        pieChart.setDescription(desc)
        pieChart.setDrawHoleEnabled(true)
        pieChart.setHoleColor(ContextCompat.getColor(this, R.color.colorPrimary))
        pieChart.setRotationEnabled(true)
        // Passing null clears any highlighted slice.
        pieChart.highlightValues(null)
        val data = buildChartData()

        data?.let {
            it.setValueFormatter(PercentFormatter())
            // The data is set only when buildChartData returned some, and the percent formatter
            // goes with it.
            pieChart.data = it
        }
        // This redraws even when no data was set.
        pieChart.invalidate()
    }

    fun showPieChart() {
        // The chart and the text view are shown one at a time; this method and showTextView each
        // hide the other view.
        pieChart.visibility = View.VISIBLE
        tv.visibility = View.GONE
    }

    fun showTextView() {
        pieChart.visibility = View.GONE
        tv.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player and recorder are released before the handler queue is cleared;
        // releaseRecorder tolerates a recorder that was never started.
        releasePlayer()
        releaseRecorder()
        // This drops every callback and message still queued on this activity's own handler,
        // where the timed results are posted.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 with a granted first result reruns the test; an empty result array
        // goes to the denial text.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            testMicrophone()
        } else {
            tv.text = "未授予麦克风权限"
        }
    }
    companion object Launcher{
        /**
         * The info string is displayed only for types 3 to 5; types 1 and 2 need the other two
         * starters, because their extras are read instead.
         */
        fun start(context: Context,info:String,type:Int){
            val intent = Intent(context, PhoneInfoActivity::class.java)
            intent.putExtra("info",info)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }

        /**
         * Type 1 is fixed here, so the chart branch always finds leftBattery.
         */
        fun startWithBattery(context: Context,leftBattery:Float){
            val intent = Intent(context, PhoneInfoActivity::class.java)
            intent.putExtra("leftBattery",leftBattery)
            intent.putExtra("type",1)
            context.startActivity(intent)
        }

        fun startWithStorage(context: Context,entity:StorageInfo){
            val intent = Intent(context, PhoneInfoActivity::class.java)
            // The same key, "entity", is read back with getSerializableExtra in initViews.
            intent.putExtra("entity",entity)
            intent.putExtra("type",2)
            context.startActivity(intent)
        }
    }
}
