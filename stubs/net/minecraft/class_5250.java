// Minecraft stand-in: MutableText.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
	private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
	private final String literal, key;
	private final Object[] args;

	class_5250(String literal, String key, Object... args) { this.literal = literal; this.key = key; this.args = args; }

	/** Styling is not modelled. */
	public class_5250 method_27692(class_124 formatting) { return this; }

	@Override
	public String getString() {
		if (literal != null) return literal;
		// Reads only the en_us file of the namespace named by the key's second dot segment.
		Map<?, ?> language = LANGUAGES.computeIfAbsent(key.split("\\.")[1], namespace -> {
			var stream = class_5250.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
			return stream == null ? Map.of() : new Gson().fromJson(new InputStreamReader(stream), Map.class);
		});
		return String.format(language.containsKey(key) ? (String) language.get(key) : key, args);
	}

	@Override public String toString() { return getString(); }
}
