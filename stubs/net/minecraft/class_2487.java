// Minecraft stand-in: NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	/**
	 * Non-int values give 0; Minecraft converts any number.
	 */
	public int method_10550(String key) { return values.get(key) instanceof Integer value ? value : 0; }
	public void method_10569(String key, int value) { values.put(key, value); }
	public boolean method_10545(String key) { return values.containsKey(key); }
}
