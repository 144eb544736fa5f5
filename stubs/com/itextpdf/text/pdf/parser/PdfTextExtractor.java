/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.parser.PdfTextExtractor (iText may not be used:
 * licence): the text of one page (numbered from 1), extracted by OpenPDF's PdfTextExtractor.
 */
package com.itextpdf.text.pdf.parser;

import com.itextpdf.text.pdf.PdfReader;
import java.io.IOException;

public final class PdfTextExtractor {
  private PdfTextExtractor() {}

  public static String getTextFromPage(PdfReader reader, int pageNumber) throws IOException {
    return new com.lowagie.text.pdf.parser.PdfTextExtractor(reader.toOpenPdf()).getTextFromPage(pageNumber);
  }
}
