// Minecraft stand-in: World, with solid blocks for raycasts and loaded chunks around 0,0.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1920 {
	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43047();
	public final List<class_1297> entities = new ArrayList<>();
	public final Set<class_2338> solidBlocks = new HashSet<>();
	public final List<class_3414> sounds = new ArrayList<>();
	public int loadedChunkRadius = 8;
	private final class_8109 damageSources = new class_8109();

	protected class_1937(boolean client) { field_9236 = client; }

	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	public class_1297 method_8469(int id) { return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null); }
	public class_8109 method_48963() { return damageSources; }
	/**
	 * Always null here, whereas Minecraft's server worlds return their server.
	 */
	public MinecraftServer method_8503() { return null; }
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {}
	public boolean method_22340(class_2338 pos) { return Math.max(Math.abs(pos.method_10263() >> 4), Math.abs(pos.method_10260() >> 4)) <= loadedChunkRadius; }

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(e -> type.isInstance(e) && e.method_5829().method_994(box)).map(type::cast).filter(predicate).toList();
	}

	/** Marches along the ray in steps of 1/8 block and stops at the first solid block. */
	public class_239 method_17742(class_3959 context) {
		class_243 start = context.method_17750(), ray = context.method_17747().method_1020(start);
		int steps = Math.max(1, (int) Math.ceil(ray.method_1033() * 8));
		for (int i = 0; i <= steps; i++) {
			class_243 point = start.method_1019(ray.method_1021(i / (double) steps));
			// Eighth-block sampling can step past a corner that the ray only clips, which
			// Minecraft's exact block-by-block traversal would hit.
			if (solidBlocks.contains(class_2338.method_49638(point))) return new class_239(point, class_239.class_240.field_1332);
		}
		return new class_239(context.method_17747(), class_239.class_240.field_1333);
	}

	protected void tickEntities() {
		for (class_1297 entity : List.copyOf(entities)) if (!entity.method_31481()) entity.method_5773();
		entities.removeIf(class_1297::method_31481);
	}
}
