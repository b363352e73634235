/*
 * Wraps the sword's baked model so its glowing parts can pulse. The constructor copies every quad
 * into a Fabric mesh. Quads on the ruby_fissures sprite, or already tagged 100 or more, get an
 * emissive translucent material. At render time a quad transform recolours those quads from stack
 * state. Without a Fabric renderer no mesh is built and rendering falls back to the wrapped model.
 */
package com.example.infernalrubygreatsword.client;

import com.example.infernalrubygreatsword.InfernalCombat;
import com.example.infernalrubygreatsword.InfernalRubyGreatsword;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_5819;
import net.minecraft.class_777;

public final class RubyEmissiveModel extends ForwardingBakedModel {
	private final Mesh mesh;
	private final int emissiveQuads;

	public RubyEmissiveModel(class_1087 model) {
		// wrapped is set before the early return so the fallback path still has a model to draw.
		wrapped = model;
		Renderer renderer = RendererAccess.INSTANCE.getRenderer();
		if (renderer == null) {
			mesh = null;
			emissiveQuads = 0;
			InfernalRubyGreatsword.LOGGER.warn("No Fabric renderer available: ruby animation will use normal lighting");
			return;
		}
		RenderMaterial normal = renderer.materialFinder().glint(TriState.FALSE).find();
		RenderMaterial glow = renderer.materialFinder().emissive(true).disableDiffuse(true).ambientOcclusion(TriState.FALSE)
				.glint(TriState.FALSE).blendMode(BlendMode.TRANSLUCENT).find();
		MeshBuilder builder = renderer.meshBuilder();
		QuadEmitter emitter = builder.getEmitter();
		int count = 0;
		// Quads are read once, with null arguments and a fixed seed of 0, so the mesh never
		// changes after construction.
		for (class_777 quad : model.method_4707(null, null, class_5819.method_43049(0L))) {
			boolean emissive = quad.method_35788().method_45851().method_45816().equals(InfernalRubyGreatsword.id("item/ruby_fissures"));
			int tag = quad.method_3359();
			// Fissure quads are retagged 100, while other tags are kept so part-specific tags such
			// as 110 to 130 survive. colorIndex -1 disables tint.
			emitter.fromVanilla(quad, emissive || tag >= 100 ? glow : normal, null).tag(emissive ? 100 : tag).colorIndex(-1).emit();
			if (emissive) count++;
		}
		emissiveQuads = count;
		mesh = builder.build();
	}

	public int emissiveQuadCount() { return emissiveQuads; }
	/**
	 * True only when there is no mesh, which routes rendering through the plain model path.
	 */
	public boolean isVanillaAdapter() { return mesh == null; }

	@Override
	public void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext context) {
		if (mesh == null) { wrapped.emitItemQuads(stack, random, context); return; }
		float energy = RubyPresentation.energy(stack), ready = RubyPresentation.readyPulse(stack);
		int souls = InfernalCombat.empowerment(stack);
		float pulse = (float)(.5 + .5 * Math.sin(RubyPresentation.time() * .1));
		context.pushTransform(quad -> {
			int tag = quad.tag();
			// Tags below 100 keep their baked colour.
			if (tag < 100) return true;
			float alpha = 1;
			if (tag == 100) alpha = .4f + .2f * pulse + .4f * energy;
			// Tags 110 to 114 act as soul pips. With souls = 2, tags 110 and 111 glow and the rest
			// stay at .08.
			if (tag >= 110 && tag < 115) alpha = souls > tag - 110 ? .75f + .25f * pulse : .08f;
			// Raising the sine to the 8th power turns the pulse into short flashes, shown only at
			// full empowerment.
			if (tag == 120) alpha = souls == InfernalCombat.MAX_EMPOWERMENT ? .5f + .5f * (float)Math.pow(Math.sin(RubyPresentation.time() * .13), 8) : .08f;
			if (tag == 121) alpha = .15f + .35f * energy + .5f * ready;
			if (tag == 130) {
				// Returning false drops tag 130 quads when method_7958 is false.
				if (!stack.method_7958()) return false;
				alpha = .65f;
			}
			// Alpha takes the top byte, red is full, and green and blue rise with energy. Energy 0
			// gives RGB 0xff6e6e and energy 1 gives 0xffffd2.
			int color = ((int)(255 * alpha) << 24) | 0xff0000 | ((int)(110 + 145 * energy) << 8) | (int)(110 + 100 * energy);
			for (int i = 0; i < 4; i++) quad.color(i, color);
			return true;
		});
		// popTransform sits in finally so the context's transform stack stays balanced even if
		// output throws.
		try { mesh.outputTo(context.getEmitter()); } finally { context.popTransform(); }
	}
}
