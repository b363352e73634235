/*
 * Mod entry point: initialization sets up items, sounds, particles and the fire-wave tick hooks in
 * that order, then logs; id builds identifiers in the mod's namespace, as the boss tag uses.
 */
package com.example.infernalrubygreatsword;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfernalRubyGreatsword implements ModInitializer {
    public static final String MOD_ID = "infernal_ruby_greatsword";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModItems.initialize();
        RubySounds.initialize();
        RubyParticles.initialize();
        InfernalFireWave.initialize();
        LOGGER.info("Infernal Ruby Greatsword initialized");
    }

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
