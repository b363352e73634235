// Minecraft stand-in: Random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
	private class_5819(long seed) { super(seed); }
	public static class_5819 method_43047() { return new class_5819(new Random().nextLong()); }
	/**
	 * The same seed gives java.util.Random's sequence, not that of Minecraft's generator.
	 */
	public static class_5819 method_43049(long seed) { return new class_5819(seed); }
	public double method_43058() { return nextDouble(); }
	public float method_43057() { return nextFloat(); }
	public int method_43048(int bound) { return nextInt(bound); }
	public double method_43059() { return nextGaussian(); }
}
