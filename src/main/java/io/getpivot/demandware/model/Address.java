/*
 * Read-only view of a postal address with name, company and contact parts. As a Parcelable, each
 * implementation must also supply Android's parcel writing and describeContents.
 */
package io.getpivot.demandware.model;

import android.os.Parcelable;

public interface Address extends Parcelable {

    String getFirstName();

    String getSecondName();

    String getLastName();

    String getFullName();

    String getPostBox();

    String getTitle();

    String getSalutation();

    String getSuffix();

    String getCountryCode();

    String getAddress1();

    String getAddress2();

    String getPhone();

    String getCity();

    String getJobTitle();

    String getPostalCode();

    String getStateCode();

    String getSuite();

    String getCompanyName();
}
