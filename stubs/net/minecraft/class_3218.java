// Minecraft stand-in: ServerWorld; particles reach the clients within 32 blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	public final List<class_2394> particles = new ArrayList<>();

	public class_3218(MinecraftServer server) { super(false); this.server = server; }

	@Override public MinecraftServer method_8503() { return server; }
	public List<class_3222> method_18456() { return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList(); }

	public void method_18765(BooleanSupplier shouldKeepTicking) {
		// Only entities tick before the end event; Minecraft also advances time, weather and
		// chunks.
		tickEntities();
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
	}

	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Each call is stored here even with no player near, unlike Minecraft.
		particles.add(particle);
		int sent = 0;
		for (class_3222 player : method_18456()) {
			class_310 client = player.client();
			if (client == null || client.field_1687 == null || player.method_19538().method_1025(new class_243(x, y, z)) > 32 * 32) continue;
			class_5819 random = client.field_1687.field_9229;
			if (count == 0) client.field_1687.method_8406(particle, x, y, z, dx * speed, dy * speed, dz * speed);
			for (int i = 0; i < count; i++) {
				client.field_1687.method_8406(particle, x + random.method_43059() * dx, y + random.method_43059() * dy, z + random.method_43059() * dz,
						random.method_43059() * speed, random.method_43059() * speed, random.method_43059() * speed);
			}
			sent++;
		}
		return sent;
	}
}
