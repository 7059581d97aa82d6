// Stand-in for Minecraft 1.20.1 (the host game), not its code: only what the mod calls, doing the plain work.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<ResourceKey<T>, Holder<T>> holders;

	public Registry(Map<ResourceKey<T>, Holder<T>> holders) {
		this.holders = holders;
	}

	public Holder<T> m_246971_(ResourceKey<T> key) {
		Holder<T> holder = holders.get(key);
		if (holder == null)
			throw new IllegalStateException("Missing key in registry: " + key);
		return holder;
	}
}
