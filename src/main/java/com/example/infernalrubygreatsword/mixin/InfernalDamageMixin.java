/*
 * Wraps the living-entity damage method so that hits whose source resolves to a sword-wielding
 * player through InfernalCombat.swordAttacker are reshaped. Before the original runs, it records
 * the target's health and checks for an execution. It then passes the damage through
 * InfernalCombat.adjustedDamage. After a landed hit it reports the health actually lost, lets
 * rewardBoss act, and on an execution kill sends the EXECUTE visual event and sound.
 */
package com.example.infernalrubygreatsword.mixin;

import com.example.infernalrubygreatsword.InfernalCombat;
import com.example.infernalrubygreatsword.RubySounds;
import com.example.infernalrubygreatsword.RubyVisualEvents;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public abstract class InfernalDamageMixin {
	@WrapMethod(method = "method_5643")
	private boolean infernalRubyDamage(class_1282 source, float amount, Operation<Boolean> original) {
		class_1309 attacked = (class_1309)(Object)this;
		class_1657 attacker = InfernalCombat.swordAttacker(source);
		// When the world's field_9236 flag is set, when no sword attacker is found, or when the
		// entity would damage itself, the original method runs with the untouched amount.
		if (attacked.method_37908().field_9236 || attacker == null || attacked == attacker) {
			return original.call(source, amount);
		}
		float health = attacked.method_6032();
		// Non-boss mobs at or below 15% health count as an execution if this hit kills them
		boolean execution = amount > 0.0F && attacked instanceof class_1308 && !InfernalCombat.isBoss(attacked)
			&& health > 0.0F && health <= attacked.method_6063() * InfernalCombat.EXECUTE_THRESHOLD;
		class_1799 weapon = InfernalCombat.weaponFor(attacker);
		// The execution check above uses the raw amount, while the wrapped method receives the
		// adjusted damage.
		boolean hit = original.call(source, InfernalCombat.adjustedDamage(attacked, weapon, amount));
		if (hit) {
			// Passes health lost rather than the requested amount. For example, 20 health before
			// and 12 after reports 8, whatever armour or adjustment did.
			InfernalCombat.afterHit(attacked, attacker, health - attacked.method_6032());
			// Targets that already had no health before this hit never trigger rewardBoss.
			if (health > 0.0F) {
				InfernalCombat.rewardBoss(attacked, attacker, weapon);
			}
			// The execution flag was fixed before the hit, so it also needs health to reach zero
			// now, and a server level to send effects through.
			if (execution && attacked.method_6032() <= 0.0F && attacked.method_37908() instanceof class_3218 level) {
				RubyVisualEvents.send(level, attacker, attacked.method_5829().method_1005(), RubyVisualEvents.EXECUTE, 1.0F);
				level.method_8396(
					null,
					attacked.method_24515(),
					RubySounds.EXECUTE,
					class_3419.field_15248,
					0.8F,
					1.0F
				);
			}
		}
		return hit;
	}
}
