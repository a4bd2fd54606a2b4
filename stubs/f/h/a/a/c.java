// Stand-in for a runtime-permission helper library (not served; short names kept as the callers
// use them): the handler told the result of f.h.a.a.b.a(...).
package f.h.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class c {

    public abstract void onGranted();

    /** Some permission was denied; nothing is done by default. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
