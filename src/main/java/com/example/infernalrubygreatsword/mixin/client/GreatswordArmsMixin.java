/*
 * Runs at the end of the humanoid model's pose setup and re-poses the arms of a player holding the
 * Infernal Ruby Greatsword in the main hand. It skips players for whom method_6128, method_5681 or
 * method_5765 is true. Charge, taken from use time over FULL_CHARGE_TICKS and eased with
 * smoothstep, raises the weapon arm, and an empty off hand lifts the other arm into a guard. With
 * no charge, RubyPresentation.strikeProgress drives a swing that reaches full extension at 35% of
 * the stroke and fades back over the rest.
 */
package com.example.infernalrubygreatsword.mixin.client;

import com.example.infernalrubygreatsword.InfernalCombat;
import com.example.infernalrubygreatsword.ModItems;
import com.example.infernalrubygreatsword.client.RubyPresentation;

import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class GreatswordArmsMixin {
	@Shadow
	public class_630 field_3401;

	@Shadow
	public class_630 field_27433;

	@Inject(
		method = "method_17087(Lnet/minecraft/class_1309;FFFFF)V",
		at = @At("TAIL")
	)
	private void infernal$stance(class_1309 entity, float limbSwing, float limbSwingAmount, float ageInTicks,
		float netHeadYaw, float headPitch, CallbackInfo ci) {
		if (!(entity instanceof class_1657 player)
			|| !player.method_6047().method_31574(ModItems.INFERNAL_RUBY_GREATSWORD)
			|| player.method_6128() || player.method_5681() || player.method_5765()) {
			return;
		}
		// The main arm picks which model part carries the blade, and side mirrors every yaw and
		// roll target for left-handed players.
		boolean right = player.method_6068() == class_1306.field_6183;
		class_630 weapon = right ? this.field_3401 : this.field_27433;
		class_630 guard = right ? this.field_27433 : this.field_3401;
		float side = right ? 1.0F : -1.0F;
		// Charge counts only while the item in use is the main-hand stack. Half of
		// FULL_CHARGE_TICKS gives 0.5, and longer use is capped at 1.
		float charge = player.method_6115() && player.method_6030() == player.method_6047()
			? Math.min(1.0F, player.method_6048() / (float) InfernalCombat.FULL_CHARGE_TICKS) : 0.0F;
		// Smoothstep easing of the charge
		charge = charge * charge * (3.0F - 2.0F * charge);
		// While charging, the pose fully overrides the model. At rest it blends 55% of the way,
		// scaled down as field_6251 rises, so at 0 the blend is 0.55.
		float authority = charge > 0.0F ? 1.0F : 0.55F * (1.0F - player.field_6251);
		// Each line moves the current value by authority times the gap to its target. This target
		// runs from -0.25 at rest to -2.35 at full charge.
		weapon.field_3654 += (-0.25F - 2.1F * charge - weapon.field_3654) * authority;
		weapon.field_3675 += (side * (-0.1F + 0.28F * charge) - weapon.field_3675) * authority;
		weapon.field_3674 += (side * (0.10F + 0.12F * charge) - weapon.field_3674) * authority;
		// The guard arm blends by charge itself, and only when the off hand is empty.
		if (charge > 0.0F && player.method_6079().method_7960()) {
			guard.field_3654 += (-2.2F - guard.field_3654) * charge;
			guard.field_3675 += (side - guard.field_3675) * charge;
			guard.field_3674 += (-side * 0.25F - guard.field_3674) * charge;
		}
		float stroke = RubyPresentation.strikeProgress(player);
		// A negative stroke means no strike is in progress, and any charge suppresses the swing.
		if (stroke >= 0.0F && charge == 0.0F) {
			// For example, stroke 0.175 gives out 0.5 and blend 1, while stroke 0.675 gives out 1
			// and blend 0.5. At stroke 1 the blend is 0.
			float out = Math.min(1.0F, stroke / .35F);
			float blend = stroke < .35F ? 1.0F : (1.0F - stroke) / .65F;
			weapon.field_3654 += (-2.3F + out * 2.6F - weapon.field_3654) * blend;
			weapon.field_3675 += (side * (0.45F - out * 1.10F) - weapon.field_3675) * blend;
			// Roll is added on top instead of being blended toward a target.
			weapon.field_3674 += side * 0.30F * blend;
			if (player.method_6079().method_7960()) {
				// Follows the weapon arm's field_3654 after it was updated above, so both arms
				// swing together.
				guard.field_3654 += (weapon.field_3654 - guard.field_3654) * blend;
				guard.field_3675 += (side * .9F - guard.field_3675) * blend;
			}
		}
	}
}
