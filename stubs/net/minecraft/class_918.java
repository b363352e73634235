// Minecraft stand-in: ItemRenderer; bakes item model JSON (a quad per layer, no parents) and applies Fabric's after-bake modifiers.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.impl.client.indigo.renderer.ItemRenderContext;

public class class_918 {
	private final Map<class_1792, class_1087> models = bakeItemModels();

	/**
	 * Gives null for an item with no model JSON, where Minecraft falls back to the missing model
	 * and also applies model overrides.
	 */
	public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) { return models.get(stack.method_7909()); }

	public void method_23177(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers,
			class_1937 world, int light, int overlay, int seed) {
		class_1087 model = stack.method_7960() ? null : method_4019(stack, world, entity, seed);
		if (model != null) method_23179(stack, mode, leftHanded, matrices, vertexConsumers, light, overlay, model);
	}

	public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
		matrices.method_22903();
		model.method_4709().method_3503(mode).method_23075(leftHanded, matrices);
		matrices.method_22904(-.5, -.5, -.5);
		model.emitItemQuads(stack, class_5819::method_43047, new ItemRenderContext(matrices, vertexConsumers));
		matrices.method_22909();
	}

	private record Baked(List<class_777> quads) implements class_1087 {
		@Override public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return quads; }
		@Override public class_809 method_4709() { return class_809.field_4301; }
	}

	private static Map<class_1792, class_1087> bakeItemModels() {
		Event<ModelModifier.AfterBake> afterBake = new Event<>(listeners -> (model, context) -> {
			for (ModelModifier.AfterBake listener : listeners) model = listener.modifyModelAfterBake(model, context);
			return model;
		});
		ModelLoadingPlugin.PLUGINS.forEach(plugin -> plugin.onInitializeModelLoader(() -> afterBake));
		Map<class_1792, class_1087> models = new HashMap<>();
		for (class_1792 item : class_7923.field_41178) {
			class_2960 id = class_7923.field_41178.method_10221(item);
			var stream = class_918.class.getResourceAsStream("/assets/" + id.method_12836() + "/models/item/" + id.method_12832() + ".json");
			if (stream == null) continue;
			JsonObject textures = new JsonParser().parse(new InputStreamReader(stream)).getAsJsonObject().getAsJsonObject("textures");
			List<class_777> quads = new ArrayList<>();
			for (int layer = 0; textures.has("layer" + layer); layer++) {
				quads.add(new class_777(new class_1058(new class_7764(new class_2960(textures.get("layer" + layer).getAsString()))), layer));
			}
			class_1091 modelId = new class_1091(id, "inventory");
			models.put(item, afterBake.invoker().modifyModelAfterBake(new Baked(quads), () -> modelId));
		}
		return models;
	}
}
