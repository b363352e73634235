// Fabric API replacement: Renderer.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;

public interface Renderer {
	MaterialFinder materialFinder();
	MeshBuilder meshBuilder();
}
