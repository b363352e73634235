/*
 * Registers eight sound events when the class loads; the empty initialize forces that loading.
 */
package com.example.infernalrubygreatsword;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class RubySounds {
    public static final class_3414 CHARGE = register("charge");
    public static final class_3414 READY = register("ready");
    public static final class_3414 CLEAVE = register("cleave");
    public static final class_3414 ARMOR = register("armor_hit");
    public static final class_3414 FLESH = register("flesh_hit");
    public static final class_3414 EXECUTE = register("execute");
    public static final class_3414 SOUL = register("soul");
    public static final class_3414 COOLDOWN = register("cooldown");

    /**
     * The same identifier names both the sound event and its registry entry.
     */
    private static class_3414 register(String name) {
        class_2960 id = InfernalRubyGreatsword.id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void initialize() {
    }
}
