// Stand-in for androidx.databinding:viewbinding (not served), which PermissionX's dialog layouts
// need: ViewBinding, a generated binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
