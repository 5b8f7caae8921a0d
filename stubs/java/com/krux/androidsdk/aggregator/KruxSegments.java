// Stand-in for the Krux Android SDK: not served by the Maven registry here; only the members this app calls.
package com.krux.androidsdk.aggregator;

/**
 * Receives the audience segments Krux finds for the user.
 */
public interface KruxSegments {
    void getSegments(String segments);
}
