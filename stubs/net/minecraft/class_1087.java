// Minecraft stand-in: BakedModel.
package net.minecraft;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;

import java.util.List;
import java.util.function.Supplier;

public interface class_1087 {
	List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random);
	class_809 method_4709();

	default boolean isVanillaAdapter() { return true; }

	default void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext context) {
		// Emits only the quads with no cull face, while Fabric also emits each face's quads.
		for (class_777 quad : method_4707(null, null, random.get())) context.getEmitter().fromVanilla(quad, null, null).emit();
	}
}
