/*
 * Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfWriter (iText may not be used: licence): the
 * output stream and settings a PdfDocument writes with; close closes the stream.
 */
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfWriter {
  final OutputStream os;
  final WriterProperties properties;

  public PdfWriter(OutputStream os, WriterProperties properties) {
    this.os = os;
    this.properties = properties;
  }

  public void close() throws IOException {
    os.close();
  }
}
