/*
 * String constants; SUCESSCODE equals the code that AppCase's server sends by default.
 */
package com.milavel.kjread.utils;

public class Constants {
    public static final String SUCESSCODE = "200";
    public static final String APPID = "YOUR_APP_ID";
}
