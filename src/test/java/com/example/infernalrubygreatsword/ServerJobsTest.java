// Jobs 1-7 on the integrated-server stand-in, started as the game starts them: attacks through the player's damage source, item use and release, ticks.
package com.example.infernalrubygreatsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
	private static final class_1299<class_1308> BRUTE = new class_1299<>(.6f, 1.95f, 90);
	private class_1132 server;
	private class_3218 world;
	private class_3222 player;
	private class_1799 sword;

	@BeforeEach
	void start() {
		server = new class_1132(new class_310());
		world = server.method_30002();
		player = server.player;
		sword = new class_1799(ModItems.INFERNAL_RUBY_GREATSWORD);
		player.method_6122(class_1268.field_5808, sword);
	}

	private class_1308 mob(class_1299<class_1308> type, double x, double z) { return server.spawn(new class_1308(type, world), x, z); }

	private void charge(int ticks) {
		sword.method_7913(world, player, class_1268.field_5808);
		server.tick(ticks);
		player.method_6075();
	}

	@Test
	void registersItemsSoundsParticleAndTabs() {
		var item = ModItems.INFERNAL_RUBY_GREATSWORD;
		assertEquals(ModItems.RUBY, class_7923.field_41178.method_10223(InfernalRubyGreatsword.id("ruby")));
		assertEquals("Infernal Ruby Greatsword", item.method_7848().getString());
		assertEquals(class_1814.field_8904, item.method_7862(sword));
		assertEquals(5000, item.method_7841());
		assertTrue(item.method_7878(sword, new class_1799(class_1802.field_22020)));
		for (String sound : new String[] {"charge", "ready", "cleave", "armor_hit", "flesh_hit", "execute", "soul", "cooldown"})
			assertTrue(class_7923.field_41172.method_10223(InfernalRubyGreatsword.id(sound)) != null, sound);
		assertEquals(RubyParticles.SHARD, class_7923.field_41180.method_10223(InfernalRubyGreatsword.id("ruby_shard")));
		FabricItemGroupEntries ingredients = new FabricItemGroupEntries(), combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(ingredients);
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
		assertEquals(List.of(ModItems.RUBY), ingredients.items);
		assertEquals(List.of(item), combat.items);
	}
}
