package com.peldelin.utils

/**
 * Represents a game variable found in the scene files
 */
data class GameVariable(
    val name: String,
    val defaultValue: String,
    val type: VariableType
) {
    enum class VariableType {
        BOOLEAN,    // false, true
        NUMERIC,    // 0, 1, 2, etc.
        STRING      // quoted strings like "example"
    }
}
