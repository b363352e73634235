/*
 * Sets up the client visuals at startup. It initializes RubyPresentation, registers a factory for
 * RubyParticles.SHARD particles, and adds a model hook that wraps the sword's baked inventory
 * model in RubyEmissiveModel.
 */
package com.example.infernalrubygreatsword.client;

import com.example.infernalrubygreatsword.InfernalRubyGreatsword;
import com.example.infernalrubygreatsword.RubyParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1091;

public final class InfernalRubyClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		RubyPresentation.initialize();
		// The factory reads RubyFxConfig.current.particles on every spawn, so a reloaded setting
		// applies at once. When the world's random value is above that setting it returns null and
		// no particle appears.
		ParticleFactoryRegistry.getInstance().register(RubyParticles.SHARD, sprites ->
				(type, world, x, y, z, vx, vy, vz) -> world.field_9229.method_43057() > RubyFxConfig.current.particles
						? null : new RubyShardParticle(world, x, y, z, vx, vy, vz, sprites));
		class_1091 sword = new class_1091(InfernalRubyGreatsword.id("infernal_ruby_greatsword"), "inventory");
		// Only the model whose id equals the sword's inventory id is wrapped, and null models pass
		// through unchanged.
		ModelLoadingPlugin.register(plugin -> plugin.modifyModelAfterBake()
				.register(ModelModifier.WRAP_PHASE, (model, context) -> model == null || !context.id().equals(sword)
						? model : new RubyEmissiveModel(model)));
	}
}
