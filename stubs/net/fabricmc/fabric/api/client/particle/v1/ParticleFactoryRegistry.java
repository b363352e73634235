// Fabric API replacement: ParticleFactoryRegistry.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_702;
import net.minecraft.class_707;
import net.minecraft.class_7764;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
	private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

	public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

	public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
		class_2960 id = class_7923.field_41180.method_10221(type);
		// Reads the particle JSON and makes the sprites during registration, whereas Fabric waits
		// for resource loading and takes sprites from the particle atlas.
		var stream = getClass().getResourceAsStream("/assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json");
		List<class_1058> sprites = new ArrayList<>();
		for (JsonElement texture : new JsonParser().parse(new InputStreamReader(stream)).getAsJsonObject().getAsJsonArray("textures")) {
			sprites.add(new class_1058(new class_7764(new class_2960(texture.getAsString()))));
		}
		class_702.FACTORIES.put(type, factory.create(random -> sprites.get(random.method_43048(sprites.size()))));
	}

	public interface PendingParticleFactory<T extends class_2394> {
		class_707<T> create(class_4002 provider);
	}
}
