/*
 * Receives whether a fix succeeded and the current shared location, which still holds older data
 * after a failure.
 */
package com.taldavio.p2n.frame.location;

public interface LocationCallback
{

    void onLocationResult(boolean success, LocationInfo location);

}
