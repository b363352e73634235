// Fabric Loader stand-in: Knot's Mixin service (class-path bytes, side CLIENT), bootstrap and properties.
package net.fabricmc.loader.impl.launch;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class KnotMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	static final ClassLoader APP = KnotMixinService.class.getClassLoader();
	static IMixinTransformerFactory factory;

	public String getName() { return "Knot"; }
	public boolean isValid() { return true; }
	public void offer(IMixinInternal i) {
		super.offer(i);
		if (i instanceof IMixinTransformerFactory f) factory = f;
	}
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(Agent.class.getName()); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return APP.getResourceAsStream(name); }
	@Deprecated public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
		// Until Launcher.boot sets its loader, classes come from the application loader,
		// untransformed by Mixin.
		return Class.forName(name, init, Launcher.loader != null ? Launcher.loader : APP);
	}
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, APP); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean t) throws ClassNotFoundException, IOException { return getClassNode(name, t, 0); }
	public ClassNode getClassNode(String name, boolean t, int flags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, flags);
			return node;
		}
	}

	// MixinServiceAbstract.getSideName() asks these agents
	public static class Agent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
		public void init() {}
		/**
		 * Always reports CLIENT, whereas Fabric Loader takes the side from the environment it
		 * launches in.
		 */
		public String getSideName() { return "CLIENT"; }
		public Collection<IContainerHandle> getMixinContainers() { return null; }
	}

	public static class Bootstrap implements IMixinServiceBootstrap {
		public String getName() { return "Knot"; }
		public String getServiceClassName() { return KnotMixinService.class.getName(); }
		public void bootstrap() {}
	}

	@SuppressWarnings("unchecked")
	public static class Properties implements IGlobalPropertyService {
		record Key(String name) implements IPropertyKey {}
		final Map<IPropertyKey, Object> map = new HashMap<>();

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey k) { return (T) map.get(k); }
		public void setProperty(IPropertyKey k, Object v) { map.put(k, v); }
		public <T> T getProperty(IPropertyKey k, T def) { return (T) map.getOrDefault(k, def); }
		/**
		 * A missing key with a null default comes back as the string "null" rather than as null.
		 */
		public String getPropertyString(IPropertyKey k, String def) { return String.valueOf(map.getOrDefault(k, def)); }
	}
}
