// Stand-in for Meta Audience Network's Ad: any ad object.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
