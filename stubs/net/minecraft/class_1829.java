// Minecraft stand-in: SwordItem.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1829 extends class_1792 {
	private final class_1832 material;
	private final Multimap<class_1320, class_1322> modifiers;

	public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1793 settings) {
		super(settings);
		if (maxDamage == 0) maxDamage = material.method_8025();
		this.material = material;
		modifiers = ImmutableMultimap.of(
				class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", attackDamage + material.method_8028(), class_1322.class_1323.field_6328),
				class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
	}

	public boolean method_7878(class_1799 stack, class_1799 ingredient) { return material.method_8023().test(ingredient); }
	@Override public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot); }
}
