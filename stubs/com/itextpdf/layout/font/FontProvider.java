/*
 * Stand-in for iText 7's com.itextpdf.layout.font.FontProvider (iText may not be used: licence):
 * picks, per run of characters, the first font of the set that has their glyphs (fonts of the
 * preferred families first), through OpenPDF's FontSelector.
 */
package com.itextpdf.layout.font;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.FontSelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontProvider {
  private final FontSet fontSet;

  public FontProvider(FontSet fontSet) {
    this.fontSet = fontSet;
  }

  /** The text as a phrase of runs, each in a font that has its glyphs. */
  public Phrase process(String text, String[] families, float size, java.awt.Color color) {
    List<BaseFont> ordered = new ArrayList<>();
    List<String> wanted = families == null ? List.of() : Arrays.asList(families);
    for (BaseFont f : fontSet.fonts) if (isFamily(f, wanted)) ordered.add(f);
    for (BaseFont f : fontSet.fonts) if (!ordered.contains(f)) ordered.add(f);
    FontSelector selector = new FontSelector();
    for (BaseFont f : ordered) selector.addFont(new Font(f, size, Font.NORMAL, color));
    // With no fonts this falls back to Helvetica, where iText fails for want of a font.
    if (ordered.isEmpty()) selector.addFont(new Font(Font.HELVETICA, size, Font.NORMAL, color));
    return selector.process(text);
  }

  private static boolean isFamily(BaseFont font, List<String> families) {
    for (String[] name : font.getFamilyFontName()) {
      if (families.contains(name[3])) return true;
    }
    return false;
  }
}
