/*
 * Holds one custom permission name string in a nested permission class.
 */
package com.obbetia.factory;

public final class Manifest {
    public static final class permission {
        public static final String skydb="com.obbetia.permission.skydb";
    }
}
