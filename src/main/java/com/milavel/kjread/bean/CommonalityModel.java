/*
 * Immutable holder for the string that okHttpModel reads from a response's "code" field.
 */
package com.milavel.kjread.bean;

public class CommonalityModel {
    private String statusCode;

    public CommonalityModel(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
