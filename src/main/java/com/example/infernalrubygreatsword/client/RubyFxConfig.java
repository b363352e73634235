/*
 * Holds the visual settings, read from infernal-ruby-effects.json in Fabric's config folder.
 * current is the live instance that the effect classes read on each use, so replacing it in load
 * changes behaviour at once.
 */
package com.example.infernalrubygreatsword.client;

import com.example.infernalrubygreatsword.InfernalRubyGreatsword;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Small client-only JSON file with visual effect settings. */
public final class RubyFxConfig {
	public float recoil = .35f;
	public float particles = 1f;
	public boolean dynamicLighting = true, trails = true;

	public static RubyFxConfig current = new RubyFxConfig();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("infernal-ruby-effects.json");

	public static void load() {
		try {
			if (Files.exists(FILE)) {
				RubyFxConfig loaded = new GsonBuilder().create().fromJson(Files.readString(FILE), RubyFxConfig.class);
				// A null parse result keeps the existing instance.
				if (loaded != null) current = loaded;
			}
			// Floats are clamped to 0..1, and non-finite values reset to their defaults: recoil 2
			// becomes 1, and NaN becomes .35. The boolean fields are not checked.
			current.recoil = Float.isFinite(current.recoil) ? Math.max(0, Math.min(1, current.recoil)) : .35f;
			current.particles = Float.isFinite(current.particles) ? Math.max(0, Math.min(1, current.particles)) : 1f;
			// Writing back puts any fields missing from the file and any clamped values into it.
			save();
		} catch (Exception exception) {
			// A read or parse failure leaves current as it was.
			InfernalRubyGreatsword.LOGGER.warn("Could not load ruby visual settings", exception);
		}
	}

	public static void save() {
		try {
			Files.createDirectories(FILE.getParent());
			// The whole file is overwritten with pretty-printed JSON of current.
			Files.writeString(FILE, new GsonBuilder().setPrettyPrinting().create().toJson(current));
		} catch (Exception exception) {
			InfernalRubyGreatsword.LOGGER.warn("Could not save ruby visual settings", exception);
		}
	}
}
