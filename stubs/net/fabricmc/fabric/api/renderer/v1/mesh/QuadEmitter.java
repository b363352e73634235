// Fabric API replacement: QuadEmitter.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;

public class QuadEmitter {
	private final Consumer<QuadEmitter> sink;
	private final int[] colors = {-1, -1, -1, -1};
	private class_1058 sprite;
	private RenderMaterial material;
	private int tag, colorIndex;

	public QuadEmitter(Consumer<QuadEmitter> sink) { this.sink = sink; }

	/**
	 * Keeps only the sprite and color index from the vanilla quad and ignores cullFace, whereas
	 * Fabric also copies positions, UVs and normals and sets the cull face.
	 */
	public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, class_2350 cullFace) {
		sprite = quad.method_35788();
		colorIndex = quad.method_3359();
		this.material = material == null ? new MaterialFinder().find() : material;
		tag = 0;
		java.util.Arrays.fill(colors, -1);
		return this;
	}

	public QuadEmitter copyFrom(QuadEmitter quad) {
		sprite = quad.sprite; material = quad.material; tag = quad.tag; colorIndex = quad.colorIndex;
		System.arraycopy(quad.colors, 0, colors, 0, 4);
		return this;
	}

	public QuadEmitter tag(int tag) { this.tag = tag; return this; }
	public int tag() { return tag; }
	public QuadEmitter colorIndex(int colorIndex) { this.colorIndex = colorIndex; return this; }
	public QuadEmitter color(int vertex, int color) { colors[vertex] = color; return this; }
	public int color(int vertex) { return colors[vertex]; }
	public RenderMaterial material() { return material; }
	public QuadEmitter emit() { sink.accept(this); return this; }
}
