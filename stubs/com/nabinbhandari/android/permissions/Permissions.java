// Stand-in for the runtime-permission helper library (not served): check(...) checks permissions
// and calls the handler. It hands on to PermissionX, which does the work: the request, the
// rationale dialog with the given text when a permission was denied before, then the handler's
// granted or denied callback.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

public class Permissions {

    /** context must be a FragmentActivity. */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        FragmentActivity activity = (FragmentActivity) context;
        // options is never read, and no settings dialog is shown for permanently denied
        // permissions, unlike the library, which offers one titled from Options.
        PermissionX.init(activity)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, rationale, "OK", "Cancel"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(context, new ArrayList<>(deniedList));
                    }
                });
    }

    /**
     * The dialogs' titles. They are kept as set; PermissionX's own dialog, which shows the
     * rationale, has no title.
     */
    public static class Options {
        public String rationaleDialogTitle;
        public String settingsDialogTitle;
    }
}
