/*
 * Lets a fragment report a drawer icon press to its host, passing itself.
 */
package com.cyvevex.fragment;

import androidx.fragment.app.Fragment;

public interface DrawerFragmentCallback {
    void onDrawerIconPressed(Fragment requester);
}
