/*
 * Holds dictionary API base addresses; baseurl adds the English path segment.
 */
package com.example.speechtotext.core.dictionaryConstants

object constant {
    const val baseurl = "https://api.dictionaryapi.dev/api/v2/entries/en/"
    const val url = "https://api.dictionaryapi.dev/api/v2/entries/"
}
