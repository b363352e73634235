// Minecraft stand-in: ClientWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
	public final List<class_2394> particles = new ArrayList<>();

	public class_638() { super(true); }

	public List<class_742> method_18456() { return entities.stream().filter(class_742.class::isInstance).map(class_742.class::cast).toList(); }

	@Override
	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
		// Records every particle in a list, which Minecraft's client world does not keep.
		particles.add(particle);
		class_310.method_1551().field_1713.method_3056(particle, x, y, z, vx, vy, vz);
	}
}
