/*
 * Targets the AoCalculator of Fabric's Indigo renderer. @Pseudo lets the mixin be skipped without
 * failure when that class is absent, and remap is off because its names are not Minecraft's. Each
 * packed lightmap value returned by getLightmapCoordinates is replaced by RubyDynamicLight.apply
 * of that value and the block position.
 */
package com.example.infernalrubygreatsword.mixin.client;

import com.example.infernalrubygreatsword.client.RubyDynamicLight;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net/fabricmc/fabric/impl/client/indigo/renderer/aocalc/AoCalculator", remap = false)
public abstract class RubyIndigoLightingMixin {
	@Inject(
		method = "getLightmapCoordinates",
		at = @At("RETURN"),
		cancellable = true,
		remap = false
	)
	private static void infernal$light(class_1920 world, class_2680 state, class_2338 pos,
		CallbackInfoReturnable<Integer> cir) {
		cir.setReturnValue(RubyDynamicLight.apply(cir.getReturnValue(), pos));
	}
}
