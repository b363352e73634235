// Minecraft stand-in: TameableEntity.
package net.minecraft;

import java.util.UUID;

public class class_1321 extends class_1308 {
	private UUID owner;

	public class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }
	public UUID method_6139() { return owner; }
	public void method_6174(UUID owner) { this.owner = owner; }
}
