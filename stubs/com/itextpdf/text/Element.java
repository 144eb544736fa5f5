/*
 * Stand-in for iText 5's com.itextpdf.text.Element (iText may not be used: licence): what a
 * Document can add, and the alignment constants (the same values as OpenPDF's).
 */
package com.itextpdf.text;

public interface Element {
  int ALIGN_LEFT = com.lowagie.text.Element.ALIGN_LEFT;

  /** The OpenPDF element that does the work. */
  com.lowagie.text.Element toOpenPdf();
}
