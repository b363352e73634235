// Minecraft stand-in: EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1657> field_6097 = register("player", .6f, 1.8f, 20);
	public static final class_1299<class_1308> field_6051 = register("zombie", .6f, 1.95f, 20);
	public static final class_1299<class_1321> field_6055 = register("wolf", .6f, .85f, 20);
	public static final class_1299<class_1308> field_38095 = register("warden", .9f, 2.9f, 500);
	public static final class_1299<class_1510> field_6116 = register("ender_dragon", 16f, 8f, 200);
	public static final class_1299<class_1528> field_6119 = register("wither", .9f, 3.5f, 300);
	/**
	 * Max health sits on the type here, whereas Minecraft keeps it in each entity's default
	 * attributes.
	 */
	final float width, height, maxHealth;

	public class_1299(float width, float height, float maxHealth) { this.width = width; this.height = height; this.maxHealth = maxHealth; }

	private static <T extends class_1297> class_1299<T> register(String id, float width, float height, float maxHealth) {
		return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(width, height, maxHealth));
	}

	public boolean method_20210(class_6862<class_1299<?>> tag) { return tag.contains(class_7923.field_41177.method_10221(this)); }
}
