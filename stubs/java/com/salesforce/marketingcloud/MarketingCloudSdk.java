// Stand-in for the Marketing Cloud push SDK (an outside push service): in-memory push state and last location, ready once init is called.
package com.salesforce.marketingcloud;

import android.content.Context;
import android.location.Location;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public class MarketingCloudSdk {
    private static MarketingCloudSdk sInstance;
    private final PushMessageManager mPushMessageManager = new PushMessageManager();
    private Location mLastLocation;

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new MarketingCloudSdk();
        }
    }

    public static synchronized boolean isReady() {
        return sInstance != null;
    }

    public static synchronized MarketingCloudSdk getInstance() {
        return sInstance;
    }

    public PushMessageManager getPushMessageManager() {
        return mPushMessageManager;
    }

    public void setLocation(Location location) {
        mLastLocation = location;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }
}
