/*
 * Holds an identification string and a type as a JSON object; create sets both, while the
 * protected constructor leaves them null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PasswordReset {
    /**
     * Either argument may be null; a null field is then left out when serialized.
     */
    public static PasswordReset create(String identification, String type) {
        PasswordReset passwordReset = new PasswordReset();
        passwordReset.mIdentification = identification;
        passwordReset.mType = type;
        return passwordReset;
    }

    @JsonField(name="identification") protected String mIdentification;
    @JsonField(name="type") protected String mType;

    protected PasswordReset() { }
}
