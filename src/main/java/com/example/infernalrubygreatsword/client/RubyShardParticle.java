/*
 * Spinning shard particle: the constructor sets a sprite, copies the given velocity, and
 * randomises its size, lifetime and starting angle; each tick turns it and fades field_3841.
 */
package com.example.infernalrubygreatsword.client;

import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;

public final class RubyShardParticle extends class_4003 {
  public RubyShardParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_4002 sprites) {
    super(world, x, y, z); method_18140(sprites); field_3852 = vx; field_3869 = vy; field_3850 = vz;
    // Size is 0.045 to 0.085, and lifetime is 12 to 20 ticks.
    field_17867 = .045f + field_3840.method_43057() * .04f; field_3847 = 12 + field_3840.method_43048(9); field_3844 = .15f; field_28786 = .94f; field_3862 = false;
    // Both angle fields start equal, so the first frame does not interpolate from zero.
    field_3839 = field_3857 = field_3840.method_43057() * 6.28f;
  }
  /**
   * The previous angle is saved before adding 0.16, and field_3841 falls linearly from 1 toward 0
   * over the lifetime.
   */
  @Override public void method_3070() { super.method_3070(); field_3857 = field_3839; field_3839 += .16f; field_3841 = 1f - field_3866 / (float) field_3847; }
  /**
   * Returns a constant packed light value, whatever the surroundings.
   */
  @Override public int method_3068(float delta) { return 0xF000F0; }
  @Override public class_3999 method_18122() { return class_3999.field_17829; }
}
