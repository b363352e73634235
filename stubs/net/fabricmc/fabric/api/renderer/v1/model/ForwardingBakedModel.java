// Fabric API replacement: ForwardingBakedModel.
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_809;

/**
 * Only these four methods reach wrapped; Fabric's class forwards all the model's methods, block
 * quads included.
 */
public class ForwardingBakedModel implements class_1087 {
	protected class_1087 wrapped;

	@Override public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return wrapped.method_4707(state, face, random); }
	@Override public class_809 method_4709() { return wrapped.method_4709(); }
	@Override public boolean isVanillaAdapter() { return wrapped.isVanillaAdapter(); }
	@Override public void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext context) { wrapped.emitItemQuads(stack, random, context); }
}
