/*
 * Shows a countdown to a basket's expiry date in a RecyclerView row and changes the row's colour
 * as the deadline gets closer. While the row is attached to a window, a java.util.Timer fires once
 * a second on its own thread. Each tick posts an update to a main-thread Handler, because views
 * may only be changed on the main thread. bind stores the expiry date and redraws at once, and
 * every later tick redraws from that stored date against the current clock. In the final minute
 * before expiry, the message is replaced by an extend-time button whose click goes to the adapter
 * callback.
 */
package com.cyvevex.viewHolder;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.R;
import com.cyvevex.adapter.BasketAdapter;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BasketExpiryViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Thresholds for the colour bands: at or under five minutes left the row takes the warning
	 * colour, and at or under one minute it takes the expiring colour.
	 */
	private static final long TIME_REMAINING_WARNING_MILLISECONDS = TimeUnit.MINUTES.toMillis(5);
	private static final long TIME_REMAINING_EXPIRING_MILLISECONDS = TimeUnit.MINUTES.toMillis(1);
	private static final long ONE_SECOND_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(1);
	private static final long ONE_MINUTE_IN_MILLISECONDS = TimeUnit.MINUTES.toMillis(1);

	@BindView(R.id.root) ViewGroup mRootView;
	@BindView(R.id.timer_time_remaining) TextView mTimeRemainingText;
	@BindView(R.id.timer_message_text) TextView mTimerMessageText;
	@BindView(R.id.button_extend_time) Button mExtendTimeButton;

	private BasketAdapter.Callback mCallback;

	private Date mBasketExpiry;
	private Handler mHandler;
	private Timer mTimer;

	/**
	 * Inflates with attachToRoot false, so attaching the row is left to the RecyclerView.
	 */
	public static BasketExpiryViewHolder inflate(ViewGroup parent, BasketAdapter.Callback callback) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.view_basket_expiry, parent, false);
		return new BasketExpiryViewHolder(view, callback);
	}

	public BasketExpiryViewHolder(View itemView, BasketAdapter.Callback callback) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		mCallback = callback;
		// Bound to the main looper so ticks from the Timer thread can hand view updates back to
		// the main thread.
		mHandler = new Handler(Looper.getMainLooper());
		// Ticking runs only while the row is attached to a window. Ticks do nothing until an expiry
		// date is set.
		itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				// A new Timer is created on every attach because a cancelled Timer cannot schedule
				// again; the initial delay of 0 makes the first tick run immediately.
				mTimer = new Timer();
				// A fresh wrapper task is scheduled each time because a TimerTask can be scheduled
				// only once, while the shared mTimerTask holds the real work.
				mTimer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						mTimerTask.run();
					}
				}, 0, ONE_SECOND_IN_MILLISECONDS);
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// Stops further ticks and drops any update that was posted but has not run yet, so
				// a detached row is not redrawn.
				mTimer.cancel();
				mHandler.removeCallbacks(mUpdateTimerRunnable);
			}
		});
	}

	/**
	 * Stores the date that later ticks read, then redraws now instead of waiting up to a second
	 * for the next tick.
	 */
	public void bind(Date basketExpiry) {
		mBasketExpiry = basketExpiry;

		updateTimer();
	}

	private TimerTask mTimerTask = new TimerTask() {
		@Override
		public void run() {
			// updateTimer reads the date with no null check, so this guard is what keeps early
			// ticks away from it.
			if (null != mBasketExpiry) {
				mHandler.post(mUpdateTimerRunnable);
			}
		}
	};

	private Runnable mUpdateTimerRunnable = new Runnable() {
		@Override
		public void run() {
			updateTimer();
		}
	};

	private void updateTimer() {
		// Clamped at zero so a date in the past shows zero minutes and seconds instead of negative
		// numbers, and selects the expired message.
		long basketExpiryDifferenceMillis = Math.max(0, mBasketExpiry.getTime() - System.currentTimeMillis());

		// Example: with 125,400 ms left, 125400 / 60000 gives 2 minutes, and 125400 % 60000 =
		// 5400, divided by 1000, gives 5 seconds; the leftover 400 ms is dropped.
		long minutesLeft = basketExpiryDifferenceMillis / ONE_MINUTE_IN_MILLISECONDS;
		long secondsLeft = basketExpiryDifferenceMillis % ONE_MINUTE_IN_MILLISECONDS / ONE_SECOND_IN_MILLISECONDS;

		// True only within the final minute and not once expired, so at 0 ms the expired message
		// shows instead of the button.
		boolean isExpiring = basketExpiryDifferenceMillis <= TIME_REMAINING_EXPIRING_MILLISECONDS && basketExpiryDifferenceMillis > 0;

		mRootView.setBackgroundResource(getColorResourceIdForTimeRemaining(basketExpiryDifferenceMillis));
		mTimerMessageText.setText(getMessageStringResourceIdForTimeRemaining(basketExpiryDifferenceMillis));
		mTimeRemainingText.setText(itemView.getResources().getString(R.string.expiry_timer_countdown, minutesLeft, secondsLeft));
		mTimerMessageText.setVisibility(!isExpiring ? View.VISIBLE : View.GONE);
		mExtendTimeButton.setVisibility(isExpiring ? View.VISIBLE : View.GONE);
	}

	private int getColorResourceIdForTimeRemaining(long timeRemainingMillis) {
		int colorId;

		// Checked from the smallest band upward, so 30 s left, which is also under five minutes,
		// gets the expiring colour; 0 ms (expired) lands here too.
		if (timeRemainingMillis <= TIME_REMAINING_EXPIRING_MILLISECONDS) {
			colorId = R.color.basket_expiry_expiring_background_color;
		}
		else if (timeRemainingMillis <= TIME_REMAINING_WARNING_MILLISECONDS) {
			colorId = R.color.basket_expiry_warning_background_color;
		}
		else {
			colorId = R.color.basket_expiry_normal_background_color;
		}

		return colorId;
	}

	private int getMessageStringResourceIdForTimeRemaining(long timeRemainingMillis) {
		int stringId;

		// The caller clamps the time at zero, so this branch is exactly the expired case.
		if (timeRemainingMillis <= 0) {
			stringId = R.string.expiry_timer_expired_message;
		}
		else {
			stringId = R.string.expiry_timer_message;
		}

		return stringId;
	}

	@OnClick(R.id.button_extend_time)
	public void onClickExtendTime(View view) {
		// A null callback is allowed, and the click is then ignored.
		if (null != mCallback) {
			mCallback.onExtendTimeClicked();
		}
	}
}
