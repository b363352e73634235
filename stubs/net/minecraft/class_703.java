// Minecraft stand-in: Particle.
package net.minecraft;

public abstract class class_703 {
	protected final class_638 field_3851;
	protected final class_5819 field_3840 = class_5819.method_43047();
	protected double field_3874, field_3854, field_3871, field_3852, field_3869, field_3850;
	protected int field_3866, field_3847;
	protected float field_3844, field_28786 = .98f, field_3841 = 1, field_3839, field_3857;
	protected boolean field_3862 = true;
	private boolean dead;

	protected class_703(class_638 world, double x, double y, double z) {
		field_3851 = world; field_3874 = x; field_3854 = y; field_3871 = z;
		field_3847 = (int) (4 / (field_3840.method_43057() * .9 + .1));
	}

	public void method_3070() {
		// Moves without any block collision or ground handling, so field_3862 has no effect;
		// Minecraft's particle tick collides with blocks when that flag is set.
		if (field_3866++ >= field_3847) { method_3085(); return; }
		field_3869 -= .04 * field_3844;
		field_3874 += field_3852; field_3854 += field_3869; field_3871 += field_3850;
		field_3852 *= field_28786; field_3869 *= field_28786; field_3850 *= field_28786;
	}

	public void method_3085() { dead = true; }
	public boolean method_3086() { return !dead; }
	public int method_3068(float tickDelta) { return class_761.method_23794(field_3851, new class_2338((int) Math.floor(field_3874), (int) Math.floor(field_3854), (int) Math.floor(field_3871))); }
	public abstract class_3999 method_18122();
	public float alpha() { return field_3841; }
	public float angle() { return field_3839; }
}
