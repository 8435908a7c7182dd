/*
 * Robolectric tests that check which page MainActivity's WebView loads for each way of starting
 * it: the launcher intent, a tap on the widget's bar and a tap on its mic. Each test first builds
 * a start intent, then assertOpens checks that the intent targets MainActivity, runs the activity
 * through setup and reads the WebView's last loaded URL.
 */
package com.calmenia.mevasearch

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The component is checked first, so an intent aimed at another activity fails before
     * MainActivity is built with it.
     */
    private fun assertOpens(url: String, intent: Intent) {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /**
     * Creates a fresh widget, clicks one of its views and returns the activity start that the
     * click recorded on the application.
     */
    private fun tapOnWidget(viewId: Int): Intent {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(SearchWidgetProvider::class.java, R.layout.search_widget)
        widgets.getViewFor(id).findViewById<View>(viewId)!!.performClick()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The launcher intent carries no data, so the home page is expected.
     */
    @Test
    fun launcherOpensHome() = assertOpens(
        "https://app.example/mobile-app.php", app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    )

    @Test
    fun widgetBarOpensSearch() =
        assertOpens("https://app.example/mobile-app.php?search=true", tapOnWidget(R.id.widget_container))

    @Test
    fun widgetMicOpensVoice() = assertOpens("https://app.example/voice.php", tapOnWidget(R.id.widget_mic))
}
