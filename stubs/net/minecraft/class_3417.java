// Minecraft stand-in: SoundEvents the mod plays, named by field (vanilla ids are not known here).
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14891 = of("field_14891"), field_14706 = of("field_14706"), field_14970 = of("field_14970"),
			field_14649 = of("field_14649"), field_26979 = of("field_26979");

	private static class_3414 of(String name) { return class_2378.method_10230(class_7923.field_41172, new class_2960(name), class_3414.method_47908(new class_2960(name))); }
}
