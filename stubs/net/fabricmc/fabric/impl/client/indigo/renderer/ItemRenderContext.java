// Fabric API replacement: Indigo's item render context, writing each transformed quad's corners to its layer.
package net.fabricmc.fabric.impl.client.indigo.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Vector3f;

public class ItemRenderContext implements RenderContext {
	private final Deque<QuadTransform> transforms = new ArrayDeque<>();
	private final class_4587 matrices;
	private final class_4597 vertexConsumers;
	private final QuadEmitter emitter = new QuadEmitter(this::output);

	public ItemRenderContext(class_4587 matrices, class_4597 vertexConsumers) { this.matrices = matrices; this.vertexConsumers = vertexConsumers; }

	@Override public QuadEmitter getEmitter() { return emitter; }
	@Override public void pushTransform(QuadTransform transform) { transforms.push(transform); }
	@Override public void popTransform() { transforms.pop(); }

	private void output(QuadEmitter quad) {
		// Applies the newest pushed transform first, unlike Fabric, which runs them in push order.
		for (QuadTransform transform : transforms) if (!transform.transform(quad)) return;
		class_4588 buffer = vertexConsumers.getBuffer(quad.material().blendMode() == BlendMode.TRANSLUCENT ? class_1921.method_23583() : class_1921.method_23581());
		for (int corner = 0; corner < 4; corner++) {
			// Writes a fixed unit square instead of the quad's own vertices, with no UV, light or
			// normal, unlike Indigo.
			Vector3f p = matrices.method_23760().method_23761().transformPosition(new Vector3f(corner / 2, (corner + 1) / 2 % 2, .5f));
			int c = quad.color(corner);
			buffer.method_22912(p.x, p.y, p.z).method_22915((c >> 16 & 255) / 255f, (c >> 8 & 255) / 255f, (c & 255) / 255f, (c >>> 24) / 255f).method_1344();
		}
	}
}
