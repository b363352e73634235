// Minecraft stand-in: Camera.
package net.minecraft;

public class class_4184 {
	private float field_18717, field_18718;

	/**
	 * Ignores tickDelta, perspective and position, unlike Minecraft's camera update.
	 */
	public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
		method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
	}

	protected void method_19325(float yaw, float pitch) { field_18718 = yaw; field_18717 = pitch; }
	public float method_19329() { return field_18717; }
}
