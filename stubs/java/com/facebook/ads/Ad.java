// Stand-in for Meta Audience Network's Ad (not served by the registry here): the ad a listener is
// told about.
package com.facebook.ads;

public interface Ad {
}
