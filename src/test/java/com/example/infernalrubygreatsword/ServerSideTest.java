// The server side, started as the game starts it: attacks, item use and release, ticks.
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

/**
 * Each test builds its own server, world, player and sword in start(), so indexes such as
 * messages.get(0) refer only to that test.
 */
class ServerSideTest {
	/**
	 * 90 is the maximum health: a 10-point hit leaves 80, so a mob this healthy gets no doubling,
	 * unlike the wither and warden.
	 */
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

	/**
	 * Use starts, is held for the given ticks, then is released. 31 ticks gives the full cleave
	 * and wave, while 3 gives only the short base hit.
	 */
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
		// The sound name doubles as the failure message, so a missing registration names itself.
		for (String sound : new String[] {"charge", "ready", "cleave", "armor_hit", "flesh_hit", "execute", "soul", "cooldown"})
			assertTrue(class_7923.field_41172.method_10223(InfernalRubyGreatsword.id(sound)) != null, sound);
		assertEquals(RubyParticles.SHARD, class_7923.field_41180.method_10223(InfernalRubyGreatsword.id("ruby_shard")));
		FabricItemGroupEntries ingredients = new FabricItemGroupEntries(), combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(ingredients);
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
		assertEquals(List.of(ModItems.RUBY), ingredients.items);
		assertEquals(List.of(item), combat.items);
	}

	@Test
	void heldSwordGivesEffectsAndKnockbackResistance() {
		// One tick lets the held-sword effects apply before they are read.
		server.tick(1);
		assertEquals(2, player.method_6112(class_1294.field_5910).method_5578());
		assertEquals(40, player.method_6112(class_1294.field_5918).method_5584());
		assertEquals(.5, player.method_26825(class_5134.field_23718));
	}

	@Test
	void meleeHitHealsBurnsAndKnocksBack() {
		// 20 - 8 leaves the zombie at 12, and the heal of 2.4 is 30% of the 8 dealt.
		class_1308 zombie = mob(class_1299.field_6051, 0, 2);
		player.method_6033(10);
		assertTrue(server.attack(zombie, 8));
		assertEquals(12, zombie.method_6032());
		assertEquals(12.4f, player.method_6032(), 1e-4);
		assertEquals(200, zombie.method_20802());
		assertTrue(zombie.method_18798().field_1350 > 0);
		assertTrue(world.sounds.contains(RubySounds.FLESH));
	}

	@Test
	void damageIsScaledForBossesHighHealthAndSouls() {
		// Traced: the wither and the warden each lose 20 from a 10-point hit, while the 90-health
		// brute loses 10. With 2 souls the brute then loses 12, which is 10 × 1.2, leaving 68.
		class_1528 wither = server.spawn(new class_1528(world), 0, 2);
		class_1308 warden = mob(class_1299.field_38095, 0, 2), brute = mob(BRUTE, 0, 2);
		class_1510 dragon = server.spawn(new class_1510(world), 0, 2);
		server.attack(wither, 10);
		server.attack(warden, 10);
		server.attack(brute, 10);
		// The dragon is hit through InfernalCombat.attack directly rather than through
		// server.attack.
		InfernalCombat.attack(dragon, player, sword, 10);
		assertEquals(List.of(280f, 480f, 80f, 180f), List.of(wither.method_6032(), warden.method_6032(), brute.method_6032(), dragon.method_6032()));
		sword.method_7948().method_10569(InfernalCombat.EMPOWERMENT_KEY, 2);
		server.attack(brute, 10);
		assertEquals(68, brute.method_6032(), 1e-4);
	}

	@Test
	void executesOnlyAtOrBelowFifteenPercent() {
		// 3 is exactly 15% of 20 and is executed. 3.1 is above the limit and takes the plain 1,
		// leaving 2.1, so only one execute sound plays.
		class_1308 weak = mob(class_1299.field_6051, 0, 2), stronger = mob(class_1299.field_6051, 0, 2);
		weak.method_6033(3);
		stronger.method_6033(3.1f);
		server.attack(weak, 1);
		server.attack(stronger, 1);
		assertFalse(weak.method_5805());
		assertEquals(2.1f, stronger.method_6032(), 1e-4);
		assertEquals(1, world.sounds.stream().filter(RubySounds.EXECUTE::equals).count());
	}

	@Test
	void otherWeaponsAndIndirectSourcesAreUntouched() {
		class_1308 zombie = mob(class_1299.field_6051, 0, 2);
		// One hit comes from a source built with a second zombie and the player, and one comes
		// from another weapon. 5 + 5 leaves 10 and no fire, so neither hit got the sword's extras.
		zombie.method_5643(new class_1282(class_8111.field_42320, mob(class_1299.field_6051, 0, 3), player), 5);
		player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_22020));
		server.attack(zombie, 5);
		assertEquals(10, zombie.method_6032());
		assertEquals(0, zombie.method_20802());
	}

	@Test
	void killingABossAddsOneSoulUpToFive() {
		class_1528 wither = server.spawn(new class_1528(world), 0, 2);
		// 300 doubled is 600, enough to kill the wither and take its soul.
		server.attack(wither, 300);
		assertEquals(1, InfernalCombat.empowerment(sword));
		assertEquals("[action bar] Boss soul absorbed: 1/5 (+10% damage)", player.messages.get(0));
		assertTrue(world.sounds.contains(RubySounds.SOUL));
		class_1528 claimed = server.spawn(new class_1528(world), 0, 2);
		// A boss tagged as already claimed gives no soul, and at 5 souls the count does not rise
		// further.
		claimed.method_5780("infernal_ruby_soul_claimed");
		server.attack(claimed, 300);
		assertEquals(1, InfernalCombat.empowerment(sword));
		sword.method_7948().method_10569(InfernalCombat.EMPOWERMENT_KEY, 5);
		server.attack(server.spawn(new class_1528(world), 0, 2), 300);
		assertEquals(5, InfernalCombat.empowerment(sword));
	}

	@Test
	void fullChargeCleavesTheArcAndLaunchesAFireWave() {
		// front at (1, 3) is in the arc and behind at (0, -3) is not. far at 9 is reached only by
		// the wave: the cleave takes 40, and the wave takes 24 twenty ticks later.
		class_1308 front = mob(BRUTE, 1, 3), behind = mob(BRUTE, 0, -3), far = mob(BRUTE, 0, 9);
		charge(31);
		assertTrue(player.messages.contains("[action bar] Infernal cleave charged!"));
		assertTrue(world.sounds.containsAll(List.of(RubySounds.CHARGE, RubySounds.READY, RubySounds.CLEAVE)));
		assertEquals(List.of(50f, 90f, 90f), List.of(front.method_6032(), behind.method_6032(), far.method_6032()));
		assertTrue(front.method_18798().field_1351 > 0);
		// A full charge costs 16 durability, twice the 8 of a short one. A new use during the
		// cooldown gets field_5811.
		assertEquals(16, sword.method_7919());
		assertTrue(player.method_7357().method_7904(ModItems.INFERNAL_RUBY_GREATSWORD));
		assertEquals(class_1269.field_5811, sword.method_7913(world, player, class_1268.field_5808).method_5467());
		server.tick(20);
		assertEquals(List.of(50f, 90f, 66f), List.of(front.method_6032(), behind.method_6032(), far.method_6032()));
	}

	@Test
	void shortReleaseDealsBaseDamageWithoutAWave() {
		class_1308 front = mob(BRUTE, 0, 3), far = mob(BRUTE, 0, 9);
		// Three ticks is a short charge: 20 damage to front, and no wave reaches far even after 20
		// ticks.
		charge(3);
		server.tick(20);
		assertEquals(List.of(70f, 90f), List.of(front.method_6032(), far.method_6032()));
		assertEquals(8, sword.method_7919());
		// A fresh sword used from field_5810 also gets field_5811.
		assertEquals(class_1269.field_5811, new class_1799(ModItems.INFERNAL_RUBY_GREATSWORD).method_7913(world, player, class_1268.field_5810).method_5467());
	}

	@Test
	void cleaveSparesSelfTeamPetsProtectedPlayersAndTheDead() {
		// Each case is switched on and back off, so only one reason to spare other applies at a
		// time. The last check stops cleaving after server.method_3815(false).
		class_1308 mate = mob(BRUTE, 0, 2), dead = mob(BRUTE, 0, 2);
		mate.team = player.team = "red";
		// Health 0 makes this brute count as dead.
		dead.method_6033(0);
		class_1321 pet = server.spawn(new class_1321(class_1299.field_6055, world), 0, 2);
		pet.method_6174(player.method_5667());
		class_3222 other = server.spawn(new class_3222(world), 0, 2);
		assertFalse(InfernalRubySwordItem.canCleave(player, player) || InfernalRubySwordItem.canCleave(player, mate)
				|| InfernalRubySwordItem.canCleave(player, dead) || InfernalRubySwordItem.canCleave(player, pet));
		assertTrue(InfernalRubySwordItem.canCleave(player, other));
		other.creative = true;
		assertFalse(InfernalRubySwordItem.canCleave(player, other));
		other.creative = false;
		other.spectator = true;
		assertFalse(InfernalRubySwordItem.canCleave(player, other));
		other.spectator = false;
		server.method_3815(false);
		assertFalse(InfernalRubySwordItem.canCleave(player, other));
	}

	@Test
	void fireWaveStopsAtWallsAndOnServerStop() {
		class_1308 walled = mob(BRUTE, 0, 9);
		// A row of solid blocks at z 7, across x -2 to 2, stands between the player and the brute
		// at z 9.
		for (int x = -2; x <= 2; x++) world.solidBlocks.add(new class_2338(x, 1, 7));
		charge(31);
		server.tick(20);
		world.solidBlocks.clear();
		// Stopping the server ends the second wave before its 20 ticks, so the brute keeps all 90
		// after both attempts.
		charge(31);
		server.method_3782();
		server.tick(20);
		assertEquals(90, walled.method_6032());
	}

	@Test
	void tooltipShowsSevenLinesWithTheSoulCount() {
		// Two souls give +20%, at 10% per soul, shown on the seventh line.
		sword.method_7948().method_10569(InfernalCombat.EMPOWERMENT_KEY, 2);
		List<class_2561> tooltip = new ArrayList<>();
		ModItems.INFERNAL_RUBY_GREATSWORD.method_7851(sword, world, tooltip, class_1836.field_41070);
		assertEquals(7, tooltip.size());
		assertEquals("Boss souls: 2/5 (+20% damage)", tooltip.get(6).getString());
	}
}
