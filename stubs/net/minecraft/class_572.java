// Minecraft stand-in: BipedEntityModel.
package net.minecraft;

public class class_572<T extends class_1309> {
	public class_630 field_3401 = new class_630(), field_27433 = new class_630();

	/**
	 * Sets arm angles only, using a simpler swing formula than Minecraft's.
	 */
	public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		field_3401.field_3654 = (float) -Math.cos(limbAngle * .7) * limbDistance;
		field_27433.field_3654 = (float) Math.cos(limbAngle * .7) * limbDistance;
		field_3401.field_3675 = field_27433.field_3675 = field_3401.field_3674 = field_27433.field_3674 = 0;
	}
}
