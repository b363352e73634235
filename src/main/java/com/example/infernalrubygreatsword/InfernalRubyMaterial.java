/*
 * A single-constant enum supplies one fixed set of tool-material values through the class_1832
 * overrides; every method returns a constant, and the ingredient method wraps the single item
 * field_22020.
 */
package com.example.infernalrubygreatsword;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

public enum InfernalRubyMaterial implements class_1832 {
    INSTANCE;

    @Override
    public int method_8025() {
        return 5000;
    }

    @Override
    public float method_8027() {
        return 9.0F;
    }

    @Override
    public float method_8028() {
        return 0.0F;
    }

    @Override
    public int method_8024() {
        return 4;
    }

    @Override
    public int method_8026() {
        return 15;
    }

    @Override
    public class_1856 method_8023() {
        return class_1856.method_8091(class_1802.field_22020);
    }
}
