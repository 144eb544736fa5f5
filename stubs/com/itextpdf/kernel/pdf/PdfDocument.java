/*
 * Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfDocument (iText may not be used: licence): an
 * OpenPDF document (A4) bound to the PdfWriter's stream, opened on first use with the version and
 * tagging asked for.
 */
package com.itextpdf.kernel.pdf;

public class PdfDocument {
  private final PdfWriter writer;
  private boolean tagged;
  private com.lowagie.text.Document document;

  public PdfDocument(PdfWriter writer) {
    this.writer = writer;
  }

  public PdfDocument setTagged() {
    tagged = true;
    return this;
  }

  /** The opened OpenPDF document, for com.itextpdf.layout.Document. */
  public com.lowagie.text.Document openPdf() {
    if (document == null) {
      document = new com.lowagie.text.Document(com.lowagie.text.PageSize.A4);
      com.lowagie.text.pdf.PdfWriter w = com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.os);
      if (writer.properties != null && writer.properties.version != null) writer.properties.version.applyTo(w);
      if (tagged) w.setTagged();
      document.open();
    }
    return document;
  }

  public void close() {
    openPdf().close();
  }
}
