package com.welriren.base.privacy

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.welriren.base.R

/**
 * Shows the privacy policy bundled in assets; the title bar's back closes the page.
 */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        findViewById<WebView>(R.id.webview).loadUrl("file:///android_asset/privacy_policy.html")
    }
}
