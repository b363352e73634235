/*
 * Draws a fading ribbon behind the greatsword while a strike is under way. Each frame it takes two
 * blade points, inner and tip, from the item's own render transform. It keeps a short timed
 * history of these samples and joins each pair of neighbouring samples into translucent quads. The
 * caller must put the holder in OWNER before render. History is kept per holder and display mode,
 * and clear wipes all of it.
 */
package com.example.infernalrubygreatsword.client;

import com.example.infernalrubygreatsword.ModItems;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Afterimages are sampled from the exact held-item transform. */
public final class RubyBladeTrail {
	/**
	 * If this is null for the current thread, render draws nothing.
	 */
	public static final ThreadLocal<class_1309> OWNER = new ThreadLocal<>();
	private record Sample(Vector3f inner, Vector3f tip, float time) {}
	/**
	 * Keys join owner.method_5628() with the mode, so one holder drawn in different modes keeps
	 * separate trails.
	 */
	private static final Map<String, Deque<Sample>> history = new HashMap<>();

	public static void clear() { history.clear(); }

	public static void render(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertices, class_1087 model) {
		class_1309 owner = OWNER.get();
		if (owner == null || !stack.method_31574(ModItems.INFERNAL_RUBY_GREATSWORD) || (mode != class_811.field_4321 && mode != class_811.field_4322 && mode != class_811.field_4323 && mode != class_811.field_4320)) return;
		String ownerKey = owner.method_5628() + ":" + mode;
		// History is dropped whenever the trail should not show, so the next strike starts fresh
		// instead of joining to old samples.
		if (!RubyFxConfig.current.trails || RubyPresentation.strikeProgress(owner) < 0 || owner.method_6115()) { history.remove(ownerKey); return; }
		class_4587 copy = new class_4587();
		// The model's own transform for this mode is rebuilt on a copy, which leaves the caller's
		// matrix stack untouched.
		copy.method_34425(matrices.method_23760().method_23761());
		model.method_4709().method_3503(mode).method_23075(leftHanded, copy);
		// After the half-unit shift the sample points can be given in 1/16 model units, such as
		// the tip at (8, 30) sixteenths.
		copy.method_22904(-.5, -.5, -.5);
		Matrix4f transform = copy.method_23760().method_23761();
		Sample sample = new Sample(transform.transformPosition(new Vector3f(3.5f / 16f, 8f / 16f, .4f)), transform.transformPosition(new Vector3f(8f / 16f, 30f / 16f, .5f)), RubyPresentation.time());
		Deque<Sample> samples = history.computeIfAbsent(ownerKey, ignored -> new ArrayDeque<>());
		// A new sample is kept only after more than .25 time units. Samples older than 1.75 are
		// evicted from the front, as is any entry beyond 8. At time 10, a sample from 8.2 is
		// removed.
		if (samples.isEmpty() || sample.time - samples.getLast().time > .25f) samples.addLast(sample);
		while (!samples.isEmpty() && (sample.time - samples.getFirst().time > 1.75f || samples.size() > 8)) samples.removeFirst();
		if (samples.size() < 2) return;
		class_4588 consumer = vertices.getBuffer(class_1921.method_23593());
		Sample previous = null;
		for (Sample next : samples) {
			if (previous != null) {
				// Fade depends on age: a segment starting .7 behind gets .16 * (1 - .7/1.75) =
				// .096. The inner edge uses a quarter of that, so the tip reads brightest.
				float alpha = .16f * (1 - (sample.time - previous.time) / 1.75f);
				// Each segment is emitted twice with opposite winding so it shows from both sides.
				vertex(consumer, previous.inner, alpha * .25f); vertex(consumer, previous.tip, alpha); vertex(consumer, next.tip, alpha); vertex(consumer, next.inner, alpha * .25f);
				vertex(consumer, next.inner, alpha * .25f); vertex(consumer, next.tip, alpha); vertex(consumer, previous.tip, alpha); vertex(consumer, previous.inner, alpha * .25f);
			}
			previous = next;
		}
	}

	private static void vertex(class_4588 consumer, Vector3f v, float alpha) {
		// Eviction keeps ages at or below 1.75, so alpha stays non-negative. The max is an extra
		// guard.
		consumer.method_22912(v.x, v.y, v.z).method_22915(1f, .025f, .12f, Math.max(0, alpha)).method_1344();
	}
}
