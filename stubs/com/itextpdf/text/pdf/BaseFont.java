/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.BaseFont (iText may not be used: licence): the
 * encoding and embedding constants, the same as OpenPDF's.
 */
package com.itextpdf.text.pdf;

public final class BaseFont {
  public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;
  public static final boolean EMBEDDED = com.lowagie.text.pdf.BaseFont.EMBEDDED;

  private BaseFont() {}
}
