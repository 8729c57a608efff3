package com.cyvevex.fragment;

import androidx.fragment.app.Fragment;

/**
 * Passes a back press on to its child fragments, as BaseActivity does for its own.
 */
public class BaseFragment extends Fragment {

    /**
     * Returns true when an attached child BaseFragment handled the back press.
     */
    public boolean onBackPressed() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isDetached()
                    && ((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
