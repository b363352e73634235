// Minecraft stand-in: Entity; stand-in-only members have plain names.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
	private static int nextId;
	private int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private final class_1299<?> type;
	private final class_1937 world;
	private final Set<String> commandTags = new HashSet<>();
	private class_243 pos = new class_243(0, 0, 0), velocity = pos;
	private float yaw, pitch;
	private boolean removed;
	private int fireTicks;
	public boolean field_6037;
	/** Scoreboard team name. */
	public String team;
	public boolean swimming, riding;

	public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

	public int method_5628() { return id; }
	public void method_5838(int id) { this.id = id; }
	public UUID method_5667() { return uuid; }
	public class_1299<?> method_5864() { return type; }
	public class_1937 method_37908() { return world; }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public double method_23323(double heightScale) { return pos.field_1351 + type.height * heightScale; }
	/**
	 * Eyes sit at 0.85 of height for every type, so a player's come out at 1.53 rather than
	 * Minecraft's 1.62.
	 */
	public class_243 method_33571() { return pos.method_1031(0, type.height * .85, 0); }
	public class_2338 method_24515() { return class_2338.method_49638(pos); }
	public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
	public float method_36454() { return yaw; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public float method_36455() { return pitch; }
	public void method_36457(float pitch) { this.pitch = pitch; }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

	public class_238 method_5829() {
		double half = type.width / 2;
		return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half, pos.field_1352 + half, pos.field_1351 + type.height, pos.field_1350 + half);
	}

	public boolean method_5643(class_1282 source, float amount) { return false; }
	public boolean method_5805() { return !removed; }
	public boolean method_31481() { return removed; }
	public void method_31472() { removed = true; }
	public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
	public int method_20802() { return fireTicks; }
	public boolean method_5780(String tag) { return commandTags.size() < 1024 && commandTags.add(tag); }
	public boolean method_5722(class_1297 other) { return team != null && team.equals(other.team); }
	public boolean method_5732() { return true; }
	public boolean method_7325() { return false; }
	public double method_5858(class_1297 other) { return pos.method_1025(other.pos); }
	public boolean method_5681() { return swimming; }
	public boolean method_5765() { return riding; }
	public void method_5783(class_3414 sound, float volume, float pitch) { world.method_8396(null, method_24515(), sound, class_3419.field_15248, volume, pitch); }
	public class_8109 method_48923() { return world.method_48963(); }
	public MinecraftServer method_5682() { return world.method_8503(); }
	/**
	 * Only counts fire down, with none of Minecraft's fire damage, portal or fluid handling.
	 */
	public void method_5773() { if (fireTicks > 0) fireTicks--; }
}
