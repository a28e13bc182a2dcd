// Stand-in for Google Mobile Ads (not served here): plain views and callbacks, no network.
package com.google.android.gms.ads;

/** A load error; the stand-in never fails a load, so none is ever made by it. */
public class LoadAdError {

    private int code;
    private String message = "";

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
