package net.mcreator.betterdungeons.procedures;

/**
 * The x part of the direction a shooter with these angles (degrees) faces, as the game reckons it: yaw 0 faces +z and
 * yaw 90 faces -x.
 */
public class CalculateViewVectorXProcedure {
	public static double execute(double pitch, double yaw) {
		return -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
	}
}
