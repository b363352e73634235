// Minecraft stand-in: MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() { stack.add(new class_4665(new Matrix4f())); }

	public void method_22903() { stack.addLast(new class_4665(new Matrix4f(method_23760().method_23761()))); }
	public void method_22909() { stack.removeLast(); }
	public class_4665 method_23760() { return stack.getLast(); }
	public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }
	public void method_46416(float x, float y, float z) { method_23760().method_23761().translate(x, y, z); }
	public void method_22907(Quaternionf rotation) { method_23760().method_23761().rotate(rotation); }
	public void method_34425(Matrix4f matrix) { method_23760().method_23761().mul(matrix); }

	/**
	 * Holds only the position matrix; Minecraft's entry also carries a normal matrix, which
	 * rotations update.
	 */
	public record class_4665(Matrix4f method_23761) {}
}
