/*
 * Holds the error body returned by the API: a fault with its type, message and arguments, plus the
 * "_v" value. The generated mappers in the same package fill the protected fields, and fromString
 * turns raw JSON text into an instance.
 */
package io.getpivot.demandware.api.response;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;
import java.util.HashMap;

@JsonObject
public class ErrorResponse {
    public static String KEY_CUSTOM_FAULT = "custom_fault";
    public static String KEY_MESSAGE = "message";
    public static String KEY_STATUS_DETIALS = "statusDetails";

    /**
     * Returns null both when parsing throws IOException and when the JSON is not an object, so
     * callers must check for null.
     */
    public static ErrorResponse fromString(String json) {
        try {
            return LoganSquare.parse(json, ErrorResponse.class);

        } catch (IOException e) {
            return null;
        }
    }

    @JsonField(name = "fault")
    protected Fault mFault;
    @JsonField(name = "_v")
    protected String mVersion;

    protected ErrorResponse() {
    }

    public Fault getFault() {
        return mFault;
    }


    @JsonObject
    public static class Fault {
        @JsonField(name = "type")
        protected String mType;
        @JsonField(name = "message")
        protected String mMessage;
        @JsonField(name = "arguments")
        protected HashMap<String, Object> mArguments;

        protected Fault() {
        }

        public String getType() {
            return mType;
        }

        public String getMessage() {
            return mMessage;
        }

        public HashMap<String, Object> getArguments() {
            return mArguments;
        }
    }
}
