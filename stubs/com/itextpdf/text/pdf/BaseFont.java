/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.BaseFont (iText may not be used: licence): the
 * encoding and embedding constants, the same as OpenPDF's, and a font made from a font file's bytes
 * by OpenPDF.
 */
package com.itextpdf.text.pdf;

import java.io.IOException;

public final class BaseFont {
  public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;
  public static final boolean EMBEDDED = com.lowagie.text.pdf.BaseFont.EMBEDDED;

  public final com.lowagie.text.pdf.BaseFont font;

  private BaseFont(com.lowagie.text.pdf.BaseFont font) {
    this.font = font;
  }

  /**
   * Declares only IOException, whereas iText 5 also declares the checked DocumentException.
   */
  public static BaseFont createFont(String name, String encoding, boolean embedded, boolean cached,
      byte[] ttfAfm, byte[] pfb) throws IOException {
    return new BaseFont(
        com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded, cached, ttfAfm, pfb));
  }
}
