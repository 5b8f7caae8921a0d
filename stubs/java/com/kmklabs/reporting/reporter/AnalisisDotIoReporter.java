// Stand-in for KMK Labs' Analisis.io reporter (com.kmklabs.reporting): not served by the Maven registry here. The app
// names only its data provider type (Dagger factories); no member of either is called, so both are empty. Its
// decompiled callers' flat name AnalisisDotIoReporter$IAnalisisDotIoDataProvider does not resolve to the nested type.
package com.kmklabs.reporting.reporter;

/**
 * Reports reading events to Analisis.io.
 */
public final class AnalisisDotIoReporter {

    private AnalisisDotIoReporter() {
    }

    /** Supplies the app's data for the reports. */
    public interface IAnalisisDotIoDataProvider {
    }
}
