/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.unified.base;

/** The error that a load gets when no ad is filled. */
public class VivoAdError {
    public int getCode() {
        return 204;
    }

    public String getMsg() {
        return "no ad";
    }

    @Override
    public String toString() {
        return getCode() + " " + getMsg();
    }
}
