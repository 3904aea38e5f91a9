/*
 * Holds the constant string naming Android's location permission group.
 */
package com.app.tvs.newapplication;

public final class Manifest {
    public static final class permission_group {
        public static final String LOCATION = "android.permission-group.LOCATION";
    }
}
