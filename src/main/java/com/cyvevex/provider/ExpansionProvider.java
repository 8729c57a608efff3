/*
 * Builds the expansion sets sent with product requests: images, availability, prices and
 * variations, with promotions added by the second method. Each call returns a new builder, so a
 * caller that adds more expansions changes no other caller's set.
 */
package com.cyvevex.provider;

import io.getpivot.demandware.util.ExpandBuilder;

public class ExpansionProvider {
  public static ExpandBuilder getFullExpansionBuilder() {
    ExpandBuilder eb = new ExpandBuilder();
    eb.addExpansion("images");
    eb.addExpansion("availability");
    eb.addExpansion("prices");
    eb.addExpansion("variations");
    return eb;
  }

  /**
   * Repeats the four expansions of getFullExpansionBuilder, so a change to one list must be made
   * in both.
   */
  public static ExpandBuilder getFullExpansionBuilderWithPromotions() {
    ExpandBuilder eb = new ExpandBuilder();
    eb.addExpansion("images");
    eb.addExpansion("availability");
    eb.addExpansion("prices");
    eb.addExpansion("variations");
    eb.addExpansion("promotions");
    return eb;
  }
}
