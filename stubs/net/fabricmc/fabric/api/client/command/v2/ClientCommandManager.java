// Fabric API replacement: ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.minecraft.class_7157;

public final class ClientCommandManager {
	private static CommandDispatcher<FabricClientCommandSource> active;

	public static CommandDispatcher<FabricClientCommandSource> getActiveDispatcher() { return active; }

	/** Stand-in for Fabric's join hook: a fresh dispatcher filled by the registration callbacks. */
	public static void onJoin(class_7157 registryAccess) {
		active = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.invoker().register(active, registryAccess);
	}

	public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<FabricClientCommandSource, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
}
