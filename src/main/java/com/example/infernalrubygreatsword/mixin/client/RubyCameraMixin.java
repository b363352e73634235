/*
 * At the end of camera setup in first person, it re-applies the camera rotation, keeping
 * field_18718 as yaw and subtracting RubyPresentation.recoil() from field_18717 as pitch.
 */
package com.example.infernalrubygreatsword.mixin.client;

import com.example.infernalrubygreatsword.client.RubyPresentation;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class RubyCameraMixin {
	@Shadow
	private float field_18717;

	@Shadow
	private float field_18718;

	@Shadow
	protected abstract void method_19325(float yaw, float pitch);

	@Inject(
		method = "method_19321",
		at = @At("TAIL")
	)
	private void infernal$recoil(class_1922 level, class_1297 focusedEntity, boolean thirdPerson,
		boolean inverseView, float partialTick, CallbackInfo ci) {
		// Third-person views keep the unmodified rotation.
		if (!thirdPerson) {
			method_19325(field_18718, field_18717 - RubyPresentation.recoil());
		}
	}
}
