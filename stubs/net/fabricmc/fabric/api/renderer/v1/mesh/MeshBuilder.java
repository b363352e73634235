// Fabric API replacement: MeshBuilder.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.ArrayList;
import java.util.List;

public class MeshBuilder {
	private final List<QuadEmitter> quads = new ArrayList<>();
	private final QuadEmitter emitter = new QuadEmitter(quad -> quads.add(new QuadEmitter(null).copyFrom(quad)));

	public QuadEmitter getEmitter() { return emitter; }

	public Mesh build() {
		List<QuadEmitter> built = List.copyOf(quads);
		quads.clear();
		return target -> built.forEach(quad -> target.copyFrom(quad).emit());
	}
}
