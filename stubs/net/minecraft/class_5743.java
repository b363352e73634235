// Minecraft stand-in: DustColorTransitionParticleEffect.
package net.minecraft;

import org.joml.Vector3f;

public record class_5743(Vector3f from, Vector3f to, float scale) implements class_2394 {
	@Override public class_2396<?> method_10295() { return class_2398.field_28079; }
}
