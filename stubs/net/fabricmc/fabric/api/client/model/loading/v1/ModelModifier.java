// Fabric API replacement: ModelModifier's after-bake hook.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_2960;

public interface ModelModifier {
	class_2960 WRAP_PHASE = new class_2960("fabric", "wrap");

	interface AfterBake {
		class_1087 modifyModelAfterBake(class_1087 model, Context context);

		/**
		 * Unlike Fabric API's, this context offers only the model id.
		 */
		interface Context {
			class_2960 id();
		}
	}
}
