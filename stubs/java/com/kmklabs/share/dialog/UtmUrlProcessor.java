// Stand-in for KMK Labs' share dialog UTM processor (com.kmklabs.share): not served by the Maven registry here; only
// the member this app calls (its constructor, with a campaign and a medium). It keeps the two values; the stand-in
// ShareDialog shares the url as given.
package com.kmklabs.share.dialog;

/**
 * The UTM values a share dialog adds to the shared url.
 */
public class UtmUrlProcessor {

    private final String campaign;
    private final String medium;

    public UtmUrlProcessor(String campaign, String medium) {
        this.campaign = campaign;
        this.medium = medium;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getMedium() {
        return medium;
    }
}
