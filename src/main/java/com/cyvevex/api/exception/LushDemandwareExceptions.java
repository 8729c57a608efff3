/*
 * Empty type; its mapper reads any JSON object into a field-less instance.
 */
package com.cyvevex.api.exception;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LushDemandwareExceptions {
}
