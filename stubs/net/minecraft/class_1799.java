// Minecraft stand-in: ItemStack.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count, damage;
	private class_2487 nbt;

	public class_1799(class_1792 item) { this(item, 1); }
	public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

	public class_1792 method_7909() { return item; }
	public boolean method_7960() { return item == null || count <= 0; }
	public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
	public boolean method_7985() { return nbt != null; }
	public class_2487 method_7969() { return nbt; }
	public class_2487 method_7948() { return nbt == null ? nbt = new class_2487() : nbt; }
	public boolean method_7958() { return nbt != null && nbt.method_10545("Enchantments"); }
	public int method_7919() { return damage; }
	public int method_7936() { return item.method_7841(); }

	public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
		// No Unbreaking roll and no client-side check happen here, unlike Minecraft.
		if (method_7936() <= 0 || entity instanceof class_1657 player && player.method_7337()) return;
		damage += amount;
		if (damage >= method_7936()) {
			breakCallback.accept(entity);
			count--;
			damage = 0;
		}
	}

	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return item.method_7836(world, user, hand); }
	public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { if (!method_7960()) item.method_7888(this, world, entity, slot, selected); }
	public int method_7935() { return item.method_7881(this); }
	public void method_7949(class_1937 world, class_1309 user, int remainingUseTicks) { item.method_7852(world, user, this, remainingUseTicks); }
	public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) { item.method_7840(this, world, user, remainingUseTicks); }
}
