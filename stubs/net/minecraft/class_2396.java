// Minecraft stand-in: ParticleType.
package net.minecraft;

public class class_2396<T extends class_2394> {
	final boolean alwaysShow;

	protected class_2396(boolean alwaysShow) { this.alwaysShow = alwaysShow; }
}
