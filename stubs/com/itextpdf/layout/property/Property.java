/*
 * Stand-in for iText 7's com.itextpdf.layout.property.Property (iText may not be used: licence):
 * the layout property keys (only FONT: the preferred font family names).
 */
package com.itextpdf.layout.property;

public final class Property {
  public static final int FONT = 20;

  private Property() {}
}
