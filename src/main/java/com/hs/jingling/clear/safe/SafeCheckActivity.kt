/*
 * Runs the scan screen. It starts the view model's simulated scan, lists the rows with the
 * timeline decoration and spins two images. The check observer replaces the adapter's rows, and
 * the index observer updates the progress text and redraws one row. The success observer reads the
 * first row's status to either enable clearing or show the finished state.
 */
package com.hs.jingling.clear.safe

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriren.base.ext.gone
import com.welriren.base.ext.observe
import com.welriren.base.ext.visible
import com.welriren.base.util.UAnim
import com.welriren.base.view.activity.BaseBindingActivity
import com.hs.jingling.R
import com.hs.jingling.databinding.ActivitySafeCheckBinding

class SafeCheckActivity : BaseBindingActivity<ActivitySafeCheckBinding>() {
    internal val vm by lazy { ViewModelProvider(this).get(SafeCheckViewModel::class.java) }

    private val safeCheckAdapter by lazy { SafeCheckAdapter() }

    override fun initData() {
        vm.load()
        val itemDecoration = SafeCheckDecoration(this)
        binding.rv.run {
            layoutManager = LinearLayoutManager(this@SafeCheckActivity)
            adapter = safeCheckAdapter
            addItemDecoration(itemDecoration)
        }
        UAnim.startRotation360(binding.safe1, 359f)
        UAnim.startRotation360(binding.safe2, -359f)
        observe(vm.check) {
            // The view model reposts one mutated list object, so it is copied here and followed by
            // a full refresh.
            safeCheckAdapter.setNewInstance(it.toMutableList())
            safeCheckAdapter.notifyDataSetChanged()
        }
        observe(vm.index) {
            // The last index means every row is scanned. Otherwise the percentage is
            // index*100/size, so index 2 of 5 gives 40%. The size check avoids dividing by zero
            // before any rows arrive.
            if (safeCheckAdapter.data.size - 1 == it) {
                binding.tv.text = "扫描完成"
            } else if (safeCheckAdapter.data.size != 0) {
                binding.tv.text = "正在扫描... ${it * 100 / safeCheckAdapter.data.size}%"
            }
            safeCheckAdapter.notifyItemChanged(it)
        }
        observe(vm.success) {
            // The first row's status marks the phase: 2 after scanning and 3 after clearing.
            if (vm.check.value?.get(0)?.status == 2) {
                binding.del.setBackgroundResource(R.drawable.btn)
            }
            if (vm.check.value?.get(0)?.status == 3) {
                done()
            }
        }
        binding.del.run {
            setOnClickListener {
                // Clicks are blocked for 600 ms. Clearing starts only when the scan has finished
                // and success is true.
                isClickable = false
                if (vm.check.value?.get(0)?.status == 2 && vm.success.value == true) {
                    vm.clear()
                }
                postDelayed({ isClickable = true }, 600)
            }
        }
    }

    private fun done() {
        binding.tv.run {
            setTextColor(Color.parseColor("#6BF600"))
            text = "查杀完成 :)"
        }
        binding.del.gone()
        binding.safe2.gone()
        binding.safe1.gone()
        binding.success.visible()
    }
}
