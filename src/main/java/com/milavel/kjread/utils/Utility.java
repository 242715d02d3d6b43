package com.milavel.kjread.utils;

/**
 * True for null or zero-length strings; whitespace counts as content.
 */
public class Utility {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
