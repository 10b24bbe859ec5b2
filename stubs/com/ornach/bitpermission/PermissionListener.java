// Stand-in for the BitPermission library's result callback.
package com.ornach.bitpermission;

import java.util.ArrayList;

public interface PermissionListener {

    /** All permissions are granted. */
    void onPermissionGranted();

    /** Some permissions are denied; they are listed. */
    void onPermissionDenied(ArrayList<String> denied);
}
