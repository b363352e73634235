// Fabric Loader stand-in: a Knot-like launcher; boots Mixin, loads game and mod classes transformed, runs the entrypoints.
package net.fabricmc.loader.impl.launch;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
	static ClassLoader loader;

	public static void main(String[] args) throws Exception {
		ClassLoader l = boot();
		if (args.length > 0) Class.forName(args[0], true, l).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}

	public static synchronized ClassLoader boot() {
		if (loader != null) return loader;
		// Reads a single fabric.mod.json from the class path, whereas Fabric Loader discovers
		// every mod.
		try (Reader r = new InputStreamReader(KnotMixinService.APP.getResourceAsStream("fabric.mod.json"), "UTF-8")) {
			JsonObject mod = new JsonParser().parse(r).getAsJsonObject();
			MixinBootstrap.init();
			for (String c : strings(mod.get("mixins"), "config")) Mixins.addConfiguration(c);
			IMixinTransformer transformer = KnotMixinService.factory.createTransformer();
			MixinExtrasBootstrap.init();
			Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
			go.setAccessible(true);
			go.invoke(null, Phase.INIT);
			go.invoke(null, Phase.DEFAULT);
			Thread.currentThread().setContextClassLoader(loader = new Loader(transformer));
			JsonObject ep = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
			// Each entrypoint must be a class name built through its no-argument constructor, and
			// only main then client run; Fabric also accepts fields, methods and language
			// adapters.
			for (String c : strings(ep.get("main"), "value")) ((ModInitializer) create(c)).onInitialize();
			for (String c : strings(ep.get("client"), "value")) ((ClientModInitializer) create(c)).onInitializeClient();
			return loader;
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Launch failed", e);
		}
	}

	static Object create(String name) throws ReflectiveOperationException {
		return Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
	}

	static List<String> strings(JsonElement array, String key) {
		List<String> out = new ArrayList<>();
		if (array != null) for (JsonElement e : array.getAsJsonArray()) out.add((e.isJsonObject() ? e.getAsJsonObject().get(key) : e).getAsString());
		return out;
	}

	static final class Loader extends ClassLoader {
		final IMixinTransformer transformer;

		Loader(IMixinTransformer transformer) {
			super("knot", KnotMixinService.APP);
			this.transformer = transformer;
		}

		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			// Only classes under these three prefixes are defined here and passed through Mixin;
			// every other class is left to the parent loader.
			if (!name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.") && !name.startsWith("com.example.")) return super.loadClass(name, resolve);
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				if (c == null) {
					try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
						if (in == null) throw new ClassNotFoundException(name);
						byte[] b = transformer.transformClassBytes(name, name, in.readAllBytes());
						c = defineClass(name, b, 0, b.length);
					} catch (IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
				if (resolve) resolveClass(c);
				return c;
			}
		}
	}
}
