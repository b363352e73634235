// Minecraft stand-in: DamageSource.
package net.minecraft;

public class class_1282 {
	private final class_5321<?> type;
	private final class_1297 source, attacker;

	public class_1282(class_5321<?> type, class_1297 source, class_1297 attacker) { this.type = type; this.source = source; this.attacker = attacker; }
	public boolean method_49708(class_5321<?> type) { return this.type.equals(type); }
	public class_1297 method_5526() { return source; }
	public class_1297 method_5529() { return attacker; }
}
