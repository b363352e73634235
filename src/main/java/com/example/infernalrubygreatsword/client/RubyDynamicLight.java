/*
 * Raises block light near players who hold the greatsword, with at most eight light points. tick
 * rebuilds the list on every tenth call. When the list changes, it publishes an immutable copy and
 * queues chunk rebuilds around the old and new points. apply reads the latest list. The volatile
 * field lets another thread see either the whole old list or the whole new one.
 */
package com.example.infernalrubygreatsword.client;

import com.example.infernalrubygreatsword.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;

/** Extra block light around players holding the sword; the chunks near each lamp are remeshed when lamps change. */
public final class RubyDynamicLight {
	private record Lamp(class_243 point, int level) {}
	private static volatile List<Lamp> lamps = List.of();
	private static Object lastWorld;
	private static int ticks;

	public static void tick(class_310 client) {
		// When the world object changes, lamps from the old world are discarded at once.
		if (client.field_1687 != lastWorld) {
			lamps = List.of();
			lastWorld = client.field_1687;
		}
		if (++ticks % 10 != 0) return;
		ArrayList<Lamp> next = new ArrayList<>();
		if (RubyFxConfig.current.dynamicLighting) for (class_742 player : client.field_1687.method_18456()) {
			if (next.size() >= 8) break;
			if (player.method_6047().method_31574(ModItems.INFERNAL_RUBY_GREATSWORD) && player.method_5858(client.field_1724) < 1024)
				next.add(new Lamp(class_243.method_24953(class_2338.method_49638(player.method_19538().method_1031(0, 1, 0))), player.method_6115() ? 13 : 10));
		}
		List<Lamp> old = lamps;
		// Lamp is a record, so equal points and levels count as no change and cost no remeshing.
		if (next.equals(old)) return;
		lamps = List.copyOf(next);
		// Remesh around both old and new lamp positions so the light change becomes visible.
		for (Lamp lamp : old) invalidate(client, lamp.point);
		for (Lamp lamp : next) invalidate(client, lamp.point);
	}

	private static void invalidate(class_310 client, class_243 point) {
		class_2338 p = class_2338.method_49638(point);
		// Shifts bind after + and -, so each axis covers the 16-block cells within 7 blocks. For
		// example, x = 20 loops cells 13>>4 = 0 to 27>>4 = 1.
		for (int x = p.method_10263() - 7 >> 4; x <= p.method_10263() + 7 >> 4; x++)
			for (int y = p.method_10264() - 7 >> 4; y <= p.method_10264() + 7 >> 4; y++)
				for (int z = p.method_10260() - 7 >> 4; z <= p.method_10260() + 7 >> 4; z++)
					client.field_1769.method_8571(x, y, z);
	}

	public static int apply(int packed, class_2338 pos) {
		int level = 0;
		// Light falls off by 2 per block of distance, and the strongest lamp wins. A level 10 lamp
		// 3 blocks away gives 10 - 6 = 4.
		for (Lamp lamp : lamps) level = Math.max(level, (int)(lamp.level - Math.sqrt(pos.method_19770(lamp.point)) * 2));
		// Only the low 16 bits, holding block light times 16, are raised, never lowered, and the
		// upper bits are kept. Level 4 becomes 64.
		return (packed & ~0xffff) | Math.max(packed & 0xffff, Math.max(0, level) * 16);
	}
}
