// Minecraft stand-in: EnderDragonEntity, damaged through its parts.
package net.minecraft;

public class class_1510 extends class_1308 {
	public final class_1508 field_7017 = new class_1508(this), field_7015 = new class_1508(this);

	public class_1510(class_1937 world) { super(class_1299.field_6116, world); }
	/**
	 * No phase or dying check, unlike Minecraft.
	 */
	public boolean method_6816(class_1508 part, class_1282 source, float amount) { return method_5643(source, part == field_7017 ? amount : amount / 4 + Math.min(amount, 1)); }
}
