/*
 * Stand-in for iText 7's com.itextpdf.layout.font.FontSet (iText may not be used: licence): the
 * fonts (TrueType/OpenType bytes) a FontProvider may choose from, in the order added, loaded as
 * embedded Identity-H OpenPDF fonts; addFont answers false for bytes that are no font.
 */
package com.itextpdf.layout.font;

import com.lowagie.text.pdf.BaseFont;
import java.util.ArrayList;
import java.util.List;

public class FontSet {
  final List<BaseFont> fonts = new ArrayList<>();

  public boolean addFont(byte[] fontData) {
    try {
      fonts.add(BaseFont.createFont("font" + fonts.size() + ".ttf", BaseFont.IDENTITY_H,
          BaseFont.EMBEDDED, false, fontData, null));
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
