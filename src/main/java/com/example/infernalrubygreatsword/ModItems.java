/*
 * Registers the ruby item and the greatsword in the item registry while the class loads.
 * initialize adds each item to a creative tab, and calling it also ensures the static
 * registrations have run. The greatsword gets the ruby material, 24 attack damage, -3.0 attack
 * speed and a rarity setting.
 */
package com.example.infernalrubygreatsword;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 RUBY = class_2378.method_10230(class_7923.field_41178, InfernalRubyGreatsword.id("ruby"), new class_1792(new class_1792.class_1793()));

    public static final class_1829 INFERNAL_RUBY_GREATSWORD = class_2378.method_10230(
            class_7923.field_41178,
            InfernalRubyGreatsword.id("infernal_ruby_greatsword"),
            new InfernalRubySwordItem(
                    InfernalRubyMaterial.INSTANCE,
                    24,
                    -3.0f,
                    new class_1792.class_1793()
                            .method_7894(class_1814.field_8904)));

    private ModItems() {
    }

    public static void initialize() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
                .register(entries -> entries.method_45421(RUBY));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> entries.method_45421(INFERNAL_RUBY_GREATSWORD));
    }
}
