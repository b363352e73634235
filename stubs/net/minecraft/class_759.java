// Minecraft stand-in: HeldItemRenderer.
package net.minecraft;

public class class_759 {
	private final class_918 itemRenderer;

	public class_759(class_918 itemRenderer) { this.itemRenderer = itemRenderer; }

	public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
		// Passes overlay 0 where Minecraft passes its default overlay value.
		if (!stack.method_7960()) itemRenderer.method_23177(entity, stack, mode, leftHanded, matrices, vertexConsumers, entity.method_37908(), light, 0, entity.method_5628() + mode.ordinal());
	}
}
