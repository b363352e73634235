// Minecraft stand-in: ClientPlayNetworkHandler; typed commands run on Fabric's client dispatcher.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;

public class class_634 {
	private final class_310 client;

	public class_634(class_310 client) { this.client = client; }

	public void method_45730(String command) {
		try {
			// Runs the command only on Fabric's client dispatcher; Minecraft's handler sends it to
			// the server.
			ClientCommandManager.getActiveDispatcher().execute(command, message -> client.field_1724.method_7353(message, false));
		} catch (CommandSyntaxException exception) {
			client.field_1724.method_7353(class_2561.method_43470(exception.getMessage()), false);
		}
	}
}
