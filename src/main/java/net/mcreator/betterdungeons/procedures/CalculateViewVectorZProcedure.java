package net.mcreator.betterdungeons.procedures;

/**
 * The z part of the direction a shooter with these angles (degrees) faces, as the game reckons it: yaw 0 faces +z and
 * yaw 90 faces -x.
 */
public class CalculateViewVectorZProcedure {
	public static double execute(double pitch, double yaw) {
		return Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
	}
}
