// Minecraft stand-in: HitResult.
package net.minecraft;

public record class_239(class_243 method_17784, class_240 method_17783) {
	public enum class_240 { field_1333, field_1332, field_1331 }
}
