/*
 * Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfVersion (iText may not be used: licence): the
 * PDF version asked for. OpenPDF writes headers up to 1.7, so 2.0 is written as the catalog's
 * /Version entry (which readers take over the header).
 */
package com.itextpdf.kernel.pdf;

public final class PdfVersion {
  public static final PdfVersion PDF_2_0 = new PdfVersion("2.0");

  private final String version;

  private PdfVersion(String version) {
    this.version = version;
  }

  void applyTo(com.lowagie.text.pdf.PdfWriter writer) {
    writer.setPdfVersion(com.lowagie.text.pdf.PdfWriter.VERSION_1_7);
    writer.setPdfVersion(new com.lowagie.text.pdf.PdfName(version));
  }
}
