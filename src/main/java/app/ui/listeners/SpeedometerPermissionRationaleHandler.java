package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

import java.util.List;

/**
 * Stateless shared instance. It uses the same fixed prompt as PermissionRationaleHandler.
 */
public final class SpeedometerPermissionRationaleHandler implements f.l.a.c.a {
    public static final SpeedometerPermissionRationaleHandler instance = new SpeedometerPermissionRationaleHandler();

    @Override
    public final void a(f.l.a.f.n_2 scope, List list) {
        int i = SpeedometerActivity.DEFAULT_ZERO;
        l.p.c.h_2.g(scope, "scope");
        l.p.c.h_2.g(list, "deniedList");
        scope.a(list, "Core fundamental are based on these permissions", "OK", "Cancel");
    }
}
