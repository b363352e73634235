/*
 * Wraps two item renderer methods. The entity-aware one stores the holding entity in
 * RubyBladeTrail.OWNER for the length of its call. The model-level one, which has no entity
 * parameter, draws the blade trail with the same pose stack before the original model render.
 */
package com.example.infernalrubygreatsword.mixin.client;

import com.example.infernalrubygreatsword.client.RubyBladeTrail;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_918.class)
public abstract class RubyItemRenderMixin {
	@WrapMethod(method = "method_23177(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;Lnet/minecraft/class_1937;III)V")
	private void infernal$owner(class_1309 entity, class_1799 stack, class_811 context, boolean leftHand,
		class_4587 poseStack, class_4597 bufferSource, class_1937 level, int lightCoords, int overlayCoords,
		int seed, Operation<Void> original) {
		// Remember the holder for the trail render, restoring any outer owner afterwards
		class_1309 previous = RubyBladeTrail.OWNER.get();
		RubyBladeTrail.OWNER.set(entity);
		// The finally block restores the outer owner even when rendering throws.
		try {
			original.call(entity, stack, context, leftHand, poseStack, bufferSource, level, lightCoords,
				overlayCoords, seed);
		} finally {
			// With no outer owner the entry is removed rather than left holding this entity after
			// the call.
			if (previous == null) {
				RubyBladeTrail.OWNER.remove();
			} else {
				RubyBladeTrail.OWNER.set(previous);
			}
		}
	}

	@WrapMethod(method = "method_23179(Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;IILnet/minecraft/class_1087;)V")
	private void infernal$trail(class_1799 stack, class_811 context, boolean leftHand, class_4587 poseStack,
		class_4597 bufferSource, int lightCoords, int overlayCoords, class_1087 model, Operation<Void> original) {
		// The trail is drawn first, under the same transforms the model is about to use.
		RubyBladeTrail.render(stack, context, leftHand, poseStack, bufferSource, model);
		original.call(stack, context, leftHand, poseStack, bufferSource, lightCoords, overlayCoords, model);
	}
}
