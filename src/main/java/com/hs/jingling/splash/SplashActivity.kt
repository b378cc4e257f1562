/*
 * Acts as a gate before MainActivity: the callback given to Common.isPrivacyPolicy requests the
 * permissions in Common.permissionPhoneStorage, and the permission result opens MainActivity.
 */
package com.hs.jingling.splash

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.welriren.base.common.Common
import com.welriren.base.view.activity.BaseBindingActivity
import com.hs.jingling.databinding.ActivitySplashBinding
import com.hs.jingling.main.MainActivity

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    /**
     * Registered in initData before any launch; it is lateinit, so launching before registration
     * would throw.
     */
    private lateinit var permissionResult: ActivityResultLauncher<Array<String>>

    private fun toMain() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing drops the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun initData() {
        // Proceed to the main screen whatever the permission results are
        permissionResult = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            toMain()
        }
        Common.isPrivacyPolicy(this) {
            permissionResult.launch(Common.permissionPhoneStorage)
        }
    }


}
