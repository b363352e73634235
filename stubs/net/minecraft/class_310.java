// Minecraft stand-in: MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 instance;
	public class_638 field_1687;
	public class_746 field_1724;
	public final class_761 field_1769 = new class_761();
	public final class_702 field_1713 = new class_702();
	private final class_918 itemRenderer = new class_918();
	public final class_4184 camera = new class_4184();
	public final class_759 heldItemRenderer = new class_759(itemRenderer);
	private final class_634 networkHandler = new class_634(this);
	public boolean paused;
	public float tickDelta;

	public class_310() { instance = this; }

	public static class_310 method_1551() { return instance; }
	public boolean method_1493() { return paused; }
	public float method_1488() { return tickDelta; }
	public class_918 method_1480() { return itemRenderer; }
	public class_634 method_1562() { return networkHandler; }
	/**
	 * Runs the task at once on the calling thread, whatever thread that is; Minecraft's client
	 * queues it for the render thread when called from another thread.
	 */
	public void execute(Runnable task) { task.run(); }

	/** Joins a world; Fabric's client commands are registered here. */
	public void method_1481(class_638 world) {
		field_1687 = world;
		ClientCommandManager.onJoin(new class_7157());
	}

	public void method_1574() {
		if (field_1687 != null && !paused) {
			field_1687.tickEntities();
			field_1713.method_3057();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
