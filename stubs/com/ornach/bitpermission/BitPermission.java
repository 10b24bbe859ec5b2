// Stand-in for the BitPermission library: reports the current grant state of the given permissions.
package com.ornach.bitpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class BitPermission {

    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();
    private PermissionListener listener;

    private BitPermission(Context context) {
        this.context = context;
    }

    public static Builder with(Context context) {
        return new Builder(new BitPermission(context));
    }

    /** Runs the check and reports to the listener. */
    public void request() {
        // Only checks the current grant state, unlike the BitPermission library, whose request
        // asks the user for any permissions not yet granted.
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }

    public static class Builder {

        private final BitPermission built;

        Builder(BitPermission built) {
            this.built = built;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            built.listener = listener;
            return this;
        }

        public Builder setPermission(String permission) {
            built.permissions.add(permission);
            return this;
        }

        public BitPermission build() {
            return built;
        }
    }
}
