/*
 * Runs a scan-and-clear screen driven by WxClearViewModel. initData starts the bg1 rotation,
 * attaches WxClearAdapter to the list, calls vm.load and observes three values: vm.check refills
 * the list, vm.index drives the scan percentage, and vm.success acts on the first row's status. A
 * click, accepted only at status 2 with vm.success true, starts a main-thread handler that counts
 * a loading percentage up while vm.clear runs, ending in a success animation at 100.
 */
package com.hs.jingling.clear.wxqqclear

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriren.base.ext.gone
import com.welriren.base.ext.invisible
import com.welriren.base.ext.observe
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.visible
import com.welriren.base.util.LottieSuccessUtils
import com.welriren.base.util.UAnim
import com.welriren.base.view.activity.BaseBindingActivity
import com.hs.jingling.R
import com.hs.jingling.databinding.ActivityWxClearBinding

class WxClearActivity : BaseBindingActivity<ActivityWxClearBinding>() {

    /**
     * Assigned in initData and cancelled both at 100% and in onDestroy; reading it before initData
     * runs throws.
     */
    lateinit var bg1: ObjectAnimator

    internal val vm by lazy {
        ViewModelProvider(this)[WxClearViewModel::class.java]
    }

    private val wxClearAdapter: WxClearAdapter by lazy {
        WxClearAdapter()
    }

    override fun initData() {
        bg1 = UAnim.startRotation360(
            binding.bg1,
            359f
        )

        binding.rv.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = wxClearAdapter
        }
        vm.load(false)
        observe(vm.check) {
            // The list is copied into a new mutable list, and the full refresh rebinds every row
            // with its current status.
            wxClearAdapter.setNewInstance(it.toMutableList())
            wxClearAdapter.notifyDataSetChanged()
        }
        observe(vm.index) {
            // Integer percentage: with 5 rows, index 2 shows 2*100/5 = 40%, while index 4 (the
            // last row) shows the completion text; the size check avoids dividing by zero on an
            // empty list.
            if (wxClearAdapter.data.size - 1 == it) {
                binding.progressText.text = "扫描完成"
            } else {
                if (wxClearAdapter.data.size != 0)
                    binding.progressText.text = "正在扫描... ${(it * 100 / (wxClearAdapter.data.size))}%"
            }
        }
        observe(vm.success) {
            // Both checks read only the first row of vm.check: status 2 restyles the button,
            // status 3 switches to the finished state.
            if (vm.check.value?.get(0)?.status == 2)
                binding.btn.setBackgroundResource(R.drawable.btn)
            if (vm.check.value?.get(0)?.status == 3)
                done()
        }
        binding.btn.setOnSingleClickListener(600) {
            // A click counts only when the first row is at status 2 and vm.success is true.
            if (vm.check.value?.get(0)?.status == 2 && vm.success.value == true) {
                startClear()
                vm.clear()
            }
        }
    }

    var count = 0
    var curProgress = 0

    // Progress step grows with the number of ticks so far
    private val animHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            // With count at 0 the first tick adds nothing; if the draws are 5, 3, 7, the next
            // ticks add 5*1, 3*2, 7*3, giving 5, 11, 32.
            curProgress += (1..10).random() * count
            if (curProgress >= 100) curProgress = 100
            binding.progressText.text = "正在加载 $curProgress% ..."
            if (curProgress >= 100) {
                // Stopping the rotation and swapping bg1 for the success view are deferred to the
                // callback handed to LottieSuccessUtils.
                LottieSuccessUtils.getInstance().showSuccess(this) {
                    cancel(bg1)
                    binding.bg1.invisible()
                    binding.success.visible()
                    binding.progressText.text = "清理完成:)"
                    binding.progressText.setTextColor(Color.parseColor("#0086FF"))
                    count = 0
                }
                return@Handler false
            }
            // Schedules the next tick 500 ms later. The loop stops once the 100% branch above
            // returns, or when the screen is destroyed.
            animHandler.sendEmptyMessageDelayed(0, 500)
            count++
            return@Handler false
        }
    }

    /**
     * Green text, success view shown, and the button removed so no further clear can be started.
     */
    private fun done() {
        binding.apply {
            progressText.setTextColor(Color.parseColor("#6BF600"))
            progressText.text = "清理完成 :)"
            success.visible()
            btn.gone()
        }
    }

    internal fun startClear() {
        // Sends the first tick at once; each later tick reschedules itself 500 ms after the
        // previous one.
        animHandler.sendEmptyMessage(0)
    }

    private fun cancel(anim: ObjectAnimator) {
        anim.cancel()
    }

    // Leaving the screen stops the rotation and the pending progress ticks.
    override fun onDestroy() {
        super.onDestroy()
        cancel(bg1)
        animHandler.removeCallbacksAndMessages(null)
    }
}
