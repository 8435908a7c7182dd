/*
 * Lets the user pick a dark or light theme for the widget whose id came in the launch intent. It
 * stores the choice under that id, redraws the widget and finishes with RESULT_OK.
 */
package com.calmenia.mevasearch

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class WidgetConfigActivity : AppCompatActivity() {

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // This is set before any choice, so leaving without picking a theme reports cancellation
        // to the host.
        setResult(RESULT_CANCELED)

        setContentView(R.layout.activity_widget_config)
    }

    fun onSelectDark(view: View) {
        saveTheme("dark")
    }

    fun onSelectLight(view: View) {
        saveTheme("light")
    }

    /**
     * apply writes to disk later but updates the in-memory preferences at once, so updateWidget
     * below already reads the new theme.
     */
    private fun saveTheme(theme: String) {
        getSharedPreferences("widget_prefs", Context.MODE_PRIVATE).edit()
            .putString("theme_$appWidgetId", theme)
            .apply()

        val manager = AppWidgetManager.getInstance(this)
        SearchWidgetProvider.updateWidget(this, manager, appWidgetId)

        val resultValue = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }
}
