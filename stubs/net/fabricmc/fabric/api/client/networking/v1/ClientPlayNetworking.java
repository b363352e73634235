// Fabric API replacement: ClientPlayNetworking's global receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(channel, handler) == null; }
	public static Set<class_2960> getGlobalReceivers() { return RECEIVERS.keySet(); }

	public static void receive(class_310 client, class_2960 channel, class_2540 buffer) {
		// Runs the handler at once on the calling thread with a null sender, unlike Fabric, which
		// supplies a PacketSender.
		RECEIVERS.get(channel).receive(client, client.method_1562(), buffer, null);
	}

	public interface PlayChannelHandler {
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
