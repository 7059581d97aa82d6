// Stand-in for Forge 1.20.1 (the mod loader, part of the host), not its code: only what the mod calls, doing the plain work.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
	<T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

	boolean post(Event event);

	/** A bus that hands each event to the listeners of its type, the higher priorities first. */
	static IEventBus create() {
		record Listener<T extends Event>(EventPriority priority, Class<T> eventType, Consumer<T> consumer) {
			void accept(Event event) {
				if (eventType.isInstance(event))
					consumer.accept(eventType.cast(event));
			}
		}
		List<Listener<?>> listeners = new ArrayList<>();
		return new IEventBus() {
			@Override
			public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
				listeners.add(new Listener<>(priority, eventType, consumer));
				listeners.sort(Comparator.comparing(Listener::priority));
			}

			@Override
			public boolean post(Event event) {
				for (Listener<?> listener : List.copyOf(listeners))
					listener.accept(event);
				return false;
			}
		};
	}
}
