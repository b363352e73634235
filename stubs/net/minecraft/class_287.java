// Minecraft stand-in: BufferBuilder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
	public final List<float[]> vertices = new ArrayList<>();
	private float[] vertex;

	/**
	 * Only position and colour kept; Minecraft stores each format element.
	 */
	@Override public class_4588 method_22912(double x, double y, double z) { vertex = new float[] {(float) x, (float) y, (float) z, 1, 1, 1, 1}; return this; }
	@Override public class_4588 method_22915(float red, float green, float blue, float alpha) { vertex[3] = red; vertex[4] = green; vertex[5] = blue; vertex[6] = alpha; return this; }
	@Override public void method_1344() { vertices.add(vertex); }
}
