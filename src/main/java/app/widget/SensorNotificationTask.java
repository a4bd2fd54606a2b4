/*
 * A Kotlin Function0 that rebuilds SensorListener's notification and posts it under the same id.
 * Posting with an id that is already shown replaces that notification rather than adding a second
 * one.
 */
package app.widget;

import android.app.NotificationManager;
import android.content.Context;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main-thread half of the accelerometer branch: refreshes the ongoing notification.
 */
public final class SensorNotificationTask implements Function0<Unit> {
    /** The id SensorListener posts its foreground notification under. */
    private static final int NOTIFICATION_ID = 1;
    public final SensorListener service;

    public SensorNotificationTask(SensorListener service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFICATION_ID, SensorListener.buildNotification(service));
        // A Java implementation of Function0<Unit> must return the Kotlin Unit object.
        return Unit.INSTANCE;
    }
}
