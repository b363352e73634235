/*
 * Wraps first-person held-item rendering, meaning contexts field_4321 and field_4322. For the
 * Infernal Ruby Greatsword it shifts and rotates the pose stack before the original draws the
 * item. Charge uses the same eased use-time ratio as the arm model, and without charge the strike
 * progress adds a swing with the same 35/65 split. Every other item or context passes through
 * untouched.
 */
package com.example.infernalrubygreatsword.mixin.client;

import com.example.infernalrubygreatsword.InfernalCombat;
import com.example.infernalrubygreatsword.ModItems;
import com.example.infernalrubygreatsword.client.RubyPresentation;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_759.class)
public abstract class HeldGreatswordMixin {
	@WrapMethod(method = "method_3233")
	private void infernal$pose(class_1309 entity, class_1799 stack, class_811 context, boolean leftHand,
		class_4587 poseStack, class_4597 bufferSource, int lightCoords, Operation<Void> original) {
		boolean firstPerson = context == class_811.field_4321 || context == class_811.field_4322;
		if (!firstPerson || !stack.method_31574(ModItems.INFERNAL_RUBY_GREATSWORD)) {
			original.call(entity, stack, context, leftHand, poseStack, bufferSource, lightCoords);
			return;
		}

		// The comparison is by reference, so only the exact stack being used counts as charging.
		float charge = entity.method_6115() && entity.method_6030() == stack
			? Math.min(1.0F, entity.method_6048() / (float) InfernalCombat.FULL_CHARGE_TICKS) : 0.0F;
		charge = charge * charge * (3.0F - 2.0F * charge);
		float side = leftHand ? -1.0F : 1.0F;
		// Each push is matched by the pop in the finally block, so these transforms cannot leak
		// into later rendering even if the original throws.
		poseStack.method_22903();
		try {
			// The offset moves from side*-0.08, -0.16, -0.12 at rest to side*0.02, 0.12, 0 at full
			// charge.
			poseStack.method_22904(
				side * (-0.08 + 0.10 * charge),
				-0.16 + 0.28 * charge,
				-0.12 + 0.12 * charge
			);
			// The tilt goes from -12 degrees at rest to -60 degrees at full charge.
			poseStack.method_22907(class_7833.field_40714.rotationDegrees(-12.0F - 48.0F * charge));
			poseStack.method_22907(class_7833.field_40718.rotationDegrees(side * (-8.0F + 30.0F * charge)));
			float stroke = RubyPresentation.strikeProgress(entity);
			if (stroke >= 0.0F && charge == 0.0F) {
				float out = stroke < .35F ? stroke / .35F : 1.0F;
				// For example, stroke 0.7 gives out 1 and recovery of about 0.46, halving the
				// swing angles and offsets.
				float recovery = stroke < .35F ? 1.0F : (1.0F - stroke) / .65F;
				poseStack.method_22907(class_7833.field_40716.rotationDegrees(side * (35.0F - 110.0F * out) * recovery));
				poseStack.method_22907(class_7833.field_40718.rotationDegrees(side * (25.0F - 65.0F * out) * recovery));
				poseStack.method_46416(0.0F, -0.13F * out * recovery, -0.12F * recovery);
			}
			original.call(entity, stack, context, leftHand, poseStack, bufferSource, lightCoords);
		} finally {
			poseStack.method_22909();
		}
	}
}
