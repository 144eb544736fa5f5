/*
 * Stand-in for iText 7's com.itextpdf.layout.property.TextAlignment (iText may not be used:
 * licence): the alignments, with OpenPDF's values.
 */
package com.itextpdf.layout.property;

/**
 * No CENTER or JUSTIFIED here, unlike iText.
 */
public enum TextAlignment {
  LEFT(com.lowagie.text.Element.ALIGN_LEFT),
  RIGHT(com.lowagie.text.Element.ALIGN_RIGHT);

  public final int openPdfAlignment;

  TextAlignment(int openPdfAlignment) {
    this.openPdfAlignment = openPdfAlignment;
  }
}
