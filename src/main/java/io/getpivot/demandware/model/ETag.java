package io.getpivot.demandware.model;

/**
 * Marks objects that contain ETag information
 */
public interface ETag {

    /**
     * Updates the object's ETag
     * @param eTag New ETag value
     */
    void setETag(String eTag);
    String getETag();
}
