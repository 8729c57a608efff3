/*
 * Category model that adds extra JSON-bound fields, a nested list of LushCategory children and a
 * menu-visibility filter, and can be passed in an Android Parcel. The JSON mapper in this package
 * fills the protected fields directly after using the no-argument constructor. writeToParcel and
 * the Parcel constructor handle the same fields in the same order after the base Category data,
 * and CREATOR rebuilds instances, nested children included.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@JsonObject
public class LushCategory extends Category {
    /**
     * Parcelable needs this to rebuild instances. The Parcel constructor also uses it to read the
     * nested child list.
     */
    public static final Parcelable.Creator<LushCategory> CREATOR = new Parcelable.Creator<LushCategory>() {
        @Override
        public LushCategory createFromParcel(Parcel source) {
            return new LushCategory(source);
        }

        @Override
        public LushCategory[] newArray(int size) {
            return new LushCategory[size];
        }
    };

    @JsonField(name = "c_catlandingDescription")
    protected String mCatLandingDescription;

    @JsonField(name = "c_CatTeaserText")
    protected String mCatTeaserText;

    @JsonField(name = "c_catvideofeed")
    protected String mCatVideoFeed;

    @JsonField(name = "categories")
    protected ArrayList<LushCategory> mCategories;

    @JsonField(name = "c_category_banner")
    protected String mCategoryBanner;

    @JsonField(name = "c_didyouknow")
    protected List<String> mDidYouKnow;

    @JsonField(name = "c_enableCompare")
    protected boolean mEnableCompare;

    /**
     * A JSON object without c_showInMenu leaves this false, so the filter removes that category
     * unless its id is one of the two exempt ones.
     */
    @JsonField(name = "c_showInMenu")
    protected boolean mShowInMenu;

    /**
     * Boxed so null can mean the flag was absent or null. The filter treats null as not hiding the
     * category.
     */
    @JsonField(name = "c_showInMobileMenu")
    protected Boolean mShowInMobileMenu;

    @JsonField(name = "c_slotBannerImage")
    protected String mSlotBannerImage;

    @JsonField(name = "c_subcatDesc")
    protected String mSubcatDesc;

    @JsonField(name = "c_subcatTitle")
    protected String mSubcatTitle;

    /**
     * Compares the id with two fixed ids. The category and its id must be non-null, because equals
     * is called on the id.
     */
    public static boolean isASpecialSnowflakeCategory(Category category) {
        return category.getId().equals("shop-by-feeling") || category.getId().equals("shop-by-scent");
    }

    /**
     * Removes entries in place through the iterator, so the collection must support
     * Iterator.remove, and null or empty input is left as is. Only the given level is filtered,
     * not each category's children. Examples: showInMenu true with a null mobile flag is kept.
     * showInMenu true with the mobile flag false and id shop-by-scent is kept. showInMenu false
     * with any other id is removed.
     */
    public static void filterOutCategoriesWhichShouldNotBeShown(Collection<LushCategory> categories) {
        if (categories != null && !categories.isEmpty()) {
            Iterator<LushCategory> iterator = categories.iterator();
            while (iterator.hasNext()) {
                LushCategory lushCategory = iterator.next();

                // Filter out categories which aren't shown in the menu, unless they're one of the special-case categories.
                if (((lushCategory.isShowInMobileMenu() != null && !lushCategory.isShowInMobileMenu()) || !lushCategory.isShowInMenu())
                        && !isASpecialSnowflakeCategory(lushCategory)) {
                    iterator.remove();
                }
            }
        }
    }

    protected LushCategory() {}

    public ArrayList<LushCategory> getCategories() {
        return mCategories;
    }

    public String getCatTeaserText() {
        return mCatTeaserText;
    }

    public String getCatLandingDescription() {
        return mCatLandingDescription;
    }

    public String getCatVideoFeed() {
        return mCatVideoFeed;
    }

    public String getCategoryBanner() {
        return mCategoryBanner;
    }

    public List<String> getDidYouKnow() {
        return mDidYouKnow;
    }

    public boolean isEnableCompare() {
        return mEnableCompare;
    }

    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    public Boolean isShowInMenu() {
        return mShowInMenu;
    }

    public Boolean isShowInMobileMenu() {
        return mShowInMobileMenu;
    }

    public String getSlotBannerImage() {
        return mSlotBannerImage;
    }

    public String getSubcatDesc() {
        return mSubcatDesc;
    }

    public String getSubcatTitle() {
        return mSubcatTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Fields must be written in exactly the order the Parcel constructor reads them, after the
        // base class data. A null list or string is recorded and read back as null.
        dest.writeTypedList(this.mCategories);
        dest.writeString(this.mCatTeaserText);
        dest.writeString(this.mCatLandingDescription);
        dest.writeString(this.mCatVideoFeed);
        dest.writeString(this.mCategoryBanner);
        dest.writeStringList(this.mDidYouKnow);
        // Primitive booleans go in as one byte each, 1 or 0.
        dest.writeByte(this.mEnableCompare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowInMenu ? (byte) 1 : (byte) 0);
        // writeValue keeps the boxed flag's null state, which a single byte could not hold.
        dest.writeValue(this.mShowInMobileMenu);
        dest.writeString(this.mSlotBannerImage);
        dest.writeString(this.mSubcatDesc);
        dest.writeString(this.mSubcatTitle);
    }

    protected LushCategory(Parcel in) {
        // Base fields are read first to match writeToParcel. Reordering any read here shifts every
        // field after it.
        super(in);
        this.mCategories = in.createTypedArrayList(LushCategory.CREATOR);
        this.mCatTeaserText = in.readString();
        this.mCatLandingDescription = in.readString();
        this.mCatVideoFeed = in.readString();
        this.mCategoryBanner = in.readString();
        this.mDidYouKnow = in.createStringArrayList();
        this.mEnableCompare = in.readByte() != 0;
        this.mShowInMenu = in.readByte() != 0;
        // Reads back what writeValue stored, null included.
        this.mShowInMobileMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mSlotBannerImage = in.readString();
        this.mSubcatDesc = in.readString();
        this.mSubcatTitle = in.readString();
    }
}
