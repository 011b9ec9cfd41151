// Stand-in for the ad service's AdRequest: a plain request with no targeting, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Only build exists here; the library's Builder also has methods such as addKeyword.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
