/*
 * Lets the user choose a store country and language (US, or Canada in English or French) and saves
 * them to prefs. If no boot response is loaded yet, it finishes at once with OK. Otherwise it
 * fetches the boot config again, loads two banner contents in parallel, stores the boot response
 * in App and finishes. If the boot fetch fails, prefs go back to the values captured at start and
 * a dialog explains. The previous values and the reload flag survive recreation through the saved
 * instance state.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.CountriesAdapter;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.viewHolder.CountryViewHolder;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Content;

import java.util.Locale;

import timber.log.Timber;

public class CountrySelectionActivity extends ProgressActivity {

	@BindView(R.id.list_countries) protected RecyclerView mListCountries;
	/**
	 * The country code and locale in prefs before any choice; revertPrefs restores them after a
	 * failed boot fetch.
	 */
	private String mPreviousStoreCountryCode;
	private Locale mPreviousStoreLocale;

	/**
	 * Set when a boot reload starts and cleared only by revertPrefs; it changes what the back
	 * button does.
	 */
	private boolean mIsBootReloadRequired;

	private final Callback<BootResponse> mBootResponseCallback = new Callback<BootResponse>() {
		@Override
		public void onResponse(BootResponse data) {
			// Both content requests start at once and share data. The last one to return stores the
			// response and finishes, whether or not its content loaded.
			final int[] pending = {2};
			App.getInstance().getApi().getContent("pivotHomepageBanners",
					new Callback<Content>() {
						@Override
						public void onResponse(Content content) {
							// bootResponse is the same object as data, so a banner set here is
							// also seen when the other callback stores data.
							BootResponse bootResponse = data;
							bootResponse.setHomeScreenBanner(FetchBootConfigTimerTask.getValidHomeScreenBanner(content));
							if (--pending[0] > 0) return;
							App.getInstance().setBootResponse(bootResponse);
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onFailure(Throwable t) {
							Timber.e(t);
							// A failure still counts down, so the screen finishes even if this
							// content did not load.
							if (--pending[0] > 0) return;
							App.getInstance().setBootResponse(data);
							setResult(RESULT_OK);
							finish();
						}
					});
			App.getInstance().getApi().getContent("app-promo-banners",
					new Callback<Content>() {
						@Override
						public void onResponse(Content content) {
							BootResponse bootResponse = data;
							bootResponse.setBannerMessages(FetchBootConfigTimerTask.getValidBannerMessages(content));
							if (--pending[0] > 0) return;
							App.getInstance().setBootResponse(bootResponse);
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onFailure(Throwable t) {
							Timber.e(t);
							if (--pending[0] > 0) return;
							App.getInstance().setBootResponse(data);
							setResult(RESULT_OK);
							finish();
						}
					});
		}

		@Override
		public void onFailure(Throwable t) {
			// On a failed boot fetch the user stays on the screen with the old prefs and can pick
			// again.
			Timber.e(t, null);
			revertPrefs();
			hideProgress();
			new AlertDialog.Builder(CountrySelectionActivity.this)
					.setTitle(R.string.problem)
					.setMessage(R.string.unable_to_change_country_try_again)
					.setNegativeButton(R.string.ok, null)
					.show();
		}
	};

	public static Intent newIntent(Context context) {
		return new Intent(context, CountrySelectionActivity.class);
	}

	@Override
	public void pleaseSetContentView() {
		setContentView(R.layout.activity_country_selection);
	}

	@Override
	public void onViewCreated(Bundle savedInstanceState) {
		// After recreation, restore the saved state. On first creation, capture the current prefs
		// as the fallback.
		if (savedInstanceState != null) {
			mIsBootReloadRequired = savedInstanceState.getBoolean("is_boot_reload_required", false);
			mPreviousStoreCountryCode = savedInstanceState.getString("previous_store_country_code");
			mPreviousStoreLocale = (Locale) savedInstanceState.getSerializable("previous_store_locale");
		} else {
			mPreviousStoreCountryCode = App.getInstance().getPrefs().getStoreCountryCode();
			mPreviousStoreLocale = App.getInstance().getPrefs().getStoreLocale();
		}
		mListCountries.setLayoutManager(new LinearLayoutManager(this));
		mListCountries.setAdapter(new CountriesAdapter(new CountriesAdapter.Callback() {
			@Override
			public void onCountrySelected(int type) {
				// Selection types other than US and CA are ignored.
				if (type == CountryViewHolder.US) {
					onUnitedStatesClick();
				} else if (type == CountryViewHolder.CA) {
					onCanadaClick();
				}
			}
		}));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("is_boot_reload_required", mIsBootReloadRequired);
		outState.putString("previous_store_country_code", mPreviousStoreCountryCode);
		outState.putSerializable("previous_store_locale", mPreviousStoreLocale);
		super.onSaveInstanceState(outState);
	}

	void onCanadaClick() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_a_language);
		builder.setItems(R.array.languages, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the index into R.array.languages: 0 is English and 1 is French; any
				// other index does nothing.
				switch (which) {
					case 0:
						onCanadaEnglishSelected();
						break;
					case 1:
						onCanadaFrenchSelected();
						break;
				}
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		builder.show();
	}

	void onUnitedStatesClick() {
		// Prefs change before the boot fetch, and revertPrefs undoes them if that fetch fails.
		App.getInstance().getPrefs().setStoreCountryCode("US");
		App.getInstance().getPrefs().setStoreLocale(Locale.US);
		updateBootAndFinish();
	}

	private void onCanadaEnglishSelected() {
		App.getInstance().getPrefs().setStoreCountryCode("CA");
		App.getInstance().getPrefs().setStoreLocale(Locale.CANADA);
		updateBootAndFinish();
	}

	private void onCanadaFrenchSelected() {
		App.getInstance().getPrefs().setStoreCountryCode("CA");
		App.getInstance().getPrefs().setStoreLocale(Locale.CANADA_FRENCH);
		updateBootAndFinish();
	}

	private void updateBootAndFinish() {
		// With no boot response loaded there is nothing to refresh, so the screen finishes with OK
		// right away.
		if (App.getInstance().getBootResponse() == null) {
			setResult(RESULT_OK);
			finish();
		} else {
			// Set before the fetch, so a back press while it runs starts the fetch again instead
			// of leaving.
			mIsBootReloadRequired = true;
			showProgress();
			App.getInstance().getApi().getBoot(mBootResponseCallback);
		}
	}

	private void revertPrefs() {
		App.getInstance().getPrefs().setStoreCountryCode(mPreviousStoreCountryCode);
		App.getInstance().getPrefs().setStoreLocale(mPreviousStoreLocale);
		mIsBootReloadRequired = false;
	}

	@Override
	public boolean onBackButtonPressed() {
		if (mIsBootReloadRequired) {
			updateBootAndFinish();
		}
		// Returns true, meaning the press is handled, while a reload is required; otherwise the
		// parent decides.
		return mIsBootReloadRequired || super.onBackButtonPressed();
	}

}
