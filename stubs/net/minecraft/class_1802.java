// Minecraft stand-in: Items.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_22020 = class_2378.method_10230(class_7923.field_41178, new class_2960("netherite_ingot"), new class_1792(new class_1792.class_1793()));
}
