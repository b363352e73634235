// Minecraft stand-in: WorldRenderer, recording re-mesh requests; full sky light, no block light.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_761 {
	public final Set<class_2338> scheduled = new LinkedHashSet<>();

	public void method_8571(int x, int y, int z) { scheduled.add(new class_2338(x, y, z)); }
	public static int method_23794(class_1920 world, class_2338 pos) { return 15 << 20; }
}
