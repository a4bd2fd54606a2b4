/*
 * A Kotlin Function0 that calls updateIfNecessary on the service it holds. It returns
 * Unit.INSTANCE, as a Java Function0<Unit> must.
 */
package app.widget;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The background half of the accelerometer branch: saves the counted steps.
 */
public final class SensorStopTask implements Function0<Unit> {
    public final SensorListener service;

    public SensorStopTask(SensorListener service) {
        this.service = service;
    }

    @Override
    public Unit invoke() {
        service.updateIfNecessary();
        return Unit.INSTANCE;
    }
}
