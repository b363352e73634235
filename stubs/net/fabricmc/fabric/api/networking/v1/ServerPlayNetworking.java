// Fabric API replacement: ServerPlayNetworking, a loopback to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
	public static boolean canSend(class_3222 player, class_2960 channel) {
		return player.client() != null && ClientPlayNetworking.getGlobalReceivers().contains(channel);
	}

	public static void send(class_3222 player, class_2960 channel, class_2540 buffer) {
		// Calls the client handler directly with this same buffer instead of sending a packet.
		if (canSend(player, channel)) ClientPlayNetworking.receive(player.client(), channel, buffer);
	}
}
