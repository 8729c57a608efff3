/*
 * Compile-time integer identifiers for string resources; the private constructor prevents
 * instantiation.
 */
package io.getpivot.api;

public final class R$string {
  public static final int app_name=0x7f100045;
  public static final int content_description_decrease_quantity=0x7f1000d3;
  public static final int content_description_increase_quantity=0x7f1000d6;
  public static final int content_description_next_photo=0x7f1000da;
  private R$string(){}
}
