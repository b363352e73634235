// Minecraft stand-in: IntegratedServer with its client; the two players share an entity id.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
	public final class_3222 player;
	public final class_310 client;

	public class_1132(class_310 client) {
		this.client = client;
		method_3735();
		player = new class_3222(method_30002());
		method_30002().method_8649(player);
		client.method_1481(new class_638());
		client.field_1724 = new class_746(client.field_1687);
		client.field_1724.method_5838(player.method_5628());
		client.field_1687.method_8649(client.field_1724);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			method_3748(() -> true);
			client.method_1574();
		}
	}

	public <T extends class_1297> T spawn(T entity, double x, double z) {
		entity.method_5814(x, 0, z);
		method_30002().method_8649(entity);
		return entity;
	}

	/** The client's player swings and the server deals the attack through the player's damage source. */
	public boolean attack(class_1309 target, float amount) {
		client.field_1724.method_6104(class_1268.field_5808);
		return target.method_5643(player.method_48923().method_48802(player), amount);
	}

	public class_4597.class_4598 renderHeld(class_811 mode) {
		var buffers = new class_4597.class_4598();
		client.heldItemRenderer.method_3233(client.field_1724, client.field_1724.method_6047(), mode, false, new class_4587(), buffers, 0);
		return buffers;
	}
}
