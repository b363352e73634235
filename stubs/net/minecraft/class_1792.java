// Minecraft stand-in: Item.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

public class class_1792 {
	/**
	 * Random each run, unlike Minecraft's fixed ids.
	 */
	protected static final UUID field_8006 = UUID.randomUUID(), field_8001 = UUID.randomUUID();
	private final class_1814 rarity;
	int maxDamage;

	public class_1792(class_1793 settings) { rarity = settings.rarity; maxDamage = settings.maxDamage; }

	public class_1814 method_7862(class_1799 stack) { return rarity; }
	public int method_7841() { return maxDamage; }

	/**
	 * An unregistered item throws here and slashes stay in the path; Minecraft gives an
	 * unregistered key and uses dots.
	 */
	public String method_7876() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.method_12836() + "." + id.method_12832();
	}

	public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }
	public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22431(user.method_5998(hand)); }
	public int method_7881(class_1799 stack) { return 0; }
	public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

	public static class class_1793 {
		class_1814 rarity = class_1814.field_8906;
		int maxDamage;

		public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
	}
}
