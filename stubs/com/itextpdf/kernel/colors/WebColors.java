/*
 * Stand-in for iText 7's com.itextpdf.kernel.colors.WebColors (iText may not be used: licence): a
 * CSS colour (one of the 16 basic names, #rgb or #rrggbb) as an RGB Color; anything else is black,
 * as in iText.
 */
package com.itextpdf.kernel.colors;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WebColors {
  private static final Map<String, Integer> NAMES = new HashMap<>();

  static {
    // Other CSS names such as orange come out black here, though iText knows them.
    String[] names = {"black", "silver", "gray", "white", "maroon", "red", "purple", "fuchsia",
        "green", "lime", "olive", "yellow", "navy", "blue", "teal", "aqua"};
    int[] rgb = {0x000000, 0xc0c0c0, 0x808080, 0xffffff, 0x800000, 0xff0000, 0x800080, 0xff00ff,
        0x008000, 0x00ff00, 0x808000, 0xffff00, 0x000080, 0x0000ff, 0x008080, 0x00ffff};
    for (int i = 0; i < names.length; i++) NAMES.put(names[i], rgb[i]);
  }

  private WebColors() {}

  public static Color getRGBColor(String name) {
    String n = name.trim().toLowerCase(Locale.ROOT);
    Integer rgb = NAMES.get(n);
    if (rgb == null && n.matches("#[0-9a-f]{6}")) {
      rgb = Integer.parseInt(n.substring(1), 16);
    } else if (rgb == null && n.matches("#[0-9a-f]{3}")) {
      rgb = Integer.parseInt("" + n.charAt(1) + n.charAt(1) + n.charAt(2) + n.charAt(2) + n.charAt(3) + n.charAt(3), 16);
    }
    return new Color(new java.awt.Color(rgb == null ? 0 : rgb));
  }
}
