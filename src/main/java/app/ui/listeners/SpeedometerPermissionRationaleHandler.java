/*
 * Rationale callback that behaves exactly like PermissionRationaleHandler. For each explain
 * request it shows the permission library's reason dialog for the denied list, with the same fixed
 * text and OK and Cancel labels.
 */
package app.ui.listeners;

import java.util.List;

public final class SpeedometerPermissionRationaleHandler implements com.permissionx.guolindev.callback.ExplainReasonCallback {
    public static final SpeedometerPermissionRationaleHandler instance = new SpeedometerPermissionRationaleHandler();

    @Override
    public final void onExplainReason(com.permissionx.guolindev.request.ExplainScope scope, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "deniedList");
        scope.showRequestReasonDialog(list, "Core fundamental are based on these permissions", "OK", "Cancel");
    }
}
