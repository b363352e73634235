// The effects on the client of the integrated server.
package com.example.infernalrubygreatsword.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.infernalrubygreatsword.ModItems;
import com.example.infernalrubygreatsword.RubyParticles;
import com.example.infernalrubygreatsword.RubySounds;
import com.example.infernalrubygreatsword.RubyVisualEvents;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.impl.client.indigo.renderer.aocalc.AoCalculator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientSideTest {
	/**
	 * This is the same file that RubyFxConfig.load() reads and /rubyfx writes.
	 */
	private final Path settings = FabricLoader.getInstance().getConfigDir().resolve("infernal-ruby-effects.json");
	private class_1132 server;
	private class_310 client;
	private class_746 you;

	@BeforeEach
	void start() {
		// The config lives in a static field, so it is reset before each test. Otherwise a change
		// such as particles 0 would carry into later tests.
		RubyFxConfig.current = new RubyFxConfig();
		server = new class_1132(client = new class_310());
		you = client.field_1724;
		hold(server.player);
		hold(you);
	}

	/**
	 * The server player deals hits and sends events, while the client player is posed, rendered
	 * and lit, so both need a sword.
	 */
	private static void hold(class_1657 player) { player.method_6122(class_1268.field_5808, new class_1799(ModItems.INFERNAL_RUBY_GREATSWORD)); }
	/**
	 * Sends a visual event of the given kind from the owner's position. Who the owner is decides
	 * whether recoil applies.
	 */
	private void send(class_3222 owner, int kind) { RubyVisualEvents.send(server.method_30002(), owner, owner.method_19538(), kind, 1); }

	/**
	 * Use is client-side only, held for 30 ticks and never released.
	 */
	private void charge() {
		you.method_6047().method_7913(client.field_1687, you, class_1268.field_5808);
		server.tick(30);
	}

	private float[] arms() {
		var model = new class_572<class_1309>();
		model.method_17087(you, 0, 0, 0, 0, 0);
		return new float[] {model.field_3401.field_3654, model.field_27433.field_3654};
	}

	private int light(int x) { return (AoCalculator.getLightmapCoordinates(client.field_1687, null, new class_2338(x, 1, 0)) & 0xffff) / 16; }

	@Test
	void rubyfxChangesAndSavesOnlyValidSettings() throws Exception {
		// Two accepted commands give two replies, the second being the save notice. Each of the
		// four refused ones adds one more, 6 in all: recoil 2 is over its limit, -0.1 is under,
		// NaN is not a number and maybe is not a bool.
		client.method_1562().method_45730("rubyfx recoil 0.5");
		client.method_1562().method_45730("rubyfx trails false");
		assertEquals("Ruby effects settings saved.", you.messages.get(1));
		assertTrue(Files.readString(settings).contains("\"recoil\": 0.5"));
		for (String bad : new String[] {"rubyfx recoil 2", "rubyfx particles -0.1", "rubyfx particles NaN", "rubyfx lighting maybe"})
			client.method_1562().method_45730(bad);
		assertEquals(.5f, RubyFxConfig.current.recoil);
		assertEquals(1f, RubyFxConfig.current.particles);
		assertTrue(RubyFxConfig.current.dynamicLighting);
		assertFalse(RubyFxConfig.current.trails);
		assertEquals(6, you.messages.size());
	}

	@Test
	void settingsAreClampedWhenLoaded() throws Exception {
		// Out-of-range values are clamped on load rather than rejected: recoil 5 becomes 1 and
		// particles -1 becomes 0.
		Files.writeString(settings, "{\"recoil\": 5, \"particles\": -1, \"trails\": false}");
		RubyFxConfig.load();
		assertEquals(1f, RubyFxConfig.current.recoil);
		assertEquals(0f, RubyFxConfig.current.particles);
		assertFalse(RubyFxConfig.current.trails);
	}

	@Test
	void eventsReachTheClientAsWispsSealsAndStrikes() {
		// The counter is static and may already include hits from earlier tests, so only the
		// increase is checked.
		int hits = RubyPresentation.receivedEvents(RubyVisualEvents.HIT);
		send(server.player, RubyVisualEvents.HIT);
		server.tick(2);
		assertEquals(hits + 1, RubyPresentation.receivedEvents(RubyVisualEvents.HIT));
		// A hit alone adds no field_22246 particle. It appears with the soul and execute events
		// after 11 ticks.
		assertFalse(client.field_1687.particles.contains(class_2398.field_22246));
		send(server.player, RubyVisualEvents.SOUL);
		send(server.player, RubyVisualEvents.EXECUTE);
		server.tick(11);
		assertTrue(client.field_1687.particles.containsAll(List.of(class_2398.field_22246, class_2398.field_11207)));
		send(server.player, RubyVisualEvents.RELEASE);
		server.tick(1);
		assertTrue(RubyPresentation.strikeProgress(you) >= 0);
		// Replacing the client world clears the running strike, so progress falls back to -1.
		client.method_1481(new class_638());
		server.tick(1);
		assertEquals(-1, RubyPresentation.strikeProgress(you));
	}

	@Test
	void recoilOnlyForTheOwnHitOrReleaseAndOnlyInFirstPerson() {
		class_3222 other = new class_3222(server.method_30002());
		server.method_30002().method_8649(other);
		// Another player's hit and the player's own soul event leave recoil at 0. Only the
		// player's own release sets it.
		send(other, RubyVisualEvents.HIT);
		send(server.player, RubyVisualEvents.SOUL);
		server.tick(2);
		assertEquals(0, RubyPresentation.recoil());
		send(server.player, RubyVisualEvents.RELEASE);
		server.tick(2);
		float recoil = RubyPresentation.recoil();
		assertTrue(recoil > 0);
		// false keeps first person, where pitch is minus the recoil. true gives 0.
		client.camera.method_19321(client.field_1687, you, false, false, 0);
		assertEquals(-recoil, client.camera.method_19329());
		client.camera.method_19321(client.field_1687, you, true, false, 0);
		assertEquals(0, client.camera.method_19329());
	}

	@Test
	void shardParticlesSpinFadeGlowAndHonourDensity() {
		server.method_30002().method_14199(RubyParticles.SHARD, 0, 1, 0, 4, .1, .1, .1, .05);
		assertEquals(4, client.field_1713.particles.size());
		var shard = (RubyShardParticle) client.field_1713.particles.get(0);
		// One method_1574 call turns a shard by 0.16 and lowers its alpha below 1.
		float angle = shard.angle();
		client.method_1574();
		assertEquals(angle + .16f, shard.angle(), 1e-4);
		assertTrue(shard.alpha() < 1);
		assertEquals(0xF000F0, shard.method_3068(0));
		assertEquals(class_3999.field_17829, shard.method_18122());
		client.field_1713.particles.clear();
		// A density of 0 stops every shard from spawning.
		RubyFxConfig.current.particles = 0;
		server.method_30002().method_14199(RubyParticles.SHARD, 0, 1, 0, 4, .1, .1, .1, .05);
		assertTrue(client.field_1713.particles.isEmpty());
	}

	@Test
	void fissuresGlowAndTheBladeDoesNot() {
		var model = (RubyEmissiveModel) client.method_1480().method_4019(you.method_6047(), null, you, 0);
		assertEquals(1, model.emissiveQuadCount());
		var buffers = server.renderHeld(class_811.field_4322);
		float[] glow = buffers.getBuffer(class_1921.method_23583()).vertices.get(0), blade = buffers.getBuffer(class_1921.method_23581()).vertices.get(0);
		// Glow vertices keep index 3 at 1, with a lower index 4 and an alpha from 0.4 up to below
		// 1. Blade vertices keep indices 4 and 6 at 1.
		assertTrue(glow[3] == 1 && glow[4] < 1 && glow[6] >= .4f && glow[6] < 1);
		assertTrue(blade[4] == 1 && blade[6] == 1);
		// With no renderer registered, the model falls back to the vanilla path. The finally block
		// restores Indigo so later tests still render.
		RendererAccess.INSTANCE.registerRenderer(null);
		try {
			assertTrue(new RubyEmissiveModel(model).isVanillaAdapter());
		} finally {
			RendererAccess.INSTANCE.registerRenderer(new net.fabricmc.fabric.impl.client.indigo.renderer.IndigoRenderer());
		}
	}

	@Test
	void holdersLightTheirSurroundingsAndChunksAreRemeshed() {
		charge();
		assertEquals(13, light(0));
		assertEquals(11, light(1));
		assertTrue(client.field_1769.scheduled.contains(new class_2338(-1, -1, -1)));
		client.field_1769.scheduled.clear();
		you.method_5814(40, 0, 0);
		server.tick(10);
		// After the move to x 40, an entry with x 2 is scheduled, which is 40 >> 4, along with one
		// near the old spot.
		assertTrue(client.field_1769.scheduled.containsAll(List.of(new class_2338(-1, 0, -1), new class_2338(2, 0, 0))));
		RubyFxConfig.current.dynamicLighting = false;
		// With dynamic lighting off, 10 ticks clear the light at the new spot.
		server.tick(10);
		assertEquals(0, light(40));
	}

	@Test
	void bladeTrailDuringStrikesOnly() {
		// A plain swing plays the cleave sound. The first render starts the trail, and one tick
		// later it has 8 vertices.
		you.method_6104(class_1268.field_5808);
		server.tick(1);
		assertTrue(client.field_1687.sounds.contains(RubySounds.CLEAVE));
		server.renderHeld(class_811.field_4320);
		server.tick(1);
		assertEquals(8, server.renderHeld(class_811.field_4320).getBuffer(class_1921.method_23593()).vertices.size());
		RubyFxConfig.current.trails = false;
		server.tick(1);
		// With trails off, the trail buffer is not created at all.
		assertFalse(server.renderHeld(class_811.field_4320).buffers.containsKey(class_1921.method_23593()));
	}

	@Test
	void heldSwordIsPosedByChargeAndCooldownEndsWithAPulse() {
		float restY = server.renderHeld(class_811.field_4322).getBuffer(class_1921.method_23581()).vertices.get(0)[1];
		charge();
		// Charging lifts the blade more than 0.2 above its resting y but draws no trail.
		assertTrue(server.renderHeld(class_811.field_4322).getBuffer(class_1921.method_23581()).vertices.get(0)[1] > restY + .2f);
		assertFalse(server.renderHeld(class_811.field_4320).buffers.containsKey(class_1921.method_23593()));
		float[] charged = arms();
		assertEquals(-2.35f, charged[0], 1e-4);
		assertEquals(-2.2f, charged[1], 1e-4);
		// Riding or fall flying drops the charge pose to 0.
		you.riding = true;
		assertEquals(0, arms()[0], 1e-6);
		you.riding = false;
		you.fallFlying = true;
		assertEquals(0, arms()[0], 1e-6);
		you.fallFlying = false;
		// Release on both sides gives a pitch of -2.3, and 21 ticks later the cooldown ends with
		// its sound.
		server.player.method_6047().method_7913(server.method_30002(), server.player, class_1268.field_5808);
		server.player.method_6075();
		you.method_6075();
		assertEquals(-2.3f, arms()[0], 1e-4);
		server.tick(21);
		assertTrue(client.field_1687.sounds.contains(RubySounds.COOLDOWN));
	}
}
