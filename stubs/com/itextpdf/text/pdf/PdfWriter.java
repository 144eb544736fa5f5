/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter (iText may not be used: licence): binds a
 * Document to an output stream through OpenPDF's PdfWriter.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import java.io.OutputStream;

public class PdfWriter {
  private final com.lowagie.text.pdf.PdfWriter writer;

  private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
    this.writer = writer;
  }

  /**
   * iText's also throws checked DocumentException.
   */
  public static PdfWriter getInstance(Document document, OutputStream os) {
    return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document.toOpenPdf(), os));
  }

  public void close() {
    writer.close();
  }
}
