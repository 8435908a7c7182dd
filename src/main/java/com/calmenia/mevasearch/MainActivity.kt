package com.calmenia.mevasearch

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The widget's taps carry their page as data; the launcher carries none and opens the home.
        val url = intent?.dataString ?: "https://app.example/mobile-app.php"

        val webView = findViewById<WebView>(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        // Keeps the site's own links in this WebView instead of handing them to a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
}
