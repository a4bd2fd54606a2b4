/*
 * Shared rationale callback for the main screen's location request. Whenever the library reports
 * permissions that need explaining, it shows the library's reason dialog for exactly that denied
 * list, with fixed English texts.
 */
package app.ui.listeners;

import java.util.List;

public final class PermissionRationaleHandler implements com.permissionx.guolindev.callback.ExplainReasonCallback {
    public static final PermissionRationaleHandler instance = new PermissionRationaleHandler();

    @Override
    public final void onExplainReason(com.permissionx.guolindev.request.ExplainScope scope, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "deniedList");
        scope.showRequestReasonDialog(list, "Core fundamental are based on these permissions", "OK", "Cancel");
    }
}
