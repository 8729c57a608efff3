/*
 * Starts implicit intents for the phone dialer and for composing email, returning false instead of
 * throwing when no activity can handle them. dial takes a DialIntent.Builder, whose one
 * ACTION_DIAL intent setNumber fills in and build hands back; email assembles its own mailto URI
 * and opens it through a chooser.
 */
package com.cyvevex.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    /**
     * Open the dialer with the specified number
     *
     * @return false if the intent couldn't be started
     */
    public static boolean dial(Context context, DialIntent.Builder builder) {
        try {
            context.startActivity(builder.build());
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    public static boolean email(Context context, String recipient, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

        if (recipient == null) return false;
        // Recipient and subject are percent-encoded so characters such as ? or & inside them
        // cannot break the structure of the mailto URI.
        String uriText = "mailto:" + Uri.encode(recipient);
        if (subject != null)
            uriText += "?subject=" + Uri.encode(subject);
        emailIntent.setData(Uri.parse(uriText));

        try {
            context.startActivity(Intent.createChooser(emailIntent, "Email"));
        } catch (ActivityNotFoundException e) {
            // cannot send email for some reason
            return false;
        }
        return true;
    }

    public static class DialIntent {

        public static class Builder {

            private Intent intent;

            public Builder() {
                intent = new Intent(Intent.ACTION_DIAL);
            }

            public Builder setNumber(String number) {
                this.intent.setData(Uri.parse("tel:" + number));
                return this;
            }

            /**
             * Returns the same Intent every time, so a later setNumber call also changes intents
             * already built.
             */
            public Intent build() {
                return intent;
            }

        }

    }

}
