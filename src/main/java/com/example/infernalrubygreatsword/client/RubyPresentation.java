/*
 * Turns server visual events and per-tick player state into client-side greatsword effects.
 * initialize loads the settings and registers three things: the rubyfx command tree, a receiver on
 * the RubyVisualEvents channel, and an end-of-tick hook. Received events are replayed on the
 * client thread into wisp, seal, strike and flash records, each stamped with a local tick counter.
 * Each tick expires those records, rebuilds per-stack glow values, spawns particles and detects
 * the end of the cooldown. Renderers read this shared static state through energy, readyPulse,
 * strikeProgress, recoil and time, so it is all reset whenever the world object changes.
 */
package com.example.infernalrubygreatsword.client;

import com.example.infernalrubygreatsword.InfernalCombat;
import com.example.infernalrubygreatsword.ModItems;
import com.example.infernalrubygreatsword.RubySounds;
import com.example.infernalrubygreatsword.RubyVisualEvents;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_742;

import org.joml.Vector3f;

public final class RubyPresentation {

  /**
   * A particle stream from the hit point toward a spot beside its owner, keyed by entity id; soul
   * selects the alternate particle.
   */
  private record Wisp(class_243 start, int owner, int birth, boolean soul) {}

  /**
   * A ring of particles around center that shrinks to nothing over 12 ticks.
   */
  private record Seal(class_243 center, int birth) {}

  /**
   * Only birth feeds strikeProgress in this class.
   */
  private record Strike(int birth, float strength) {}

  private static final List<Wisp> wisps = new ArrayList<>();
  private static final List<Seal> seals = new ArrayList<>();
  private static final Map<Integer, Strike> strikes = new HashMap<>();
  /**
   * Weak keys let unreferenced stacks drop out, and both stack maps are rebuilt every tick anyway.
   */
  private static final Map<class_1799, Float> glow = new WeakHashMap<>();
  private static final Map<class_1799, Float> chargeFlash = new WeakHashMap<>();
  /**
   * Entity id to the tick of its last hit or release, expired after 14 ticks.
   */
  private static final Map<Integer, Integer> flashes = new HashMap<>();
  /**
   * Each player's swing flag from the previous tick, used to detect the start of a swing.
   */
  private static final Map<Integer, Boolean> swinging = new HashMap<>();
  /**
   * Compared by reference, so switching worlds, joining or leaving all count as a change.
   */
  private static Object lastWorld;
  private static int tick;
  /**
   * -100 lies far enough in the past that the recoil and ready curves evaluate to zero: at tick 0,
   * (0 + 100) / 8 is greater than 1.
   */
  private static int recoilAt = -100;
  private static int readyAt = -100;
  private static boolean cooling;
  /**
   * One counter per event kind; kinds outside 0 to 3 are not counted.
   */
  private static final int[] events = new int[4];

  /**
   * kind must be 0 to 3, since the array is indexed directly.
   */
  public static int receivedEvents(int kind) {
    return events[kind];
  }

  private static final class_2390 SPARK = new class_2390(new Vector3f(1f, .08f, .2f), .45f);

  public static void initialize() {
    RubyFxConfig.load();
    // Each subcommand writes one field of RubyFxConfig.current and then persists it; Brigadier
    // rejects floats outside 0 to 1 before the lambda runs.
    ClientCommandRegistrationCallback.EVENT.register((dispatcher, access) -> dispatcher.register(
        ClientCommandManager.literal("rubyfx").then(ClientCommandManager
        .literal("recoil").then(ClientCommandManager.argument("intensity",
          FloatArgumentType.floatArg(0f, 1f)).executes(c -> {
            RubyFxConfig.current.recoil = FloatArgumentType.getFloat(c, "intensity");
            return saved(c.getSource());
          }))).then(ClientCommandManager
        .literal("particles").then(ClientCommandManager.argument("density",
          FloatArgumentType.floatArg(0f, 1f)).executes(c -> {
            RubyFxConfig.current.particles = FloatArgumentType.getFloat(c, "density");
            return saved(c.getSource());
          }))).then(ClientCommandManager
        .literal("lighting").then(ClientCommandManager.argument("enabled", BoolArgumentType.bool())
          .executes(c -> {
            RubyFxConfig.current.dynamicLighting = BoolArgumentType.getBool(c, "enabled");
            return saved(c.getSource());
          }))).then(ClientCommandManager.literal("trails").then(ClientCommandManager
        .argument("enabled", BoolArgumentType.bool()).executes(c -> {
          RubyFxConfig.current.trails = BoolArgumentType.getBool(c, "enabled");
          return saved(c.getSource());
        })))));
    ClientPlayNetworking.registerGlobalReceiver(RubyVisualEvents.CHANNEL,
      (client, handler, buf, sender) -> {
        // The read order (kind, owner, three coordinates, strength) must match the order the
        // sender writes.
        int kind = buf.readUnsignedByte();
        int owner = buf.method_10816();
        class_243 point = new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
        float strength = buf.readFloat();
        // Deferring to the client thread keeps the unsynchronised lists and maps on the same
        // thread as tick.
        client.execute(() -> event(client, kind, owner, point, strength));
      });
    ClientTickEvents.END_CLIENT_TICK.register(RubyPresentation::tick);
  }

  /**
   * Returns 1 as the command's success result after saving.
   */
  private static int saved(FabricClientCommandSource source) {
    RubyFxConfig.save();
    source.sendFeedback(class_2561.method_43470("Ruby effects settings saved."));
    return 1;
  }

  /**
   * Ignored when there is no world, so events arriving during loading are lost.
   */
  public static void event(class_310 client, int kind, int owner, class_243 point, float strength) {
    if (client.field_1687 == null) return;
    if (kind >= 0 && kind < events.length) events[kind]++;
    if (kind == RubyVisualEvents.HIT || kind == RubyVisualEvents.SOUL) {
      // Caps of 64 wisps and 24 seals drop extra visuals, but the event is still counted and the
      // flash still fires.
      if (wisps.size() < 64) wisps.add(new Wisp(point, owner, tick, kind == RubyVisualEvents.SOUL));
      flashes.put(owner, tick);
    }
    if (kind == RubyVisualEvents.EXECUTE && seals.size() < 24) seals.add(new Seal(point, tick));
    if (kind == RubyVisualEvents.RELEASE) {
      strikes.put(owner, new Strike(tick, strength));
      flashes.put(owner, tick);
    }
    // Recoil only starts for the local player's own hit or release.
    if (client.field_1724 != null && owner == client.field_1724.method_5628() && (kind == RubyVisualEvents.HIT || kind == RubyVisualEvents.RELEASE)) recoilAt = tick;
  }

  private static void tick(class_310 client) {
    // Drop all transient effects when the world changes
    if (client.field_1687 != lastWorld) {
      // Also resetting cooling stops the ready sound from playing just because a new world starts
      // mid-cooldown.
      lastWorld = client.field_1687;
      wisps.clear(); seals.clear(); strikes.clear(); glow.clear(); chargeFlash.clear(); flashes.clear(); swinging.clear();
      cooling = false; readyAt = -100; recoilAt = -100;
      RubyBladeTrail.clear();
    }
    // The tick counter, and so every expiry, stops while method_1493 is true or the world or
    // player is missing.
    if (client.field_1687 == null || client.field_1724 == null || client.method_1493()) return;
    tick++;
    // A strike is kept two ticks longer than strikeProgress needs to reach 1 at 14.
    strikes.entrySet().removeIf(e -> tick - e.getValue().birth > 16);
    flashes.entrySet().removeIf(e -> tick - e.getValue() > 14);
    // Rebuilt from scratch so a stack nobody holds any more loses its glow.
    glow.clear();
    chargeFlash.clear();
    for (class_742 player : client.field_1687.method_18456()) {
      class_1799 stack = player.method_6047();
      if (!stack.method_31574(ModItems.INFERNAL_RUBY_GREATSWORD)) { swinging.remove(player.method_5628()); continue; }
      // Charge is the use time divided by FULL_CHARGE_TICKS, capped at 1, and zero when not using.
      float charge = player.method_6115() ? Math.min(1f, player.method_6048() / (float) InfernalCombat.FULL_CHARGE_TICKS) : 0f;
      // Flare decays linearly over 12 ticks: three ticks after a flash it is 1 - 3/12 = 0.75; the
      // -100 default gives 0.
      float flare = Math.max(0f, 1f - (tick - flashes.getOrDefault(player.method_5628(), -100)) / 12f);
      glow.put(stack, Math.max(charge, flare));
      // Peaks at 1 when method_6048 is 31 and falls to 0 at 26 or 36; at 33 it is 0.6.
      if (player.method_6115()) chargeFlash.put(stack, Math.max(0f, 1f - Math.abs(player.method_6048() - 31) / 5f));
      boolean swing = player.field_6252;
      // On a swing's first tick a light strike starts only if none is running, so a release strike
      // keeps its place.
      if (swing && !swinging.getOrDefault(player.method_5628(), false)) {
        strikes.putIfAbsent(player.method_5628(), new Strike(tick, .25f));
        if (player == client.field_1724) player.method_5783(RubySounds.CLEAVE, .35f, 1.25f);
      }
      swinging.put(player.method_5628(), swing);
    }
    // A change from cooling to not cooling marks readyAt; the sound plays only if the sword is
    // still in the main hand.
    boolean now = client.field_1724.method_7357().method_7904(ModItems.INFERNAL_RUBY_GREATSWORD);
    if (cooling && !now) {
      readyAt = tick;
      if (client.field_1724.method_6047().method_31574(ModItems.INFERNAL_RUBY_GREATSWORD)) client.field_1724.method_5783(RubySounds.COOLDOWN, .35f, 1f);
    }
    cooling = now;
    // Removing wisps whose owner id no longer resolves guarantees owner is non-null in the loop
    // below.
    wisps.removeIf(w -> tick - w.birth > 22 || client.field_1687.method_8469(w.owner) == null);
    for (Wisp w : wisps) {
      class_1297 owner = client.field_1687.method_8469(w.owner);
      // t runs from 0 to 1 over 22 ticks. Smoothstep eases the path, and sin(t·π)·0.65 lifts it
      // into an arc; at t = 0.5 the point is halfway along and 0.65 higher.
      float t = Math.min(1f, (tick - w.birth) / 22f);
      class_243 forward = class_243.method_1030(0f, owner.method_36454());
      // (-z, 0, x) is perpendicular to forward, and handed flips it to the other side when
      // method_6068 returns field_6182.
      float handed = owner instanceof class_1309 living && living.method_6068() == class_1306.field_6182 ? -1 : 1;
      class_243 end = owner.method_19538().method_1031(0, 1.05, 0)
        .method_1019(forward.method_1021(.6))
        .method_1019(new class_243(-forward.field_1350, 0, forward.field_1352).method_1021(.28 * handed));
      class_243 p = w.start.method_35590(end, t * t * (3 - 2 * t))
        .method_1031(0, Math.sin(t * Math.PI) * .65, 0);
      mote(client, p, w.soul ? class_2398.field_22246 : SPARK);
      // A second spark circles the first at radius 0.06, with its angle advancing as t·24.
      mote(client, p.method_1031(.06 * Math.sin(t * 24), .03, .06 * Math.cos(t * 24)), SPARK);
    }
    seals.removeIf(s -> tick - s.birth > 12);
    for (Seal s : seals) {
      // The radius goes from 0.8 to 0 over 12 ticks; twelve points sit 30° apart in the x–y plane.
      float radius = (1f - (tick - s.birth) / 12f) * .8f;
      for (int i = 0; i < 12; i++) {
        double angle = i * Math.PI / 6;
        mote(client, s.center.method_1031(Math.cos(angle) * radius, Math.sin(angle) * radius, 0), SPARK);
      }
      // At age 10 a burst of 14 particles scatters within ±0.35 of the center.
      if (tick - s.birth == 10)
        for (int i = 0; i < 14; i++) mote(client, s.center.method_1031((client.field_1687.field_9229.method_43058() - .5) * .7, (client.field_1687.field_9229.method_43058() - .5) * .7, 0), class_2398.field_11207);
    }
    RubyDynamicLight.tick(client);
  }

  private static void mote(class_310 client, class_243 p, class_2394 particle) {
    // Each spawn survives a random roll against the density setting, so 0.5 keeps about half the
    // particles.
    if (client.field_1687.field_9229.method_43057() <= RubyFxConfig.current.particles) client.field_1687.method_8406(particle, p.field_1352, p.field_1351, p.field_1350, 0, 0, 0);
  }

  public static float energy(class_1799 stack) { return glow.getOrDefault(stack, 0f); }
  /**
   * The cooldown pulse applies only when the stack is the very object in the local player's main
   * hand.
   */
  public static float readyPulse(class_1799 stack) {
    class_310 client = class_310.method_1551();
    float cooldown = client.field_1724 != null && client.field_1724.method_6047() == stack ? Math.max(0f, 1f - (tick - readyAt) / 12f) : 0f;
    return Math.max(cooldown, chargeFlash.getOrDefault(stack, 0f));
  }
  /**
   * Adding method_1488 gives a fractional time that moves smoothly between ticks.
   */
  public static float time() { return tick + class_310.method_1551().method_1488(); }
  /**
   * Returns -1 with no strike, otherwise a value rising from 0 to 1 over 14 ticks.
   */
  public static float strikeProgress(class_1309 entity) {
    Strike strike = strikes.get(entity.method_5628());
    return strike == null ? -1f : Math.min(1f, (tick - strike.birth + class_310.method_1551().method_1488()) / 14f);
  }
  public static float recoil() {
    // Over 8 ticks the curve is sin(π·t)·(1 - t)·2.5·recoil; at t = 0.25 this is about 1.33 times
    // the setting.
    float t = (tick - recoilAt + class_310.method_1551().method_1488()) / 8f;
    return t < 0 || t > 1 ? 0f : (float) Math.sin(t * Math.PI) * (1f - t) * 2.5f * RubyFxConfig.current.recoil;
  }
}
