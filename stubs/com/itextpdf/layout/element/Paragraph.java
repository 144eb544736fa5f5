/*
 * Stand-in for iText 7's com.itextpdf.layout.element.Paragraph (iText may not be used: licence):
 * a text with its alignment, font size, font and background colours and margin, laid out by
 * com.itextpdf.layout.Document.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.layout.property.TextAlignment;

public class Paragraph {
  public final String text;
  public TextAlignment textAlignment = TextAlignment.LEFT;
  public float fontSize = 12f;
  public Color fontColor;
  public Color backgroundColor;
  public float margin;

  public Paragraph(String text) {
    this.text = text;
  }

  public Paragraph setTextAlignment(TextAlignment alignment) {
    textAlignment = alignment;
    return this;
  }

  public Paragraph setFontSize(float size) {
    fontSize = size;
    return this;
  }

  public Paragraph setFontColor(Color color) {
    fontColor = color;
    return this;
  }

  public Paragraph setBackgroundColor(Color color) {
    backgroundColor = color;
    return this;
  }

  public Paragraph setMargin(float margin) {
    this.margin = margin;
    return this;
  }
}
