// Stand-in for a runtime-permission helper library (not served; the callers name it only by these
// short names, so the stand-in keeps them): b.a(...) checks permissions and calls the handler. It
// hands on to PermissionX, which does the work: the request, the rationale dialog with the given
// text when a permission was denied before, then the handler's granted or denied callback.
package f.h.a.a;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

public class b {

    /** context must be a FragmentActivity. */
    public static void a(Context context, String[] permissions, String rationale, a options, c handler) {
        FragmentActivity activity = (FragmentActivity) context;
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
     * Options: m, the rationale dialog's title; n, the settings dialog's title. They are kept as
     * set; PermissionX's own dialog, which shows the rationale, has no title.
     */
    public static class a {
        public String m;
        public String n;
    }
}
