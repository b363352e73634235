// Fabric API replacement: RendererAccess.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.impl.client.indigo.renderer.IndigoRenderer;

public final class RendererAccess {
	public static final RendererAccess INSTANCE = new RendererAccess();
	private Renderer renderer = new IndigoRenderer();

	public Renderer getRenderer() { return renderer; }
	/**
	 * Replaces any earlier renderer, whereas Fabric throws once one is registered.
	 */
	public void registerRenderer(Renderer renderer) { this.renderer = renderer; }
}
