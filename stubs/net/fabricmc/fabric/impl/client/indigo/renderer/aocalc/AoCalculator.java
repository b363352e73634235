// Fabric API replacement: Indigo's AoCalculator light lookup.
package net.fabricmc.fabric.impl.client.indigo.renderer.aocalc;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_761;

public class AoCalculator {
	/**
	 * The state argument goes unused here, whereas Indigo checks it for emissive lighting.
	 */
	public static int getLightmapCoordinates(class_1920 world, class_2680 state, class_2338 pos) { return class_761.method_23794(world, pos); }
}
