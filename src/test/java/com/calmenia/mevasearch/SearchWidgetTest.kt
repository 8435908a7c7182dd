/*
 * Robolectric tests for the widget's theme: the configuration activity's result and stored choice,
 * and how a host update draws widgets. Each test instance creates one widget and opens the
 * "widget_prefs" file, where a theme is kept under "theme_" plus the widget id. assertDrawn reads
 * the host's view for an id and compares two things: the drawable resource behind the container's
 * background and the text color. configure launches WidgetConfigActivity with the configure action
 * and this widget's id.
 */
package com.calmenia.mevasearch

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * JUnit builds a new instance for each test method, so every test gets its own widget id.
     */
    private val id = widgets.createWidget(SearchWidgetProvider::class.java, R.layout.search_widget)

    private fun assertDrawn(id: Int, background: Int, textColor: Int) {
        val view = widgets.getViewFor(id)
        // createdFromResId names the drawable resource the background was made from, which tells
        // the light and dark backgrounds apart.
        assertEquals(background, shadowOf(view.findViewById<View>(R.id.widget_container)!!.background).createdFromResId)
        assertEquals(textColor, view.findViewById<TextView>(R.id.widget_text)!!.currentTextColor)
    }

    private fun configure() = Robolectric.buildActivity(
        WidgetConfigActivity::class.java,
        Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
    ).setup().get()

    @Test
    fun choosingLightKeepsTheWidgetAndDrawsItLight() {
        val activity = configure()
        val light = ArrayList<View>()
        activity.window.decorView.findViewsWithText(light, "Light", View.FIND_VIEWS_WITH_TEXT)
        // single() fails unless exactly one view shows the text "Light".
        light.single().performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result must echo the widget id; the -1 default makes a missing extra fail.
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertDrawn(id, R.drawable.widget_background_light, Color.parseColor("#1A1D24"))
    }

    @Test
    fun backingOutCancelsAndStoresNothing() {
        val activity = configure()
        activity.onBackPressed()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(prefs.contains("theme_$id"))
    }

    @Test
    fun hostUpdateDrawsEachWidgetInItsOwnTheme() {
        // This second widget gets no stored theme, so it is expected to fall back to the dark
        // background with white text.
        val unset = widgets.createWidget(SearchWidgetProvider::class.java, R.layout.search_widget)
        prefs.edit().putString("theme_$id", "light").commit()

        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id, unset))
        )
        // Idling the main looper delivers the queued broadcast to the provider before the views
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertDrawn(id, R.drawable.widget_background_light, Color.parseColor("#1A1D24"))
        assertDrawn(unset, R.drawable.widget_background_dark, Color.WHITE)
    }
}
