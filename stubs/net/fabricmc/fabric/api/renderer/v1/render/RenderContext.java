// Fabric API replacement: RenderContext.
package net.fabricmc.fabric.api.renderer.v1.render;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;

public interface RenderContext {
	QuadEmitter getEmitter();
	void pushTransform(QuadTransform transform);
	void popTransform();

	interface QuadTransform {
		boolean transform(QuadEmitter quad);
	}
}
