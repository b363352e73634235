// Minecraft stand-in: EntityAttributes.
package net.minecraft;

public final class class_5134 {
	public static final class_1320 field_23716 = new class_1320("attribute.name.generic.max_health", 20),
			field_23718 = new class_1320("attribute.name.generic.knockback_resistance", 0),
			field_23721 = new class_1320("attribute.name.generic.attack_damage", 2),
			field_23723 = new class_1320("attribute.name.generic.attack_speed", 4),
			field_23724 = new class_1320("attribute.name.generic.armor", 0);
}
