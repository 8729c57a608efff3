/*
 * Request body holding a single type string, created through create and written to JSON by the
 * generated mapper.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AuthRequest {

    public static AuthRequest create(String type) {
        AuthRequest req = new AuthRequest();
        req.mType = type;
        return req;
    }


    @JsonField(name="type")
    protected String mType;

    /**
     * Protected, yet the mapper in this package can still call it.
     */
    protected AuthRequest() { }

}
