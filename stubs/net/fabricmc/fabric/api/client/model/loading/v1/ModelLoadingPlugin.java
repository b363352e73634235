// Fabric API replacement: ModelLoadingPlugin.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.Event;

public interface ModelLoadingPlugin {
	List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

	static void register(ModelLoadingPlugin plugin) { PLUGINS.add(plugin); }

	void onInitializeModelLoader(Context pluginContext);

	interface Context {
		Event<ModelModifier.AfterBake> modifyModelAfterBake();
	}
}
