/*
 * Runs a scan-then-clear screen. initData starts a rotating background, loads the view model and
 * observes its check list, index and success values to fill the list and update the progress text.
 * A button tap clears only when the first item's status is 2 and success is true. The tap then
 * starts a handler loop of progress ticks alongside vm.clear(). At 100 percent the loop shows a
 * success animation, while a status of 3 on success calls done().
 */
package com.hs.jingling.clear.wxqqclear

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.welriren.base.ext.gone
import com.welriren.base.ext.invisible
import com.welriren.base.ext.observe
import com.welriren.base.ext.visible
import com.welriren.base.util.LottieSuccessUtils
import com.welriren.base.util.UAnim
import com.welriren.base.view.activity.BaseBindingActivity
import com.hs.jingling.R
import com.hs.jingling.databinding.ActivityQqClearBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class QQClearActivity : BaseBindingActivity<ActivityQqClearBinding>() {

    lateinit var bg1: ObjectAnimator
    private val vm by lazy { ViewModelProvider(this)[WxClearViewModel::class.java] }
    private val wxClearAdapter by lazy { WxClearAdapter() }
    var count = 0
    var curProgress = 0
    private val animHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) {

            // each tick advances by a random step that grows with the tick count
            val next = curProgress + (1..10).random() * count
            // Clamping keeps the text at no more than 100 percent.
            curProgress = if (next >= 100) 100 else next

            binding.progressText.text = "正在加载 $curProgress% ..."

            if (curProgress >= 100) {
                LottieSuccessUtils.getInstance().showSuccess(this@QQClearActivity) {
                    bg1.cancel()
                    binding.bg1.invisible()
                    binding.success.visible()
                    binding.progressText.text = "清理完成:)"
                    binding.progressText.setTextColor(Color.parseColor("#0086FF"))
                    count = 0
                }
            } else {
                // A new tick is queued every 500 ms only while progress is below 100, and count
                // grows after that, so later steps get larger.
                animHandler.sendEmptyMessageDelayed(0, 500)
                count++
            }
            // Returning false leaves the message unhandled, so Handler.handleMessage still runs
            // after this callback.
            false
        }
    }

    override fun initData() {
        bg1 = UAnim.startRotation360(binding.bg1, 359f)
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@QQClearActivity)
            adapter = wxClearAdapter
        }
        vm.load(true)

        observe(vm.check) {
            wxClearAdapter.setNewInstance(it.toMutableList())
            wxClearAdapter.notifyDataSetChanged()
        }

        observe(vm.index) {
            // An index equal to the last position means scanning ended; with 5 items, index 4
            // shows done and index 2 shows 40%.
            if ((wxClearAdapter.data.size - 1) == it) {
                binding.progressText.text = "扫描完成"
            } else {
                // This check keeps an empty list from dividing by zero.
                if (wxClearAdapter.data.size != 0) {
                    binding.progressText.text = "正在扫描... ${it * 100 / wxClearAdapter.data.size}%"
                }
            }
        }

        observe(vm.success) {
            // Status 2 of the first item switches the button background, and status 3 finishes the
            // screen.
            if (vm.check.value?.get(0)?.status == 2) {
                binding.btn.setBackgroundResource(R.drawable.btn)
            }
            if (vm.check.value?.get(0)?.status == 3) {
                done()
            }
        }

        binding.btn.apply {
            setOnClickListener {
                // Taps are blocked for 600 ms so quick repeats can't start clearing twice.
                isClickable = false
                if (vm.check.value?.get(0)?.status == 2 && vm.success.value == true) {
                    startClear()
                    vm.clear()
                }
                postDelayed({ isClickable = true }, 600)
            }
        }
    }


    private fun done() {
        binding.progressText.apply {
            setTextColor(Color.parseColor("#6BF600"))
            text = "清理完成 :)"
        }
        binding.success.visible()

        binding.btn.gone()
    }

    private fun cancel(anim: ObjectAnimator) {
        anim.cancel()
    }

    private fun startClear() {
        animHandler.sendEmptyMessage(0)
    }

    // Leaving the screen stops the rotation and the pending progress ticks.
    override fun onDestroy() {
        super.onDestroy()
        cancel(bg1)
        animHandler.removeCallbacksAndMessages(null)
    }

}
