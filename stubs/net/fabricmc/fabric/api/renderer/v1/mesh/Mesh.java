// Fabric API replacement: Mesh.
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface Mesh {
	void outputTo(QuadEmitter emitter);
}
