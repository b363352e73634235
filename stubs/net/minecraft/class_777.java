// Minecraft stand-in: BakedQuad (no geometry).
package net.minecraft;

public record class_777(class_1058 method_35788, int method_3359) {}
