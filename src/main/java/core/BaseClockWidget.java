/*
 * Handles each widget update broadcast by pushing one clock layout, built from this app's package,
 * to every widget id that the broadcast names.
 */
package core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Home-screen widget that shows the clock layout.
 */
public abstract class BaseClockWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetManager.updateAppWidget(appWidgetIds,
                new RemoteViews(context.getPackageName(), R.layout.clock_widget));
    }
}
