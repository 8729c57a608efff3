/*
 * Supplies two pages, log in and then create account, with their titles read from string resources
 * once when the adapter is built. The page count comes from the title array, and getItem builds a
 * new fragment for an index, passing the guest flag only to the login page.
 */
package com.cyvevex.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvevex.R;
import com.cyvevex.fragment.LoginFragment;
import com.cyvevex.fragment.SignUpFragment;

public class LoginAndSignUpPagerAdapter extends FragmentPagerAdapter {

    private String mTabTitles[] = new String[2];
    private boolean showGuest = false;

    public LoginAndSignUpPagerAdapter(FragmentManager fm, Context context, boolean showGuest) {
        super(fm);
        mTabTitles[0] = context.getString(R.string.login_tab);
        mTabTitles[1] = context.getString(R.string.create_account_tab);
        this.showGuest = showGuest;
    }

    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 0:
                return LoginFragment.newInstance(showGuest);
            case 1:
                return SignUpFragment.newInstance();
            default:
                // Any index other than 0 or 1 fails; for example, position 2 is reported against 2
                // available items.
                throw new IllegalStateException("Invalid item position. Tried to get item at index " + position + " with only " + mTabTitles.length + " items available.");
        }
    }
}
