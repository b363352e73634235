// Minecraft stand-in: TagKey.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
	private static final Map<class_6862<?>, Set<class_2960>> VALUES = new HashMap<>();

	public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

	boolean contains(class_2960 entry) {
		// Reads only this tag's own JSON, on first query, then caches it; entries that name other
		// tags are not expanded, unlike Minecraft.
		return VALUES.computeIfAbsent(this, tag -> {
			Set<class_2960> values = new HashSet<>();
			var stream = class_6862.class.getResourceAsStream("/data/" + id.method_12836() + "/tags/" + registry.value().method_12832() + "s/" + id.method_12832() + ".json");
			if (stream != null) {
				for (JsonElement value : new JsonParser().parse(new InputStreamReader(stream)).getAsJsonObject().getAsJsonArray("values")) values.add(new class_2960(value.getAsString()));
			}
			return values;
		}).contains(entry);
	}
}
