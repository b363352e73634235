// Minecraft stand-in: WitherEntity.
package net.minecraft;

public class class_1528 extends class_1308 {
	public class_1528(class_1937 world) { super(class_1299.field_6119, world); }
}
