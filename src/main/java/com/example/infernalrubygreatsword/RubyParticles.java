/*
 * Registers one simple particle type under ruby_shard; the empty initialize exists so callers can
 * force class loading, and with it registration.
 */
package com.example.infernalrubygreatsword;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

public final class RubyParticles {
    public static final class_2400 SHARD = class_2378.method_10230(
            class_7923.field_41180,
            InfernalRubyGreatsword.id("ruby_shard"),
            FabricParticleTypes.simple());

    public static void initialize() {
    }
}
