/*
 * Moves fire waves forward through a world, one step per world tick, and damages each living
 * target at most once per wave. launch appends a wave to a per-world list. The end-of-world-tick
 * hook that initialize registers calls tick on each wave, drops those that return false and
 * discards emptied lists, while server stop clears everything; waves only move after initialize
 * has run. Each step advances 0.75 blocks, ends when any of three lanes is blocked, and draws a
 * crescent of particles.
 */
package com.example.infernalrubygreatsword;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_5743;

import org.joml.Vector3f;

public final class InfernalFireWave {
    /**
     * Weak keys keep this map from holding a world object reachable on its own.
     */
    private static final Map<class_3218, List<InfernalFireWave>> ACTIVE = new WeakHashMap<>();
    private final class_1657 owner;
    private final class_1799 weapon;
    private final class_243 direction;
    /**
     * UUIDs this wave has already damaged, seeded from the caller's set so targets hit earlier are
     * skipped.
     */
    private final Set<UUID> hit;
    private class_243 position;
    private int age;

    public InfernalFireWave(class_1657 owner, class_1799 weapon, class_243 direction, Set<UUID> alreadyHit) {
        this.owner = owner;
        this.weapon = weapon;
        this.direction = direction.method_1029();
        this.position = owner.method_19538().method_1031(0, 1, 0);
        // Copied, so additions during the wave leave the caller's set unchanged.
        this.hit = new HashSet<>(alreadyHit);
    }

    public static void initialize() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            var active = ACTIVE.get(world);
            if (active == null) {
                return;
            }
            // A wave whose tick returns false is removed in the same pass.
            active.removeIf(wave -> !wave.tick(world));
            if (active.isEmpty()) {
                ACTIVE.remove(world);
            }
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ACTIVE.clear());
    }

    public static void launch(class_3218 world, class_1657 owner, class_1799 weapon, class_243 direction, Set<UUID> alreadyHit) {
        ACTIVE.computeIfAbsent(world, ignored -> new ArrayList<>())
            .add(new InfernalFireWave(owner, weapon, direction, alreadyHit));
    }

    private boolean clear(class_3218 world, class_243 from, class_243 to) {
        return world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, owner))
            .method_17783() == class_239.class_240.field_1333;
    }

    /** Advances the wave one step; returns false once it should be removed. */
    public boolean tick(class_3218 world) {
        age++;
        // age is 1 on the first step, so at most 16 steps of 0.75 blocks, 12 blocks in all, are
        // taken.
        if (age > 16 || !owner.method_5805() || owner.method_31481() || owner.method_37908() != world || weapon.method_7960()) {
            return false;
        }

        var next = position.method_1019(direction.method_1021(0.75));
        if (!world.method_22340(class_2338.method_49638(next))) {
            return false;
        }

        // Horizontal perpendicular to direction; its length equals direction's horizontal length,
        // so the outer lanes sit up to one block to either side.
        var side = new class_243(-direction.field_1350, 0, direction.field_1352);
        for (int lane = -1; lane <= 1; lane++) {
            var offset = side.method_1021(lane);
            // All three lanes need a clear ray from the current to the next position; otherwise
            // the wave ends before dealing damage this step.
            if (!clear(world, position.method_1019(offset), next.method_1019(offset))) {
                return false;
            }
        }

        for (var target : world.method_8390(class_1309.class, new class_238(position, next).method_1009(1.25, 1, 1.25),
            entity -> InfernalRubySwordItem.canCleave(owner, entity))) {
            var center = target.method_5829().method_1005();
            // Skips targets already hit, those whose centre lies more than 0.5 behind the current
            // position along direction, and those with a block in between.
            if (hit.contains(target.method_5667()) || center.method_1020(position).method_1026(direction) < -0.5
                || !clear(world, position, center)) {
                continue;
            }
            // Recorded before attack, so a target counts as hit even if the damage is refused.
            hit.add(target.method_5667());
            InfernalCombat.attack(target, owner, weapon, InfernalCombat.WAVE_DAMAGE);
        }

        for (int i = -7; i <= 7; i++) {
            // Spans about ±79°: i = 0 puts a particle at next, raised 0.22; i = ±7 puts one about
            // 1.23 to the side, 0.56 back and 0.04 up, forming a crescent that bows forward.
            double span = i * Math.PI / 16.0;
            var point = next.method_1019(side.method_1021(Math.sin(span) * 1.25))
                .method_1019(direction.method_1021((Math.cos(span) - 1.0) * 0.7))
                .method_1031(0, Math.cos(span) * 0.22, 0);
            world.method_14199(new class_5743(new Vector3f(1.0f, 0.55f, 0.25f),
                new Vector3f(0.55f, 0.0f, 0.08f), 0.65f), point.field_1352, point.field_1351, point.field_1350, 1, 0.01, 0.025, 0.01, 0);
            // Even i, seven of the fifteen points, also get a trailing particle 0.45 behind.
            if (i % 2 == 0) {
                var tail = point.method_1020(direction.method_1021(0.45));
                world.method_14199(class_2398.field_27783, tail.field_1352, tail.field_1351, tail.field_1350, 1, 0.03, 0.08, 0.03, 0.005);
            }
        }
        // Advanced only at the end, so this step's ray and box checks all started from the old
        // position.
        position = next;
        return true;
    }
}
