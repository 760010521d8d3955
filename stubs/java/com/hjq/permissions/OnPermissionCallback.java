// Stand-in for the XXPermissions library (com.hjq.permissions), written from the app's calls:
// the callback that XXPermissions.request(...) reports to.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that are granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions that are not granted; never is true when they may not be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
