/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfReader (iText may not be used: licence): reads a
 * PDF file with OpenPDF's PdfReader.
 */
package com.itextpdf.text.pdf;

import java.io.IOException;

public class PdfReader {
  final com.lowagie.text.pdf.PdfReader reader;

  public PdfReader(String filename) throws IOException {
    reader = new com.lowagie.text.pdf.PdfReader(filename);
  }

  public int getNumberOfPages() {
    return reader.getNumberOfPages();
  }

  public void close() {
    reader.close();
  }

  /** The OpenPDF reader, for the parser package. */
  public com.lowagie.text.pdf.PdfReader toOpenPdf() {
    return reader;
  }
}
