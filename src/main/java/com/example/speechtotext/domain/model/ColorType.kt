/*
 * Enumerates three color roles, each carrying a fixed string value.
 */
package com.example.speechtotext.domain.model

enum class ColorType(val value: String) {
    FONT_COLOR("fontColor"),
    BG_COLOR("bgColor"),
    LINE_COLOR("lineColor");
}
