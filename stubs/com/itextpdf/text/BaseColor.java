/*
 * Stand-in for iText 5's com.itextpdf.text.BaseColor (iText may not be used: licence): an ARGB
 * colour, handed to OpenPDF as a java.awt.Color.
 */
package com.itextpdf.text;

public class BaseColor {
  final java.awt.Color color;

  public BaseColor(int argb) {
    color = new java.awt.Color(argb, true);
  }

  BaseColor(java.awt.Color color) {
    this.color = color;
  }

  public int getRGB() {
    return color.getRGB();
  }
}
