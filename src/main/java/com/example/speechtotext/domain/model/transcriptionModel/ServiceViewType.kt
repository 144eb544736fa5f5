/*
 * Two service kinds, each carrying a fixed integer code, 1 or 2.
 */
package com.example.speechtotext.domain.model.transcriptionModel

enum class ServiceViewType(val type: Int) {
    STANDARD(1),
    SPEAKER(2),
}
