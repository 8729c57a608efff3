package com.cyvevex.util;

import android.util.Log;

import com.cyvevex.App;
import com.cyvevex.api.response.BootResponse;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Content;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Query the boot API in order to pull dynamic content from the Demandware console.
 * We store the effective banners in the boot response available to the app-state/context.
 */
public class FetchBootConfigTimerTask extends TimerTask {
    private static final String TAG = FetchBootConfigTimerTask.class.getSimpleName();
    /**
     * Static and shared by all instances. It is set when a run starts, before any request
     * finishes, and stays 0 until the first run.
     */
    private static long sLastRunTime;

    /**
     * Append the folder prefix, if the image path is not already an absolute url.
     */
    public static final String IMAGE_FALLBACK_PATH = App.getInstance().getDemandwareUrlForCurrentCountry() + "on/demandware.static/-/Library-Sites-LushSharedLibrary/default/";
    public static String getImagePath(String path) {
        // Null is returned unchanged. Any path starting with "http", including "https", is treated
        // as absolute.
        if (path == null || (path != null && path.startsWith("http"))) {
            return path;
        } else {
            return App.getInstance().getDemandwareUrlForCurrentCountry() + "on/demandware.static/-/Library-Sites-LushSharedLibrary/default/" + path;
        }
    }


    /**
     * Return the banner messages for each placement found in the content body.
     */
    public static BootResponse.BannerMessages getValidBannerMessages(Content bannerContent) {
        BootResponse.BannerMessages results = new BootResponse.BannerMessages();

        try {
            // Leading text before the first '[' is skipped. A body with no '[' throws, and the
            // catch-all then returns the empty messages.
            JSONArray json = new JSONArray(bannerContent.getBody().substring(bannerContent.getBody().indexOf("[")));

            for (int i = 0; i < json.length(); i++) {
                JSONObject value = json.getJSONObject(i);

                // A missing key throws a JSONException, which stops the loop; placements already
                // set are kept.
                String placement = value.getString("placement");
                String message = value.getString("message");
                if (message == null) {
                    message = null;
                }

                // Unknown placements are ignored, and a later entry for the same placement
                // overwrites an earlier one.
                switch (placement) {
                    case "cart_banner" : results.setCartBanner(message); break;
                    case "home_banner" : results.setHomeBanner(message); break;
                    case "shipping_banner" : results.setShippingBanner(message); break;
                    default: break;
                }
            }

        } catch (JSONException e) {
            Log.w(TAG, "getContent app-promo-banners - JSON error " + e.getMessage());
        } catch (Throwable t) {
            //ignore
        }

        return results;
    }

    /**
     * Parse the content pivotHomepageBanners, return the latest banner that is valid depending on carefully
     * calculated schedule start & end time. The response should be an array in 'content.body', with each banner
     * being a JSON object.
     */
    public static BootResponse.HomeScreenBanner getValidHomeScreenBanner(Content bannerContent) {
        // Dates are parsed in the device's default time zone.
        SimpleDateFormat pivotDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long latestValidBannerTime = -1;
        BootResponse.HomeScreenBanner result = null;

        try {
            Date now = new Date();
            JSONArray json = new JSONArray(bannerContent.getBody().substring(bannerContent.getBody().indexOf("[")));

            for (int i = 0; i < json.length(); i++) {
                JSONObject value = json.getJSONObject(i);

                if (value == null) {
                    continue;
                }

                // A missing key throws and ends the loop, keeping the banner chosen so far.
                String scheduleStartDate = value.getString("schedule_start_date");
                String scheduleEndDate = value.getString("schedule_end_date");
                String bannerImagePath = value.getString("banner_image_path");

                // A banner qualifies when now falls within its start and end, both inclusive.
                // Among qualifying banners, the one that started most recently wins, and on equal
                // starts the later array entry wins because of >=.
                if (scheduleStartDate != null && scheduleEndDate != null
                        && !scheduleStartDate.isEmpty() && !scheduleEndDate.isEmpty()
                        && pivotDateFormat.parse(scheduleStartDate) != null
                        && pivotDateFormat.parse(scheduleEndDate) != null
                        && (pivotDateFormat.parse(scheduleStartDate).getTime() <= now.getTime()
                            && now.getTime() <= pivotDateFormat.parse(scheduleEndDate).getTime())
                        && pivotDateFormat.parse(scheduleStartDate).getTime() >= latestValidBannerTime) {

                        latestValidBannerTime = pivotDateFormat.parse(scheduleStartDate).getTime();
                        result = new BootResponse.HomeScreenBanner(
                                getImagePath(bannerImagePath),
                                value.getString("banner_text"),
                                value.getString("banner_sub_text"),
                                value.getString("call_to_action"),
                                value.getString("call_to_action_link"));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "getContent pivotHomepageBanners - JSON error " + e.getMessage());
        } catch (ParseException e) {
            Log.w(TAG, "getContent pivotHomepageBanners - Date parse error " + e.getMessage());
        } catch (Throwable t) {
            //ignore
        }

        return result;
    }

    @Override
    public void run() {
        //bail if the API isn't available
        if (App.getInstance().getApi() == null) {
            return;
        }

        FetchBootConfigTimerTask.sLastRunTime = System.currentTimeMillis();

        // Both content requests run after the boot call and mutate the same response object. The
        // last one to return publishes it.
        App.getInstance().getApi().getBoot(new Callback<BootResponse>() {
            @Override
            public void onResponse(final BootResponse response) {
                final int[] pending = {2};
                //here, we query the content service for the boot data
                App.getInstance().getApi().getContent("pivotHomepageBanners", new Callback<Content>() {
                    @Override
                    public void onResponse(Content content) {
                        // On success, the banner result is stored on the response before it is
                        // published.
                        response.setHomeScreenBanner(getValidHomeScreenBanner(content));
                        if (--pending[0] > 0) return;

                        App.getInstance().setBootResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Timber.e(t);
                        if (--pending[0] > 0) return;

                        //still publish the boot response without the banner
                        App.getInstance().setBootResponse(response);
                    }
                });

                //here, we query the content service for the boot data
                App.getInstance().getApi().getContent("app-promo-banners", new Callback<Content>() {
                    @Override
                    public void onResponse(Content content) {
                        response.setBannerMessages(getValidBannerMessages(content));
                        if (--pending[0] > 0) return;

                        App.getInstance().setBootResponse(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Timber.e(t);
                        if (--pending[0] > 0) return;

                        App.getInstance().setBootResponse(response);
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                // A boot failure publishes null, so boot fault messages are unavailable until a
                // later run succeeds.
                Timber.e(t);

                //no data
                App.getInstance().setBootResponse(null);
            }
        });
    }

    /**
     * Returns the time of the last run, in milliseconds.
     */
    public static long getLastRunTime() {
        // Returns 0 if no run has yet reached the API call.
        return sLastRunTime;
    }
}
