/*
 * Stand-in for iText 5's com.itextpdf.text.FontFactory (iText may not be used: licence): looks the
 * font up through OpenPDF's FontFactory (a registered alias or a font file path; an unknown name
 * gives the default font, as in iText).
 */
package com.itextpdf.text;

public final class FontFactory {
  private FontFactory() {}

  public static Font getFont(String fontname, String encoding, boolean embedded, float size, int style) {
    return new Font(com.lowagie.text.FontFactory.getFont(fontname, encoding, embedded, size, style));
  }
}
