// Fabric API replacement: MaterialFinder.
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.TriState;

public class MaterialFinder {
	private BlendMode blendMode = BlendMode.DEFAULT;
	private boolean emissive, disableDiffuse;
	private TriState ambientOcclusion = TriState.DEFAULT, glint = TriState.DEFAULT;

	public MaterialFinder blendMode(BlendMode value) { blendMode = value; return this; }
	public MaterialFinder emissive(boolean value) { emissive = value; return this; }
	public MaterialFinder disableDiffuse(boolean value) { disableDiffuse = value; return this; }
	public MaterialFinder ambientOcclusion(TriState value) { ambientOcclusion = value; return this; }
	public MaterialFinder glint(TriState value) { glint = value; return this; }
	/**
	 * Each call makes a new record; Indigo reuses one instance per setting.
	 */
	public RenderMaterial find() { return new RenderMaterial(blendMode, emissive, disableDiffuse, ambientOcclusion, glint); }
}
