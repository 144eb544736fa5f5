/*
 * Stand-in for iText 7's com.itextpdf.layout.Document (iText may not be used: licence): lays
 * paragraphs out on the PdfDocument's OpenPDF document: text in the provider's fonts (Property.FONT
 * names the preferred families), size, colours, alignment and margin; close writes the file.
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.font.FontProvider;
import com.itextpdf.layout.font.FontSet;
import com.itextpdf.layout.property.Property;
import com.lowagie.text.Chunk;
import com.lowagie.text.Phrase;

public class Document {
  private final PdfDocument pdfDocument;
  private FontProvider fontProvider = new FontProvider(new FontSet());
  private String[] fontFamilies;

  public Document(PdfDocument pdfDocument) {
    this.pdfDocument = pdfDocument;
  }

  public void setFontProvider(FontProvider fontProvider) {
    this.fontProvider = fontProvider;
  }

  public void setProperty(int property, Object value) {
    // Any property but FONT is dropped here; iText keeps them all.
    if (property == Property.FONT) fontFamilies = (String[]) value;
  }

  public Document add(Paragraph paragraph) {
    java.awt.Color color = paragraph.fontColor == null ? java.awt.Color.BLACK : paragraph.fontColor.toAwt();
    Phrase phrase = fontProvider.process(paragraph.text, fontFamilies, paragraph.fontSize, color);
    if (paragraph.backgroundColor != null) {
      for (Object chunk : phrase.getChunks()) ((Chunk) chunk).setBackground(paragraph.backgroundColor.toAwt());
    }
    com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph(phrase);
    p.setAlignment(paragraph.textAlignment.openPdfAlignment);
    p.setIndentationLeft(paragraph.margin);
    p.setIndentationRight(paragraph.margin);
    p.setSpacingBefore(paragraph.margin);
    p.setSpacingAfter(paragraph.margin);
    pdfDocument.openPdf().add(p);
    return this;
  }

  public void close() {
    pdfDocument.close();
  }
}
