// Minecraft stand-in: Vec3d.
package net.minecraft;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

	/** Unit vector for a pitch and yaw in degrees; yaw 0 looks along +z. */
	public static class_243 method_1030(float pitch, float yaw) {
		double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
		return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	public static class_243 method_24953(class_2338 pos) { return new class_243(pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5); }
	public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
	public class_243 method_1019(class_243 o) { return method_1031(o.field_1352, o.field_1351, o.field_1350); }
	public class_243 method_1020(class_243 o) { return method_1031(-o.field_1352, -o.field_1351, -o.field_1350); }
	public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
	public double method_1026(class_243 o) { return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350; }
	public double method_1033() { return Math.sqrt(method_1026(this)); }
	public class_243 method_1029() { double l = method_1033(); return l < 1e-4 ? new class_243(0, 0, 0) : method_1021(1 / l); }
	public double method_1025(class_243 o) { class_243 d = method_1020(o); return d.method_1026(d); }
	public class_243 method_35590(class_243 to, double t) { return method_1019(to.method_1020(this).method_1021(t)); }
	/**
	 * Uses ==, so NaN never equals itself and 0.0 equals -0.0; Minecraft compares with
	 * Double.compare.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
	@Override public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
}
