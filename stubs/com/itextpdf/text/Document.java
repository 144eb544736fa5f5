/*
 * Stand-in for iText 5's com.itextpdf.text.Document (iText may not be used: licence): an OpenPDF
 * document (A4); open, add elements, close writes the PDF through the PdfWriter made for it.
 */
package com.itextpdf.text;

public class Document {
  private final com.lowagie.text.Document document = new com.lowagie.text.Document();

  public void open() {
    document.open();
  }

  public boolean add(Element element) {
    return document.add(element.toOpenPdf());
  }

  public void close() {
    document.close();
  }

  /** The OpenPDF document, for PdfWriter. */
  public com.lowagie.text.Document toOpenPdf() {
    return document;
  }
}
