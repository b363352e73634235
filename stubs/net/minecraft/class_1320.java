// Minecraft stand-in: EntityAttribute.
package net.minecraft;

public record class_1320(String method_26830, double method_6194) {}
