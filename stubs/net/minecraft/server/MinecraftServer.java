// Minecraft stand-in: MinecraftServer.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
	private class_3218 overworld;
	private boolean pvp = true;

	public void method_3735() { overworld = new class_3218(this); }
	public class_3218 method_30002() { return overworld; }
	public boolean method_3852() { return pvp; }
	public void method_3815(boolean pvp) { this.pvp = pvp; }
	public void method_3748(java.util.function.BooleanSupplier shouldKeepTicking) { overworld.method_18765(shouldKeepTicking); }
	/**
	 * Fires only SERVER_STOPPED, with no SERVER_STOPPING event and no world saving.
	 */
	public void method_3782() { ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this); }
}
