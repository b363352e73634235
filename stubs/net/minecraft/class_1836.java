// Minecraft stand-in: TooltipContext.
package net.minecraft;

public enum class_1836 { field_41070, field_41071 }
