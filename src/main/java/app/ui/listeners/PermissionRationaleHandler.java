package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

import java.util.List;

/**
 * Stateless shared instance. It hands the denied permissions back with one fixed message and
 * OK/Cancel labels.
 */
public final class PermissionRationaleHandler implements f.l.a.c.a {
    public static final PermissionRationaleHandler instance = new PermissionRationaleHandler();

    @Override
    public final void a(f.l.a.f.n_2 scope, List list) {
        int i = MainActivity.DEFAULT_ZERO;
        l.p.c.h_2.g(scope, "scope");
        l.p.c.h_2.g(list, "deniedList");
        // Same text as in SpeedometerPermissionRationaleHandler. Edit both so the prompts stay
        // alike.
        scope.a(list, "Core fundamental are based on these permissions", "OK", "Cancel");
    }
}
