// Minecraft stand-in: ParticleManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_702 {
	/** Filled by Fabric's ParticleFactoryRegistry. */
	public static final Map<class_2396<?>, class_707<?>> FACTORIES = new HashMap<>();
	/**
	 * One unbounded list that new particles join at once; Minecraft queues new particles and caps
	 * how many each render sheet holds.
	 */
	public final List<class_703> particles = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public <T extends class_2394> class_703 method_3056(T effect, double x, double y, double z, double vx, double vy, double vz) {
		class_707<T> factory = (class_707<T>) FACTORIES.get(effect.method_10295());
		class_703 particle = factory == null ? null : factory.method_3090(effect, class_310.method_1551().field_1687, x, y, z, vx, vy, vz);
		if (particle != null) particles.add(particle);
		return particle;
	}

	public void method_3057() {
		particles.forEach(class_703::method_3070);
		particles.removeIf(particle -> !particle.method_3086());
	}
}
