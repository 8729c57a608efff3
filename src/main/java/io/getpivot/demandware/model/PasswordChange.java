/*
 * Holds a current and a new password as JSON fields; it has no accessors, so its fields are read
 * and set within this package.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PasswordChange {
    @JsonField(name="current_password") protected String mCurrentPassword;
    @JsonField(name="password") protected String mPassword;

    protected PasswordChange() { }
}
