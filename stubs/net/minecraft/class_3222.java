// Minecraft stand-in: ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3222(class_3218 world) { super(world); }

	/** The client playing this player, or null. */
	public class_310 client() {
		class_310 client = class_310.method_1551();
		return client != null && client.field_1724 != null && client.field_1724.method_5628() == method_5628() ? client : null;
	}

	@Override
	protected class_1796 createCooldownManager() {
		return new class_1796() {
			// Mirrors the cooldown straight to the client player, not by packet.
			@Override protected void method_7901(class_1792 item, int duration) { if (client() != null) client().field_1724.method_7357().method_7906(item, duration); }
		};
	}
}
