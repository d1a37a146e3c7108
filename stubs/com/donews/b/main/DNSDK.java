// Stand-in for the DoNews ad SDK, which is not served here: an ad service is not rebuilt.
package com.donews.b.main;

public class DNSDK {

    private static final DNSDK INSTANCE = new DNSDK();

    String rewardVideoVerify;

    public static DNSDK getInstance() {
        return INSTANCE;
    }

    /** The request id of the last verified reward. */
    public String getRewardVideoVerify() {
        return rewardVideoVerify;
    }
}
