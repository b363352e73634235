/*
 * The sword adds an extra main-hand attribute modifier, refreshes two effects on the player
 * whenever the stack is selected, and turns main-hand use into a charged cleave. While use is
 * held, the per-tick handler counts elapsed ticks, draws a rotating spark ring and plays rising
 * charge sounds until InfernalCombat.FULL_CHARGE_TICKS. On release the elapsed ticks become a
 * power from 0 to 1, and cast does the server-side work: visual packet, cooldown, arc damage,
 * particles, a fire wave at full power, and durability loss scaled by power.
 */
package com.example.infernalrubygreatsword;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1321;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.joml.Vector3f;

public final class InfernalRubySwordItem extends class_1829 {
    /**
     * Built once and shared by every charge tick; only the charge ring uses it.
     */
    private static final class_2390 CHARGE_SPARK = new class_2390(new Vector3f(1.0f, 0.04f, 0.12f), 0.45f);

    /**
     * This field initializer runs after the super constructor, so the parent's main-hand modifiers
     * already exist to copy. A fixed UUID keeps the added 0.5 modifier's identity stable.
     */
    private final Multimap<class_1320, class_1322> heldAttributes = ImmutableMultimap.<class_1320, class_1322>builder()
            .putAll(super.method_7844(class_1304.field_6173))
            .put(class_5134.field_23718, new class_1322(UUID.fromString("29b30a59-e65a-4b63-9bca-221fb9474d67"), "Infernal ruby protection", 0.5, class_1322.class_1323.field_6328))
            .build();

    public InfernalRubySwordItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only field_6173 gets the extra modifier; every other slot falls back to the parent's
        // map.
        return slot == class_1304.field_6173 ? this.heldAttributes : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // Returns unless the world flag is clear, the stack is the selected slot and the holder is
        // a player.
        if (world.field_9236 || !selected || !(entity instanceof class_1657 player)) {
            return;
        }
        // Each call refreshes both effects to 40 ticks, so they last while the sword stays
        // selected and lapse soon after it is put away.
        player.method_6092(new class_1293(class_1294.field_5918, 40, 0, true, false, true));
        player.method_6092(new class_1293(class_1294.field_5910, 40, 2, true, false, true));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Use only starts from the main hand and only while the item has no cooldown, which cast
        // sets with CLEAVE_COOLDOWN.
        if (hand == class_1268.field_5808 && !player.method_7357().method_7904(this)) {
            player.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22431(stack);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Elapsed charge is derived as this value minus the remaining ticks; 71,980 remaining
        // means 20 ticks charged.
        return 72_000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // Ticks since use began, as computed in method_7840.
        int progress = method_7881(stack) - remainingUseTicks;
        // Work happens only on the server world and only on every fifth tick.
        if (!(world instanceof class_3218 serverWorld) || progress % 5 != 0) {
            return;
        }

        double radius = 0.5;
        // The ring is centred 1.1 blocks ahead of the user along the yaw direction.
        class_243 origin = user.method_19538().method_1019(class_243.method_1030(0.0f, user.method_36454()).method_1021(1.1));
        // Three sparks 120 degrees apart; the phase advances 0.35 rad per tick, so the ring turns
        // 1.75 rad between emissions.
        double angle = progress * 0.35;
        for (int index = 0; index < 3; index++) {
            double offset = angle + index * Math.PI * 2.0 / 3.0;
            serverWorld.method_14199(CHARGE_SPARK,
                    origin.field_1352 + Math.cos(offset) * radius,
                    user.method_23318() + 0.6 + Math.min(progress, InfernalCombat.FULL_CHARGE_TICKS) / (double) InfernalCombat.FULL_CHARGE_TICKS,
                    origin.field_1350 + Math.sin(offset) * radius,
                    1,
                    0.02,
                    0.04,
                    0.02,
                    0.0);
        }
        // Before full charge, a sound plays every 10 ticks with pitch rising from 0.60 toward
        // 1.60.
        if (progress < InfernalCombat.FULL_CHARGE_TICKS && progress % 10 == 0) {
            world.method_8396(null, user.method_24515(), RubySounds.CHARGE, class_3419.field_15248, 0.45f, 0.60f + progress / (float) InfernalCombat.FULL_CHARGE_TICKS);
        }
        // This matches only once per use, and only when FULL_CHARGE_TICKS is a multiple of 5,
        // since other ticks return early above.
        if (progress == InfernalCombat.FULL_CHARGE_TICKS) {
            world.method_8396(null, user.method_24515(), RubySounds.READY, class_3419.field_15248, 0.80f, 1.0f);
            if (user instanceof class_1657 player) {
                player.method_7353(class_2561.method_43471("message.infernal_ruby_greatsword.charged"), true);
            }
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Release is ignored for non-players, dead users, a main-hand stack that is not this exact
        // instance, or an active cooldown.
        if (!(user instanceof class_1657 player) || !player.method_5805() || player.method_6047() != stack || player.method_7357().method_7904(this)) {
            return;
        }
        // Clamped at 0 so that remaining ticks above the maximum cannot give negative charge.
        int charge = Math.max(0, method_7881(stack) - remainingUseTicks);
        float power = Math.min(1.0f, charge / (float) InfernalCombat.FULL_CHARGE_TICKS);
        // Releases under 5 ticks count as uncharged but still cast a base cleave at power 0.
        if (charge < 5) {
            power = 0.0f;
        }
        cast(world, player, stack, power);
    }

    private void cast(class_1937 world, class_1657 player, class_1799 stack, float power) {
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        RubyVisualEvents.send(serverWorld, player, player.method_19538(), RubyVisualEvents.RELEASE, power);
        world.method_8396(null, player.method_24515(), RubySounds.CLEAVE, class_3419.field_15248, 0.9f, 1.05f - power * 0.25f);
        // Sets the cooldown that both use and release check.
        player.method_7357().method_7906(this, InfernalCombat.CLEAVE_COOLDOWN);
        class_243 direction = class_243.method_1030(0.0f, player.method_36454());
        // Linear from CLEAVE_DAMAGE at power 0 to HEAVY_DAMAGE at power 1; power 0.5 gives the
        // midpoint.
        float maxDamage = InfernalCombat.CLEAVE_DAMAGE + (InfernalCombat.HEAVY_DAMAGE - InfernalCombat.CLEAVE_DAMAGE) * power;
        // Collects UUIDs of damaged targets and passes them to the fire wave.
        HashSet<UUID> hits = new HashSet<>();
        // The box reaches CLEAVE_RADIUS horizontally and 2.5 vertically; canCleave filters
        // entities inside the query.
        for (class_1309 candidate : world.method_8390(class_1309.class, player.method_5829().method_1009(InfernalCombat.CLEAVE_RADIUS, 2.5, InfernalCombat.CLEAVE_RADIUS), target -> canCleave(player, target))) {
            // The box corners lie outside the cleave shape, so the arc test trims them; blocked
            // line of sight also skips.
            if (!InfernalCombat.inCleaveArc(direction, candidate.method_19538().method_1020(player.method_19538())) || !player.method_6057(candidate)) {
                continue;
            }
            float healthBefore = candidate.method_6032();
            boolean damaged = InfernalCombat.attack(candidate, player, stack, maxDamage);
            if (damaged) {
                hits.add(candidate.method_5667());
            }
            // Only targets that actually lost health and survived are lifted.
            if (damaged && candidate.method_6032() < healthBefore && candidate.method_5805()) {
                // Upward push 0.45 scaled by one minus the attribute value, capped at 1; a value
                // of 0.4 gives 0.27, and 1 or more gives none.
                double resistance = Math.min(1.0, candidate.method_26825(class_5134.field_23718));
                candidate.method_5762(0.0, 0.45 * (1.0 - resistance), 0.0);
                candidate.field_6037 = true;
            }
        }

        // 21 rays from -70 to 70 degrees in 7-degree steps, sampled at 2.5, 4.5, 6.5 and onward up
        // to CLEAVE_RADIUS. The second particle appears only beyond 4 blocks on the 11 rays whose
        // angle divides by 14.
        for (int angle = -70; angle <= 70; angle += 7) {
            class_243 spark = class_243.method_1030(0.0f, player.method_36454() + angle);
            for (double distance = 2.5; distance <= InfernalCombat.CLEAVE_RADIUS; distance += 2.0) {
                class_243 point = player.method_19538().method_1019(spark.method_1021(distance)).method_1031(0.0, 1.0, 0.0);
                serverWorld.method_14199(RubyParticles.SHARD, point.field_1352, point.field_1351, point.field_1350, 1, 0.02, 0.08, 0.02, 0.035);
                if (distance > 4.0 && angle % 14 == 0) {
                    serverWorld.method_14199(class_2398.field_27783, point.field_1352, point.field_1351, point.field_1350, 1, 0.02, 0.10, 0.02, 0.01);
                }
            }
        }
        world.method_8396(null, player.method_24515(), class_3417.field_14706, class_3419.field_15248, 1.50f, 0.60f);
        world.method_8396(null, player.method_24515(), class_3417.field_14970, class_3419.field_15248, 1.00f, 0.70f);
        // Full power only: extra sounds and a particle burst 1.6 blocks ahead at chest height.
        if (power >= 1.0f) {
            world.method_8396(null, player.method_24515(), class_3417.field_14649, class_3419.field_15248, 0.85f, 0.65f);
            world.method_8396(null, player.method_24515(), class_3417.field_26979, class_3419.field_15248, 0.90f, 0.60f);
            class_243 crest = player.method_19538().method_1019(direction.method_1021(1.6)).method_1031(0.0, 1.0, 0.0);
            serverWorld.method_14199(class_2398.field_11239, crest.field_1352, crest.field_1351, crest.field_1350, 8, 0.4, 0.15, 0.4, 0.0);
            serverWorld.method_14199(class_2398.field_11251, crest.field_1352, crest.field_1351, crest.field_1350, 12, 0.5, 0.10, 0.5, 0.03);
        }
        if (power >= 1.0f) {
            InfernalFireWave.launch(serverWorld, player, stack, direction, hits);
        }

        // Rounded interpolation between the two durability costs by the same power.
        int durabilityCost = Math.round(InfernalCombat.CLEAVE_DURABILITY_COST + (InfernalCombat.HEAVY_DURABILITY_COST - InfernalCombat.CLEAVE_DURABILITY_COST) * power);
        stack.method_7956(durabilityCost, player, holder -> holder.method_20236(class_1268.field_5808));
        player.method_7350();
    }

    /**
     * Excludes self, dead entities, two further flagged cases and the player's own pets. Another
     * player qualifies only when three checks pass and the server is present. Every other
     * candidate falls to its own method_5732 check.
     */
    public static boolean canCleave(class_1657 player, class_1309 candidate) {
        if (candidate == player || !candidate.method_5805() || candidate.method_7325() || player.method_5722(candidate)) {
            return false;
        }
        if (candidate instanceof class_1321 pet && player.method_5667().equals(pet.method_6139())) {
            return false;
        }
        if (candidate instanceof class_1657 other) {
            return !other.method_7337()
                    && player.method_7256(other)
                    && player.method_5682() != null
                    && player.method_5682().method_3852();
        }
        return candidate.method_5732();
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("tooltip.infernal_ruby_greatsword.on_hit").method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43471("tooltip.infernal_ruby_greatsword.boss").method_27692(class_124.field_1079));
        tooltip.add(class_2561.method_43471("tooltip.infernal_ruby_greatsword.held").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("tooltip.infernal_ruby_greatsword.cleave").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43471("tooltip.infernal_ruby_greatsword.charge").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("tooltip.infernal_ruby_greatsword.execute").method_27692(class_124.field_1079));
        // The third argument is empowerment times ten, so 3 shows 30.
        int empowerment = InfernalCombat.empowerment(stack);
        tooltip.add(class_2561.method_43469("tooltip.infernal_ruby_greatsword.empowerment", empowerment, InfernalCombat.MAX_EMPOWERMENT, empowerment * 10).method_27692(class_124.field_1075));
    }
}
