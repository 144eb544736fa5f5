/*
 * Stand-in for iText 5's com.itextpdf.text.Font (iText may not be used: licence): wraps an OpenPDF
 * font; a colour set here reaches the text already built with this font, as in iText.
 */
package com.itextpdf.text;

public class Font {
  final com.lowagie.text.Font font;

  Font(com.lowagie.text.Font font) {
    this.font = font;
  }

  public Font(com.itextpdf.text.pdf.BaseFont baseFont, float size) {
    this(new com.lowagie.text.Font(baseFont.font, size));
  }

  /**
   * Gives a new BaseColor on every call, whereas iText returns the object last set.
   */
  public BaseColor getColor() {
    return font.getColor() == null ? null : new BaseColor(font.getColor());
  }

  public void setColor(BaseColor color) {
    font.setColor(color == null ? null : color.color);
  }
}
