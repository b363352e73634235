// Minecraft stand-in: DustParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public record class_2390(Vector3f color, float scale) implements class_2394 {
	@Override public class_2396<?> method_10295() { return class_2398.field_11212; }
}
