// Minecraft stand-in: Formatting.
package net.minecraft;

public enum class_124 { field_1061, field_1079, field_1065, field_1076, field_1075 }
