// Minecraft stand-in: PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	/** Messages shown, "[action bar] " before overlay ones. */
	public boolean creative, spectator;
	public final List<String> messages = new ArrayList<>();
	private final class_1796 cooldowns = createCooldownManager();

	public class_1657(class_1937 world) { super(class_1299.field_6097, world); }

	protected class_1796 createCooldownManager() { return new class_1796(); }
	public class_1796 method_7357() { return cooldowns; }
	public void method_7353(class_2561 message, boolean overlay) { messages.add((overlay ? "[action bar] " : "") + message.getString()); }
	public boolean method_7337() { return creative; }
	@Override public boolean method_7325() { return spectator; }
	public boolean method_7256(class_1657 other) { return !method_5722(other); }
	public void method_7350() {}

	@Override
	public void method_5773() {
		super.method_5773();
		cooldowns.method_7903();
		// Only held stacks tick, the main hand always as slot 0, whereas Minecraft ticks every
		// inventory slot.
		method_6047().method_7917(method_37908(), this, 0, true);
		method_6079().method_7917(method_37908(), this, 40, false);
	}
}
