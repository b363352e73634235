// Minecraft stand-in: SpriteBillboardParticle.
package net.minecraft;

public abstract class class_4003 extends class_703 {
	/**
	 * Fixed here; Minecraft gives each billboard particle a random starting scale.
	 */
	protected float field_17867 = .1f;
	protected class_1058 field_17886;

	protected class_4003(class_638 world, double x, double y, double z) { super(world, x, y, z); }
	protected void method_18140(class_4002 sprites) { field_17886 = sprites.method_18138(field_3840); }
}
