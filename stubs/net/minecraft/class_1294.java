// Minecraft stand-in: StatusEffects.
package net.minecraft;

public final class class_1294 {
	public static final class_1291 field_5918 = new class_1291("effect.minecraft.fire_resistance"), field_5910 = new class_1291("effect.minecraft.strength");
}
