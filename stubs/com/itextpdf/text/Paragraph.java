/*
 * Stand-in for iText 5's com.itextpdf.text.Paragraph (iText may not be used: licence): an OpenPDF
 * paragraph of one text in one font, with its alignment.
 */
package com.itextpdf.text;

public class Paragraph implements Element {
  private final com.lowagie.text.Paragraph paragraph;
  private final Font font;

  public Paragraph(String string, Font font) {
    this.font = font;
    paragraph = new com.lowagie.text.Paragraph(string, font.font);
  }

  public Font getFont() {
    return font;
  }

  public int getAlignment() {
    return paragraph.getAlignment();
  }

  public void setAlignment(int alignment) {
    paragraph.setAlignment(alignment);
  }

  @Override
  public com.lowagie.text.Element toOpenPdf() {
    return paragraph;
  }
}
