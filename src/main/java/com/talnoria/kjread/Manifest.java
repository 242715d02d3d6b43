/*
 * Declares one permission name as a string constant for code to reference.
 */
package com.talnoria.kjread;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.milavel.kjread.permission.JPUSH_MESSAGE";
    }

}
