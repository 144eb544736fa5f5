/*
 * Stand-in for iText 7's com.itextpdf.kernel.pdf.WriterProperties (iText may not be used:
 * licence): the writer's settings (only the PDF version).
 */
package com.itextpdf.kernel.pdf;

public class WriterProperties {
  PdfVersion version;

  public WriterProperties setPdfVersion(PdfVersion version) {
    this.version = version;
    return this;
  }
}
