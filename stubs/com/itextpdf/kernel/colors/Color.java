/*
 * Stand-in for iText 7's com.itextpdf.kernel.colors.Color (iText may not be used: licence): an RGB
 * colour, handed to OpenPDF as a java.awt.Color.
 */
package com.itextpdf.kernel.colors;

public class Color {
  private final java.awt.Color color;

  Color(java.awt.Color color) {
    this.color = color;
  }

  /** The colour for OpenPDF. */
  public java.awt.Color toAwt() {
    return color;
  }
}
