/*
 * Shows the cleaning home screen, where each button either opens a tool screen directly or, for
 * the qq, wx and sd cleaners, first requests storage permissions. Those three handlers store a key
 * in index and then launch the permission request. The callback registered in onAttach reads that
 * key when the result arrives and opens the matching screen. The onekey button plays a success
 * animation once, after which the displayed score stays at 100 and further taps only show a toast.
 */
package com.hs.jingling.clear

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.welriren.base.clearfile.ClearFileActivity
import com.welriren.base.common.Common
import com.welriren.base.ext.launch
import com.welriren.base.ext.setOnSingleClickListener
import com.welriren.base.ext.showToast
import com.welriren.base.uninstall.UninstallActivity
import com.welriren.base.view.fragment.BaseBindingFragment
import com.welriren.base.privacy.PrivacyPolicyActivity
import com.welriren.base.util.LottieSuccessUtils
import com.hs.jingling.clear.safe.SafeCheckActivity
import com.hs.jingling.clear.wxqqclear.QQClearActivity
import com.hs.jingling.clear.wxqqclear.WxClearActivity
import com.hs.jingling.databinding.FragmentClearBinding

class ClearFragment: BaseBindingFragment<FragmentClearBinding>() {

    /**
     * Registered in onAttach because result launchers must be registered before the fragment
     * starts, so it is always set by the time initData's click handlers can call it.
     */
    private lateinit var permissionResult: ActivityResultLauncher<Array<String>>
    /**
     * Holds the key for the permission-gated screen. It is empty until a button sets it, and an
     * empty or unknown key opens nothing.
     */
    private var index = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)

        permissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){
            val map = mutableMapOf<String, Boolean>()
            for (entry in it){
                // Keeps only the denied entries, so one refusal blocks the launch even when the
                // other permissions were granted.
                if(!entry.value) map[entry.key] = entry.value
            }

            if(map.isNotEmpty()) "请赋予读写权限".showToast()
            else {
                when(index){
                    "qq" -> requireContext().launch(QQClearActivity::class.java)
                    "wx" -> requireContext().launch(WxClearActivity::class.java)
                    "sd" -> requireContext().launch(ClearFileActivity::class.java)
                }
            }

        }

    }


    override fun initData() {
        binding.homeBg.setProgressNum(100f, 1000)

        binding.wxText.setOnSingleClickListener { wx() }
        binding.qqText.setOnSingleClickListener { qq() }
        binding.safeText.setOnSingleClickListener { safe() }
        binding.appText.setOnSingleClickListener { app() }
        binding.netText.setOnSingleClickListener { net() }
        binding.sdText.setOnSingleClickListener { sd() }
        binding.setting.setOnSingleClickListener { requireContext().launch(PrivacyPolicyActivity::class.java) }

        // Random score between 51 and 100
        binding.size.text = "${(1..50).random() + 50}"

        binding.onekey.setOnSingleClickListener {
            if(binding.size.text != "100")
                // After the success animation the score becomes "100", so a later tap only shows
                // the toast.
                LottieSuccessUtils.getInstance().showSuccess(requireActivity()){
                    binding.size.text = "100"
                }
            else "已经是最优了".showToast()
        }
    }


    /**
     * The result comes back asynchronously, so index must already hold "sd" when the callback
     * runs.
     */
    private fun sd(){
        index = "sd"
        permissionResult.launch(Common.permissionStorage)
    }

    /**
     * Opens the system data roaming settings rather than an in-app screen.
     */
    private fun net() = requireContext().startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))


    private fun app() = requireContext().launch(UninstallActivity::class.java)

    private fun safe() = requireContext().launch(SafeCheckActivity::class.java)

    private fun qq(){
        index = "qq"
        permissionResult.launch(Common.permissionStorage)
    }

    private fun wx() {
        index = "wx"
        permissionResult.launch(Common.permissionStorage)
    }

}
