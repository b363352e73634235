// Minecraft stand-in: ParticleTypes the mod spawns; unknown vanilla ids are named by field.
package net.minecraft;

public final class class_2398 {
	public static final class_2396<class_2390> field_11212 = register("dust", new class_2396<>(false));
	public static final class_2396<class_5743> field_28079 = register("dust_color_transition", new class_2396<>(false));
	public static final class_2400 field_22246 = simple("soul"), field_11240 = simple("flame"), field_29644 = simple("field_29644"),
			field_11205 = simple("field_11205"), field_27783 = simple("field_27783"), field_11239 = simple("field_11239"),
			field_11251 = simple("field_11251"), field_11207 = simple("field_11207");

	private static class_2400 simple(String name) { return register(name, new class_2400(false)); }
	private static <T extends class_2396<?>> T register(String name, T type) { return class_2378.method_10230(class_7923.field_41180, new class_2960(name), type); }
}
