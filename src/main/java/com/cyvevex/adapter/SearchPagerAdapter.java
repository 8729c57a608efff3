/*
 * Supplies three search result tabs to a ViewPager: products at position 0, stories at 1 and all
 * results at 2. Tab titles come from the search_tabs string array. The tab count also comes from
 * that array, while getItem only knows positions 0 to 2, so an array longer than three entries
 * makes getItem throw. getQueryParams reads from the stories fragment, and the is…Position helpers
 * let callers test a tab index against the same fixed layout.
 */
package com.cyvevex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvevex.R;
import com.cyvevex.fragment.AllSearchFragment;
import com.cyvevex.fragment.ProductsSearchFragment;
import com.cyvevex.fragment.StoriesSearchFragment;

import java.util.HashMap;

public class SearchPagerAdapter extends FragmentPagerAdapter {

  String[] mTabs;
  ProductsSearchFragment mProductsResultsFragment;
  AllSearchFragment mAllResultsFragment;
  StoriesSearchFragment mStoriesSearchFragment;

  public SearchPagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    mTabs = context.getResources().getStringArray(R.array.search_tabs);
    // Each fragment is created once and returned by getItem; instantiateItem keeps the stories
    // field pointing at the instance the fragment manager actually shows, including restored ones.
    mAllResultsFragment = AllSearchFragment.newInstance();
    mStoriesSearchFragment = StoriesSearchFragment.newInstance();
    mProductsResultsFragment = ProductsSearchFragment.newInstance();
  }

  @Override
  public int getCount() {
    return mTabs.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mTabs[position];
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return mProductsResultsFragment;
      case 1:
        return mStoriesSearchFragment;
      case 2:
        return mAllResultsFragment;
      default:
        throw new IllegalStateException("You need to check on the tabs resource in strings");
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // FragmentPagerAdapter may return a fragment the FragmentManager already holds instead of
    // calling getItem.
    Object item = super.instantiateItem(container, position);
    if (position == 1 && item instanceof StoriesSearchFragment) {
      mStoriesSearchFragment = (StoriesSearchFragment) item;
    }
    return item;
  }

  public HashMap<String, String> getQueryParams() {
    // Delegates to whichever stories fragment instantiateItem last saw; until the pager first
    // creates position 1, that is the one built in the constructor.
    return mStoriesSearchFragment.getQueryParams();
  }

  /**
   * These indices must stay in step with the switch in getItem.
   */
  public boolean isAllPosition(int position) {
    return position == 2;
  }

  public boolean isContentPosition(int position) {
    return position == 1;
  }

  public boolean isProductPosition(int position) {
    return position == 0;
  }
}
