// Stand-in for the runtime-permission helper library (not served): the handler told the result of
// Permissions.check(...).
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * The library's handler also has onJustBlocked and onBlocked callbacks, which this stub lacks.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    /** Some permission was denied; nothing is done by default. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
