package net.mcreator.betterdungeons.procedures;

/**
 * The y part of the direction a shooter with this pitch (degrees) faces, as the game reckons it: a negative pitch looks
 * up. Its callers pass 0 for the yaw, which the y part does not depend on.
 */
public class CalculateViewVectorYProcedure {
	public static double execute(double yaw, double pitch) {
		return -Math.sin(Math.toRadians(pitch));
	}
}
