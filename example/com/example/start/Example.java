// The start (the host's part, run by the launcher): what the mod registered, then a player's actions and what they changed.
package com.example.start;

import com.example.infernalrubygreatsword.InfernalCombat;
import com.example.infernalrubygreatsword.ModItems;
import com.example.infernalrubygreatsword.client.RubyEmissiveModel;
import com.example.infernalrubygreatsword.client.RubyPresentation;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.impl.client.indigo.renderer.aocalc.AoCalculator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Example {
	/**
	 * One server serves the whole run, since light() reads this same server's client world.
	 */
	private static final class_1132 server = new class_1132(new class_310());

	public static void main(String[] args) throws Exception {
		// Fresh collectors passed to the tab events' invokers hold only what the mod's listeners
		// add.
		FabricItemGroupEntries ingredients = new FabricItemGroupEntries(), combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(ingredients);
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
		System.out.printf("Ingredients tab %s, Combat tab %s (%s, %d uses)%n", ingredients.items.stream().map(i -> i.method_7848().getString()).toList(),
				combat.items.stream().map(i -> i.method_7848().getString()).toList(), ModItems.INFERNAL_RUBY_GREATSWORD.method_7862(null), ModItems.INFERNAL_RUBY_GREATSWORD.method_7841());

		// player is the server's copy and you is the client's. Each holds its own sword, because
		// damage and souls are read on one side and models, poses and light on the other.
		var world = server.method_30002();
		var player = server.player;
		var you = server.client.field_1724;
		class_1799 sword = new class_1799(ModItems.INFERNAL_RUBY_GREATSWORD);
		player.method_6122(class_1268.field_5808, sword);
		you.method_6122(class_1268.field_5808, new class_1799(ModItems.INFERNAL_RUBY_GREATSWORD));
		// Health is lowered to 10 so the heal shows: an 8-point hit lifts it to 12.4, which is 30%
		// of the damage, per ServerSideTest.
		player.method_6033(10);
		server.tick(1);
		// ServerSideTest expects 2 from method_5578, so the added one prints Strength 3.
		System.out.printf("held a tick: Strength %d, Fire Resistance %d ticks, knockback resistance %.1f%n", player.method_6112(class_1294.field_5910).method_5578() + 1,
				player.method_6112(class_1294.field_5918).method_5584(), player.method_26825(class_5134.field_23718));
		class_1308 zombie = server.spawn(new class_1308(class_1299.field_6051, world), 0, 2), weak = server.spawn(new class_1308(class_1299.field_6051, world), 1, 2);
		server.attack(zombie, 8);
		server.tick(1);
		System.out.printf("hit a zombie for 8: zombie %.1f/20, on fire %d ticks; player healed to %.1f%n", zombie.method_6032(), zombie.method_20802(), player.method_6032());
		// 3 is exactly 15% of 20, the execute limit, so a 1-point hit kills. At 3.1 the same hit
		// would only leave 2.1.
		weak.method_6033(3);
		server.attack(weak, 1);
		// Boss hits are doubled, since a 10-point hit takes a wither from 300 to 280 in
		// ServerSideTest. This kill is therefore sure and adds the first soul.
		class_1528 wither = server.spawn(new class_1528(world), 0, 0);
		wither.method_6033(5);
		server.attack(wither, 5);
		System.out.printf("hit a zombie at 3/20 for 1: alive %s; finished a wither: souls %d, \"%s\"%n", weak.method_5805(), InfernalCombat.empowerment(sword), player.messages.get(0));

		// The first two wardens stand within the swing. The one 9 blocks out is left for the fire
		// wave.
		List<class_1308> wardens = List.of(server.spawn(new class_1308(class_1299.field_38095, world), -1, 3), server.spawn(new class_1308(class_1299.field_38095, world), 1, 3.5), server.spawn(new class_1308(class_1299.field_38095, world), 0, 9));
		// 31 ticks is the full charge that ServerSideTest uses. Message 1 is the charged notice
		// that follows the soul message.
		sword.method_7913(world, player, class_1268.field_5808);
		you.method_6047().method_7913(server.client.field_1687, you, class_1268.field_5808);
		server.tick(31);
		var model = (RubyEmissiveModel) server.client.method_1480().method_4019(sword, null, you, 0);
		// Vertex arrays keep y at index 1 and rgba at indices 3 to 6, hence copyOfRange(glow, 3,
		// 7).
		var held = server.renderHeld(class_811.field_4322);
		float[] glow = held.getBuffer(class_1921.method_23583()).vertices.get(0);
		var arms = new class_572<class_1309>();
		arms.method_17087(you, 0, 0, 0, 0, 0);
		System.out.printf("charged 30 ticks: \"%s\"; %d emissive quad, rgba %s; blade raised to y %.2f; light level beside you %d, 2 blocks off %d; arm pitches %.2f/%.2f%n",
				player.messages.get(1), model.emissiveQuadCount(), Arrays.toString(Arrays.copyOfRange(glow, 3, 7)), held.getBuffer(class_1921.method_23581()).vertices.get(1)[1], light(0), light(2), arms.field_3401.field_3654, arms.field_27433.field_3654);
		player.method_6075();
		you.method_6075();
		server.tick(1);
		var camera = server.client.camera;
		// false keeps first person, where the pitch equals minus the recoil.
		camera.method_19321(server.client.field_1687, you, false, false, 0);
		System.out.printf("released at 3 wardens (500 health): %s; cooldown %s, durability lost %d; recoil %.2f, camera pitch %.2f%n",
				health(wardens), player.method_7357().method_7904(ModItems.INFERNAL_RUBY_GREATSWORD), sword.method_7919(), RubyPresentation.recoil(), camera.method_19329());
		int trail = 0;
		// The tick is the loop's update step, so each render comes before its tick and only the
		// fourth count is kept.
		for (int i = 0; i < 4; i++, server.tick(1)) trail = server.renderHeld(class_811.field_4320).getBuffer(class_1921.method_23593()).vertices.size();
		// Together with the 5 ticks before, 17 ticks have passed since release.
		server.tick(12);
		System.out.printf("client: %d particles added, strike trail %d vertices; after the fire wave: %s%n", server.client.field_1687.particles.size(), trail, health(wardens));

		List<class_2561> tooltip = new ArrayList<>();
		ModItems.INFERNAL_RUBY_GREATSWORD.method_7851(sword, world, tooltip, class_1836.field_41070);
		tooltip.forEach(line -> System.out.println("tooltip: " + line.getString()));
		server.client.method_1562().method_45730("rubyfx recoil 0.5");
		server.client.method_1562().method_45730("rubyfx particles 2");
		System.out.println("/rubyfx recoil 0.5, then particles 2: " + you.messages + "\n" + Files.readString(FabricLoader.getInstance().getConfigDir().resolve("infernal-ruby-effects.json")));
		server.method_3782();
	}

	private static List<Integer> health(List<class_1308> mobs) { return mobs.stream().map(mob -> (int) mob.method_6032()).toList(); }
	/**
	 * The low 16 bits of packed light hold block light times 16, so dividing by 16 gives a level
	 * from 0 to 15.
	 */
	private static int light(int x) { return (AoCalculator.getLightmapCoordinates(server.client.field_1687, null, new class_2338(x, 1, 0)) & 0xffff) / 16; }
}
