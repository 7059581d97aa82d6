// Stand-in for Forge 1.20.1 (the mod loader, part of the host), not its code: only what the mod calls, doing the plain work.
package net.minecraftforge.eventbus.api;

public class Event {
}
