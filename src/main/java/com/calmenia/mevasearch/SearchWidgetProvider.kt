/*
 * Builds the home-screen search widget. onUpdate passes each widget id to updateWidget.
 * updateWidget reads that id's saved theme, styles the background and text, wires two taps into
 * MainActivity and pushes the views to AppWidgetManager. It is also called directly once a theme
 * is chosen, so all its state comes from preferences.
 */
package com.calmenia.mevasearch

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.RemoteViews

class SearchWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (id in appWidgetIds) {
            updateWidget(context, appWidgetManager, id)
        }
    }

    companion object {
        fun updateWidget(
            context: Context,
            manager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val prefs = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
            // Ids with no saved theme fall back to "dark", and any value other than "light" also
            // takes the dark branches below.
            val theme = prefs.getString("theme_$appWidgetId", "dark")

            val views = RemoteViews(context.packageName, R.layout.search_widget)

            // Background
            val bg = if (theme == "light") R.drawable.widget_background_light else R.drawable.widget_background_dark
            // RemoteViews records this setter call by name and runs it on the container in the
            // host process, passing the drawable's resource id.
            views.setInt(R.id.widget_container, "setBackgroundResource", bg)

            // Text color
            val textColor = if (theme == "light") Color.parseColor("#1A1D24") else Color.WHITE
            views.setTextColor(R.id.widget_text, textColor)

            // Open search
            val openSearchIntent = Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://app.example/mobile-app.php?search=true")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // Request codes 0 and 1 are the same for every widget id, so all instances share these
            // two PendingIntents, and FLAG_UPDATE_CURRENT reuses an existing one.
            val openSearchPending = PendingIntent.getActivity(
                context, 0, openSearchIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.widget_container, openSearchPending)

            // Voice search
            val voiceIntent = Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://app.example/voice.php")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val voicePending = PendingIntent.getActivity(
                context, 1, voiceIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.widget_mic, voicePending)

            manager.updateAppWidget(appWidgetId, views)
        }
    }
}
