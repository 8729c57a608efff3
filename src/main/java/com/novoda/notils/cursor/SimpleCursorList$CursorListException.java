/*
 * Declares an unchecked exception type with no fields or constructors of its own.
 */
package com.novoda.notils.cursor;

public class SimpleCursorList$CursorListException extends RuntimeException {
}
