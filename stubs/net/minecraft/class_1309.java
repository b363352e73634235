// Minecraft stand-in: LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	public final Map<class_1320, Double> baseAttributes = new HashMap<>();
	public boolean fallFlying;
	public class_1306 mainArm = class_1306.field_6183;
	private final Map<class_1291, class_1293> effects = new HashMap<>();
	private float health, absorption;
	private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037, activeItem = class_1799.field_8037;
	private int useTimeLeft, swingTicks;
	public boolean field_6252;
	public float field_6251;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
		baseAttributes.put(class_5134.field_23716, (double) type.maxHealth);
		health = type.maxHealth;
	}

	/**
	 * Adds only the main hand's modifiers of one operation to the base, whereas Minecraft also
	 * applies armor, effects and the multiplying operations.
	 */
	public double method_26825(class_1320 attribute) {
		double value = baseAttributes.getOrDefault(attribute, attribute.method_6194());
		if (!mainHand.method_7960()) {
			for (class_1322 modifier : mainHand.method_7909().method_7844(class_1304.field_6173).get(attribute)) {
				if (modifier.method_6182() == class_1322.class_1323.field_6328) value += modifier.method_6186();
			}
		}
		return value;
	}

	public float method_6063() { return (float) method_26825(class_5134.field_23716); }
	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
	public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
	public float method_6067() { return absorption; }
	public void method_6073(float absorption) { this.absorption = Math.max(0, absorption); }
	public int method_6096() { return (int) method_26825(class_5134.field_23724); }
	@Override public boolean method_5805() { return super.method_5805() && health > 0; }

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (method_37908().field_9236 || !method_5805()) return false;
		float absorbed = Math.min(absorption, amount);
		absorption -= absorbed;
		method_6033(health - amount + absorbed);
		return true;
	}

	public void method_6005(double strength, double x, double z) {
		strength *= 1 - method_26825(class_5134.field_23718);
		if (strength <= 0) return;
		class_243 velocity = method_18798(), push = new class_243(x, 0, z).method_1029().method_1021(strength);
		method_18799(new class_243(velocity.field_1352 / 2 - push.field_1352, Math.min(.4, velocity.field_1351 / 2 + strength), velocity.field_1350 / 2 - push.field_1350));
	}

	/**
	 * Replaces any effect of the same type outright, where Minecraft keeps the stronger or longer
	 * one.
	 */
	public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
	public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
	public boolean method_6057(class_1297 other) {
		return other.method_37908() == method_37908() && method_37908().method_17742(new class_3959(method_33571(), other.method_33571(),
				class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
	}

	public class_1799 method_6047() { return mainHand; }
	public class_1799 method_6079() { return offHand; }
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
	public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack; }
	public class_1306 method_6068() { return mainArm; }
	public boolean method_6128() { return fallFlying; }
	public void method_20236(class_1268 hand) {}

	public void method_6019(class_1268 hand) {
		if (method_6115() || method_5998(hand).method_7960()) return;
		activeItem = method_5998(hand);
		useTimeLeft = activeItem.method_7935();
	}

	public boolean method_6115() { return !activeItem.method_7960(); }
	public class_1799 method_6030() { return activeItem; }
	public int method_6048() { return method_6115() ? activeItem.method_7935() - useTimeLeft : 0; }

	public void method_6075() {
		if (method_6115()) activeItem.method_7930(method_37908(), this, useTimeLeft);
		activeItem = class_1799.field_8037;
	}

	public void method_6104(class_1268 hand) { swingTicks = 0; field_6252 = true; }

	@Override
	public void method_5773() {
		super.method_5773();
		effects.values().removeIf(effect -> --effect.duration <= 0);
		if (method_6115()) {
			activeItem.method_7949(method_37908(), this, useTimeLeft);
			// Running out of use time only clears the item here, whereas Minecraft finishes using
			// it, as when food is eaten.
			if (--useTimeLeft <= 0) activeItem = class_1799.field_8037;
		}
		if (field_6252 && ++swingTicks >= 6) field_6252 = false;
		field_6251 = field_6252 ? swingTicks / 6f : 0;
	}
}
