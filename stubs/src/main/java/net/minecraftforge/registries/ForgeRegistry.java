// Stand-in for Forge 1.20.1 (the mod loader, part of the host), not its code: only what the mod calls, doing the plain work.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

/**
 * One registry. The game holds every vanilla entry, so a minecraft: id that is not held yet is made on demand where the
 * registry can make one; a mod's id is there only once the mod has registered it, and an unknown one gives null.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new HashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
	private final Function<ResourceLocation, V> vanilla;

	ForgeRegistry(Function<ResourceLocation, V> vanilla) {
		this.vanilla = vanilla;
	}

	@Override
	public synchronized void register(ResourceLocation key, V value) {
		if (values.containsKey(key))
			throw new IllegalStateException("Duplicate registration " + key);
		values.put(key, value);
		keys.put(value, key);
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation key) {
		return getValue(key) != null;
	}

	@Override
	public synchronized V getValue(ResourceLocation key) {
		if (!values.containsKey(key) && vanilla != null && key.m_135827_().equals("minecraft"))
			register(key, vanilla.apply(key));
		return values.get(key);
	}

	@Override
	public synchronized ResourceLocation getKey(V value) {
		return keys.get(value);
	}
}
