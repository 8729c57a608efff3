/*
 * Holds one product list as read from JSON or sent as JSON, and carries it between Android
 * components as a Parcelable. Its protected fields are filled in one of three ways: directly by
 * the mapper in this package, by create when a list is built on the client, or by the Parcel
 * constructor. The getters only read the fields. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel carries no field names.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductList implements Parcelable {
    @JsonField(name = "co_registrant")
    protected ProductListRegistrant mCoRegistrant;

    @JsonField(name = "current_shipping_address_link")
    protected AddressLink mCurrentShippingAddressLink;

    @JsonField(name = "description")
    protected String mDescription;

    @JsonField(name = "event")
    protected ProductListEvent mEvent;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "items_link")
    protected ProductListItemLink mItemsLink;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "post_event_shipping_address_link")
    protected AddressLink mPostEventShippingAddressLink;

    @JsonField(name = "product_list_shipping_address")
    protected ProductListShippingAddress mProductListShippingAddress;

    /**
     * This field is primitive, so a list built or parsed without this key is private (false).
     */
    @JsonField(name = "public")
    protected boolean mPublic;

    @JsonField(name = "registrant")
    protected ProductListRegistrant mRegistrant;

    @JsonField(name = "shipping_address_link")
    protected AddressLink mShippingAddressLink;

    @JsonField(name = "type")
    protected String mType;


    /**
     * Builds a list for sending. Each address id is wrapped in a new AddressLink only when it is
     * non-null, so a null id leaves that link absent and the mapper omits it. shippingAddressId
     * fills mShippingAddressLink, not mCurrentShippingAddressLink. The id, items link, current
     * shipping address link and product list shipping address stay null here. For example,
     * create("Gifts", null, true, null, "a1", null, null, null, type) yields a public list whose
     * only link is a shipping link with address id a1.
     */
    public static ProductList create(String name, String description, boolean isPublic,
                                     String postEventAddressId, String shippingAddressId,
                                     ProductListRegistrant coRegistrant, ProductListRegistrant registrant,
                                     ProductListEvent event, String type) {
        ProductList productList = new ProductList();
        productList.mName = name;
        productList.mDescription = description;
        productList.mPublic = isPublic;
        if (postEventAddressId != null) {
            AddressLink postEventAddressLink = new AddressLink();
            postEventAddressLink.mAddressId = postEventAddressId;
            productList.mPostEventShippingAddressLink = postEventAddressLink;
        }
        if (shippingAddressId != null) {
            AddressLink currentAddressLink = new AddressLink();
            currentAddressLink.mAddressId = shippingAddressId;
            productList.mShippingAddressLink = currentAddressLink;
        }
        productList.mCoRegistrant = coRegistrant;
        productList.mRegistrant = registrant;
        productList.mEvent = event;
        productList.mType = type;
        return productList;
    }

    /**
     * The constructor is protected, so outside code uses create, while the mapper in this package
     * calls it and then assigns the fields.
     */
    protected ProductList() {}

    public ProductListRegistrant getCoRegistrant() {
        return mCoRegistrant;
    }

    public AddressLink getCurrentShippingAddressLink() {
        return mCurrentShippingAddressLink;
    }

    public String getDescription() {
        return mDescription;
    }

    public ProductListEvent getEvent() {
        return mEvent;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns mItemsLink, the value stored under the items_link key.
     */
    public ProductListItemLink getProductListItemsLink() {
        return mItemsLink;
    }

    public String getName() {
        return mName;
    }

    public AddressLink getPostEventShippingAddressLink() {
        return mPostEventShippingAddressLink;
    }

    public ProductListShippingAddress getProductListShippingAddress() {
        return mProductListShippingAddress;
    }

    public boolean isPublic() {
        return mPublic;
    }

    public ProductListRegistrant getRegistrant() {
        return mRegistrant;
    }

    public AddressLink getShippingAddressLink() {
        return mShippingAddressLink;
    }

    public String getType() {
        return mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCoRegistrant, 0);
        dest.writeParcelable(this.mCurrentShippingAddressLink, 0);
        dest.writeString(this.mDescription);
        dest.writeParcelable(this.mEvent, 0);
        dest.writeString(this.mId);
        dest.writeParcelable(this.mItemsLink, 0);
        dest.writeString(this.mName);
        dest.writeParcelable(this.mPostEventShippingAddressLink, 0);
        dest.writeParcelable(this.mProductListShippingAddress, 0);
        dest.writeByte(mPublic ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mRegistrant, 0);
        dest.writeParcelable(this.mShippingAddressLink, 0);
        dest.writeString(this.mType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two lines would put
     * values into the wrong fields or fail on a type mismatch. Each nested read gets its own
     * class's loader so the Parcelable class can be resolved.
     */
    protected ProductList(Parcel in) {
        this.mCoRegistrant = in.readParcelable(ProductListRegistrant.class.getClassLoader());
        this.mCurrentShippingAddressLink = in.readParcelable(AddressLink.class.getClassLoader());
        this.mDescription = in.readString();
        this.mEvent = in.readParcelable(ProductListEvent.class.getClassLoader());
        this.mId = in.readString();
        this.mItemsLink = in.readParcelable(ProductListItemLink.class.getClassLoader());
        this.mName = in.readString();
        this.mPostEventShippingAddressLink = in.readParcelable(AddressLink.class.getClassLoader());
        this.mProductListShippingAddress = in.readParcelable(ProductListShippingAddress.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.mPublic = in.readByte() != 0;
        this.mRegistrant = in.readParcelable(ProductListRegistrant.class.getClassLoader());
        this.mShippingAddressLink = in.readParcelable(AddressLink.class.getClassLoader());
        this.mType = in.readString();
    }

    /**
     * The Parcelable contract requires this field. The framework calls createFromParcel to rebuild
     * a list and newArray to make typed arrays.
     */
    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
        public ProductList createFromParcel(Parcel source) {
            return new ProductList(source);
        }

        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }
    };
}
