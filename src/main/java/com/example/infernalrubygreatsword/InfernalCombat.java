/*
 * Holds the greatsword's combat rules as static helpers: damage scaling, execution of weak mobs,
 * boss-soul empowerment stored on the weapon's tag, lifesteal with hit effects, and the cleave arc
 * test. attack wraps a damage call and records the player and weapon in a thread-local. Until it
 * returns, weaponFor on the same thread reports that weapon instead of whatever method_6047 gives,
 * and swordAttacker relies on weaponFor. adjustedDamage reads the soul count that rewardBoss
 * increments, and afterHit turns the health actually lost into healing and effects.
 */
package com.example.infernalrubygreatsword;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

import org.joml.Vector3f;

public final class InfernalCombat {
    public static final int BURN_SECONDS = 10;
    public static final float LIFESTEAL_FRACTION = 0.3f;
    public static final float HIGH_HEALTH_THRESHOLD = 100f;
    public static final float BOSS_MULTIPLIER = 2f;
    public static final float CLEAVE_DAMAGE = 20f;
    public static final double CLEAVE_RADIUS = 5;
    public static final int CLEAVE_COOLDOWN = 20, CLEAVE_DURABILITY_COST = 8;
    public static final int FULL_CHARGE_TICKS = 30;
    public static final float HEAVY_DAMAGE = 40f, WAVE_DAMAGE = 24f;
    public static final int HEAVY_DURABILITY_COST = 16;
    public static final float EXECUTE_THRESHOLD = .15f;
    public static final int MAX_EMPOWERMENT = 5;
    public static final String EMPOWERMENT_KEY = "InfernalBossSouls";
    /**
     * Entity-type tag in this mod's namespace; isBoss treats any entity whose type is in it as a
     * boss, alongside the two classes it checks directly.
     */
    public static final class_6862<class_1299<?>> BOSSES = class_6862.method_40092(class_7924.field_41266, InfernalRubyGreatsword.id("empowerment_bosses"));

    private record Attack(class_1657 player, class_1799 weapon) {}
    /**
     * Per-thread record of the attack in progress; only attack sets it, and it puts back the
     * previous value afterwards, so a nested attack on the same thread hands back the outer one.
     */
    private static final ThreadLocal<Attack> ACTIVE_ATTACK = new ThreadLocal<>();

    public static final class_2390 RUBY = new class_2390(new Vector3f(.85f, .015f, .12f), 1.3f);

    private InfernalCombat() {}

    /** Returns the player only for direct player attacks made with the greatsword. */
    public static class_1657 swordAttacker(class_1282 source) {
        // Rejects sources without the field_42320 type and sources whose method_5529 entity is not
        // a player; the next line also requires method_5526 to be that same player, so damage only
        // attributed to the player is excluded, and checks the item from weaponFor.
        if (!source.method_49708(class_8111.field_42320) || !(source.method_5529() instanceof class_1657 player)) return null;
        return source.method_5526() == player && weaponFor(player).method_31574(ModItems.INFERNAL_RUBY_GREATSWORD) ? player : null;
    }

    /** Bosses and targets with at least 100 max health take double damage. */
    public static float damageMultiplier(class_1309 target) {
        // The two conditions are alternatives, so a boss with over 100 max health still gets 2,
        // not 4.
        return isBoss(target) || target.method_6063() >= HIGH_HEALTH_THRESHOLD ? BOSS_MULTIPLIER : 1f;
    }

    public static boolean isBoss(class_1309 target) {
        return target instanceof class_1510 || target instanceof class_1528 || target.method_5864().method_20210(BOSSES);
    }

    public static class_1799 weaponFor(class_1657 player) {
        var active = ACTIVE_ATTACK.get();
        // Falls back to method_6047 outside attack, or when the active attack belongs to a
        // different player.
        return active != null && active.player() == player ? active.weapon() : player.method_6047();
    }

    public static int empowerment(class_1799 stack) {
        // A stack without a tag reads 0; a stored value is clamped to 0..5, so 7 reads 5 and -2
        // reads 0.
        return stack.method_7985() ? Math.max(0, Math.min(MAX_EMPOWERMENT, stack.method_7969().method_10550(EMPOWERMENT_KEY))) : 0;
    }

    /** Each boss soul adds 10% damage. */
    public static float adjustedDamage(class_1309 target, class_1799 weapon, float amount) {
        // Example: 10 damage on a boss with 3 souls gives 10 × 2 × 1.3 = 26.
        float adjusted = amount * damageMultiplier(target) * (1f + .1f * empowerment(weapon));
        // Non-boss mobs at or below 15% health are executed: 100× current health plus absorption is always lethal.
        if (amount > 0f && target instanceof class_1308 && !isBoss(target) && target.method_5805()
                && target.method_6032() <= target.method_6063() * EXECUTE_THRESHOLD) {
            // Example: a mob with 20 max health at 3 health (the limit is 3) and no absorption
            // takes at least 300. A zero or negative amount skips this, so only real hits execute.
            adjusted = Math.max(adjusted, (target.method_6032() + target.method_6067()) * 100f);
        }
        return adjusted;
    }

    /** Call after damage has been applied; the command tag prevents duplicate rewards. */
    public static void rewardBoss(class_1309 target, class_1657 player, class_1799 weapon) {
        // The tag call is last, so a boss still alive, or a non-boss, is not tagged; once tagged,
        // later calls for that entity return here. The tag is still added when the weapon is
        // already at the cap.
        if (target.method_6032() > 0f || !isBoss(target) || weapon.method_7960() || !target.method_5780("infernal_ruby_soul_claimed")) return;
        int level = empowerment(weapon);
        if (level >= MAX_EMPOWERMENT) return;
        // Example: at level 2 this stores 3, and the message receives 3 and 30.
        weapon.method_7948().method_10569(EMPOWERMENT_KEY, level + 1);
        player.method_7353(class_2561.method_43469("message.infernal_ruby_greatsword.empowered", level + 1, (level + 1) * 10), true);
        // Particles, sounds and the soul visual event happen only when the target's world is a
        // class_3218.
        if (target.method_37908() instanceof class_3218 world) {
            world.method_14199(class_2398.field_22246, target.method_23317(), target.method_23323(.5), target.method_23321(), 60, 1, 1, 1, .05);
            world.method_8396(null, player.method_24515(), class_3417.field_14891, class_3419.field_15248, 1f, .7f);
            world.method_8396(null, player.method_24515(), RubySounds.SOUL, class_3419.field_15248, .9f, 1f);
            RubyVisualEvents.send(world, player, target.method_5829().method_1005(), RubyVisualEvents.SOUL, level + 1);
        }
    }

    /** Dragons are damaged through their head part. */
    public static boolean attack(class_1309 target, class_1657 player, class_1799 weapon, float amount) {
        var previous = ACTIVE_ATTACK.get();
        // Set before the damage call so lookups through weaponFor for this player during it get
        // this weapon.
        ACTIVE_ATTACK.set(new Attack(player, weapon));
        try {
            // Both branches build the damage source from the player's method_48923 factory; only
            // the entity receiving it differs.
            return target instanceof class_1510 dragon
                ? dragon.field_7017.method_5643(player.method_48923().method_48802(player), amount)
                : target.method_5643(player.method_48923().method_48802(player), amount);
        } finally {
            // Runs even if the damage call throws, restoring the outer attack or clearing the slot
            // so a stale weapon is not reported later on this thread.
            if (previous == null) ACTIVE_ATTACK.remove(); else ACTIVE_ATTACK.set(previous);
        }
    }

    /**
     * Negative input counts as zero; example: 20 health lost heals 6.
     */
    public static float healing(float healthLost) { return Math.max(0f, healthLost) * LIFESTEAL_FRACTION; }

    public static void afterHit(class_1309 target, class_1657 player, float healthLost) {
        // Nothing happens outside a class_3218 world or when no health was lost, so a blocked or
        // zero hit gives no lifesteal, fire or effects.
        if (!(target.method_37908() instanceof class_3218 world) || healthLost <= 0f) return;
        player.method_6025(healing(healthLost));
        target.method_5639(BURN_SECONDS);
        target.method_6005(1.2, player.method_23317() - target.method_23317(), player.method_23321() - target.method_23321());
        world.method_14199(RUBY, target.method_23317(), target.method_23323(.6), target.method_23321(), 18, .3, .4, .3, .02);
        world.method_14199(class_2398.field_11240, target.method_23317(), target.method_23323(.5), target.method_23321(), 8, .2, .3, .2, .02);
        var impact = target.method_5829().method_1005();
        // Unit vector from the player's box centre to the target's; the shards below fly along it.
        var away = impact.method_1020(player.method_5829().method_1005()).method_1029();
        for (int i = 0; i < 8; i++) {
            // Each of the 8 shards moves 0.15 to 0.30 along that vector, with up to 0.075 sideways
            // jitter on x and z and 0.08 to 0.20 upward.
            var motion = away.method_1021(.15 + world.field_9229.method_43058() * .15)
                .method_1031((world.field_9229.method_43058() - .5) * .15, .08 + world.field_9229.method_43058() * .12, (world.field_9229.method_43058() - .5) * .15);
            // With a count of 0 the three offset values act as the particle's motion, scaled by
            // the last argument, so each call emits one particle moving as computed. A positive
            // method_6096 picks the other particle, matching the ARMOR sound choice below.
            world.method_14199(target.method_6096() > 0 ? class_2398.field_29644 : class_2398.field_11205,
                impact.field_1352, impact.field_1351, impact.field_1350, 0, motion.field_1352, motion.field_1351, motion.field_1350, 1);
            world.method_14199(RubyParticles.SHARD, impact.field_1352, impact.field_1351, impact.field_1350, 0, motion.field_1352 * .8, motion.field_1351, motion.field_1350 * .8, 1);
        }
        // Pitch varies randomly between 0.9 and 1.1.
        world.method_8396(null, target.method_24515(), target.method_6096() > 0 ? RubySounds.ARMOR : RubySounds.FLESH, class_3419.field_15248, .7f, .9f + world.field_9229.method_43057() * .2f);
        RubyVisualEvents.send(world, player, impact, RubyVisualEvents.HIT, healthLost);
    }

    /** Horizontal cone of 70° each side within the cleave radius, plus a 2.5-block vertical band. */
    public static boolean inCleaveArc(class_243 look, class_243 fromPlayer) {
        double flatSq = fromPlayer.field_1352 * fromPlayer.field_1352 + fromPlayer.field_1350 * fromPlayer.field_1350;
        // The radius is measured on x and z only: up to 5 blocks horizontally, and at most 2.5
        // blocks above or below.
        if (flatSq > CLEAVE_RADIUS * CLEAVE_RADIUS || Math.abs(fromPlayer.field_1351) > 2.5) return false;
        // A target almost straight above or below has no horizontal direction, so it counts as
        // inside rather than dividing by nearly zero.
        if (flatSq < .0001) return true;
        double horizontalDot = look.field_1352 * fromPlayer.field_1352 + look.field_1350 * fromPlayer.field_1350;
        // Compares the horizontal angle's cosine with cos 70°, about 0.342; look is neither
        // flattened nor renormalized, so pitching it up or down shortens its horizontal part and
        // narrows the cone. Example: with look (1,0,0), a target at (3,0,0) gives 1 and is inside,
        // one at (0,0,3) gives 0 and is outside.
        return horizontalDot / Math.sqrt(flatSq) >= Math.cos(Math.toRadians(70));
    }
}
