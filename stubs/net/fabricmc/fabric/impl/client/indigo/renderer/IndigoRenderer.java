// Fabric API replacement: a small Indigo renderer.
package net.fabricmc.fabric.impl.client.indigo.renderer;

import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;

public class IndigoRenderer implements Renderer {
	@Override public MaterialFinder materialFinder() { return new MaterialFinder(); }
	@Override public MeshBuilder meshBuilder() { return new MeshBuilder(); }
}
