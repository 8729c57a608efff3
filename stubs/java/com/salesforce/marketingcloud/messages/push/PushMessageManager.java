// Stand-in for the Marketing Cloud SDK's PushMessageManager: remembers whether push is enabled.
package com.salesforce.marketingcloud.messages.push;

public class PushMessageManager {
    private boolean mPushEnabled = true;

    public boolean enablePush() {
        mPushEnabled = true;
        return true;
    }

    public boolean disablePush() {
        mPushEnabled = false;
        return true;
    }

    public boolean isPushEnabled() {
        return mPushEnabled;
    }
}
